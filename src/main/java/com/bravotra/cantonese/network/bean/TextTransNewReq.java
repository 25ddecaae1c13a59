/*
 * Mutable bean for one translation request: source and target language, the text, a product label,
 * a withDiff flag, a timestamp and a sign string. No setter checks its argument, and no field is
 * derived from another, so the sign is stored exactly as given.
 */
package com.bravotra.cantonese.network.bean;

public class TextTransNewReq {
    private String fromLang;
    private String toLang;
    private String fromText;
    /**
     * Defaults to "sdk" and keeps that value unless setFromProduct replaces it, even with null.
     */
    private String fromProduct="sdk";
    /**
     * Both primitives keep their defaults, false and 0, until their setters run.
     */
    private boolean withDiff;
    private long timestamp;
    private String sign;

    public String getFromLang() {
        return fromLang;
    }

    public String getFromProduct() {
        return fromProduct;
    }

    public String getFromText() {
        return fromText;
    }

    public String getSign() {
        return sign;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToLang() {
        return toLang;
    }

    public boolean getWithDiff() {
        return withDiff;
    }

    public void setFromLang(String fromLang) {
        this.fromLang = fromLang;
    }

    public void setFromProduct(String fromProduct) {
        this.fromProduct = fromProduct;
    }

    public void setFromText(String fromText) {
        this.fromText = fromText;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setToLang(String toLang) {
        this.toLang = toLang;
    }

    public void setWithDiff(boolean withDiff) {
        this.withDiff = withDiff;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, including sign.
        return new StringBuilder("TextTransNewReq{").append("fromLang='").append(fromLang).append('\'').append(", toLang='").append(toLang).append('\'').append(", fromText='").append(fromText).append('\'').append(", fromProduct='").append(fromProduct).append('\'').append(", withDiff=").append(withDiff).append(", timestamp=").append(timestamp).append(", sign='").append(sign).append('\'').append('}').toString();
    }
}
