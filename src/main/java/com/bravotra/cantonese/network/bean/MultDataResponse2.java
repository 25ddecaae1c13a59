/*
 * Holds one TextTransNewRes together with a string request tag. The constructor sets both, setters
 * can replace them later, and neither is checked for null.
 */
package com.bravotra.cantonese.network.bean;

public class MultDataResponse2 {
    private TextTransNewRes dataResponse;
    private String requestTag;

    public MultDataResponse2(String requestTag, TextTransNewRes dataResponse) {
        this.requestTag = requestTag;
        this.dataResponse = dataResponse;
    }

    public TextTransNewRes getDataResponse() {
        return dataResponse;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void setDataResponse(TextTransNewRes dataResponse) {
        this.dataResponse = dataResponse;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    @Override
    public String toString() {
        // The label reads MultDataResponse rather than this class's name, so log lines show that
        // name.
        return new StringBuilder("MultDataResponse{").append("dataResponse=").append(dataResponse).append(", requestTag='").append(requestTag).append('\'').append('}').toString();
    }
}
