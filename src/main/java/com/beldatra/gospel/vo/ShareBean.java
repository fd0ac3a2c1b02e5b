/*
 * Gson-mapped invite and share data. inviteNum defaults to 0 and shareLink to empty when absent,
 * while inviteCode and qrCode stay null.
 */
package com.beldatra.gospel.vo;

import com.google.gson.annotations.SerializedName;

public class ShareBean {

    @SerializedName("invite_code") public  String inviteCode;
    @SerializedName("invite_num") public  int inviteNum = 0;
    @SerializedName("share_link")
    public String shareLink = "";
    @SerializedName("qr_code") public  String qrCode;
    @SerializedName("invite_time_len") public  int inviteTimeLen;
}
