/*
 * Gson-mapped task record with two groups of int constants: type codes 0 to 2 for task_type and
 * state codes 0 to 2.
 */
package com.beldatra.gospel.vo;

import com.google.gson.annotations.SerializedName;

public class TaskBean {

    public static final int TASK_TYPE_NORMAL = 0;
    public static final int TASK_TYPE_SHARE = 1;
    public static final int TASK_TYPE_AD = 2;
    public static final int TASK_STATE_CAN_RECEIVE = 0;
    public static final int TASK_STATE_HAND = 1;
    public static final int TASK_STATE_COMPLETED = 2;

    @SerializedName("logo") public  String logo;
    @SerializedName("day_number") public  int dayNumber;
    @SerializedName("total_number") public  int totalNumber;
    @SerializedName("surplus_number") public  int surplusNumber;
    /**
     * itime and time are Strings here, unlike the long itime fields in the other beans.
     */
    @SerializedName("itime") public  String itime;
    @SerializedName("name") public  String name;
    /**
     * Gson reads this field from the key "continue", so the annotation, not the field name,
     * controls parsing.
     */
    @SerializedName("continue") public  int taskState;
    @SerializedName("_id") public  String id;
    @SerializedName("time") public  String time;
    /**
     * isAd and task_type carry no key mapping, so Gson reads them under their field names ("isAd",
     * "task_type").
     */
    public  boolean isAd = false;
    public  int task_type = TASK_TYPE_NORMAL;
}
