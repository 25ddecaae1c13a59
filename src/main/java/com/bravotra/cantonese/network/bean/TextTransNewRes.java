/*
 * Mutable bean for one translation result: the translated text, the two languages, a boolean
 * status with a reason string, and an align map. It has no logic beyond getters and setters, and
 * status stays false until it is set.
 */
package com.bravotra.cantonese.network.bean;

import java.util.Map;

public class TextTransNewRes {
    private String toText;
    private String fromLang;
    private String toLang;
    private boolean status;
    private String reason;
    /**
     * Two levels of string keys lead to an Align value. The setter and getter pass the same map
     * reference, so callers share one instance.
     */
    private Map<String,Map<String, Align>> align;

    public Map<String, Map<String, Align>> getAlign() {
        return align;
    }

    public String getFromLang() {
        return fromLang;
    }

    public String getReason() {
        return reason;
    }

    public String getToLang() {
        return toLang;
    }

    public String getToText() {
        return toText;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAlign(Map<String, Map<String, Align>> align) {
        this.align = align;
    }

    public void setFromLang(String fromLang) {
        this.fromLang = fromLang;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setToLang(String toLang) {
        this.toLang = toLang;
    }

    public void setToText(String toText) {
        this.toText = toText;
    }

    @Override
    public String toString() {
        // Leaves reason out, so a failed result logged through this method shows status=false
        // without its reason.
        return new StringBuilder("TextTransNewRes{").append("toText='").append(toText).append('\'').append(", fromLang='").append(fromLang).append('\'').append(", toLang='").append(toLang).append('\'').append(", status=").append(status).append(", align=").append(align).append('}').toString();
    }
}
