package com.beldatra.gospel.vo;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped holder for one "content" string, which the no-arg constructor sets to empty and
 * getContent returns.
 */
public final class ShareTextBean {

    @SerializedName("content") public final String content;

    public ShareTextBean() {
        content = "";
    }

    public final String getContent() {
        return this.content;
    }
}
