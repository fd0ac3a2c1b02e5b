/*
 * Gson-mapped reply holding vipTime as an int and the utime and itime values as longs.
 */
package com.beldatra.gospel.vo;

import com.google.gson.annotations.SerializedName;

public class ConfirmAdBean {

    @SerializedName("vip_time") public int vipTime;
    @SerializedName("utime") public long utime;
    @SerializedName("itime") public long itime;
}
