/*
 * Gson-mapped startup settings: two heartbeat time values and four gift amounts. upTokenTime and
 * upVPNTime are read from differently named JSON keys.
 */
package com.beldatra.gospel.vo;

import com.google.gson.annotations.SerializedName;

public class StartBean {

    @SerializedName("heartbeat_token_time") public  int upTokenTime;
    @SerializedName("heartbeat_info_time") public  int upVPNTime;
    @SerializedName("register_gift") public  int register_gift;
    @SerializedName("app_share_gift") public  int app_share_gift;
    @SerializedName("invite_gift") public  int invite_gift;
    @SerializedName("ad_video_gift") public  int ad_video_gift;
}
