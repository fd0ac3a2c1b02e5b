/*
 * Gson-mapped task detail: a task status plus a page url, a package name and a download url.
 */
package com.beldatra.gospel.vo;

import com.google.gson.annotations.SerializedName;

public class TaskDetailBean {

    @SerializedName("task_status") public  int taskStatus;
    @SerializedName("url") public  String  url;
    @SerializedName("package_name") public  String packageName;
    @SerializedName("download_url") public  String downloadUrl;
}
