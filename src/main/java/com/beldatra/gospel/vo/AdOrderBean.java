/*
 * Gson-mapped ad order record holding the server "_id", an integer status, and the itime and utime
 * values as longs.
 */
package com.beldatra.gospel.vo;

import com.google.gson.annotations.SerializedName;

public class AdOrderBean {

    @SerializedName("_id") public  String id;
    @SerializedName("status") public  int status;
    @SerializedName("itime") public  long itime;
    @SerializedName("utime") public  long utime;
}
