/*
 * Gson-mapped purchase order linking a user and a purchase, with type codes for both, a status,
 * and itime and utime longs.
 */
package com.beldatra.gospel.vo;

import com.google.gson.annotations.SerializedName;

public class OrderBean {

    @SerializedName("user_id") public  String userId;
    @SerializedName("purchase_id") public  String purchaseId;
    @SerializedName("purchase_type") public  int purchaseType;
    @SerializedName("user_type") public  int userType;
    @SerializedName("_id") public  String id;
    @SerializedName("status") public  int status;
    @SerializedName("itime") public  long itime;
    @SerializedName("utime") public  long utime;
}
