/*
 * Gson-mapped invited user, with its id and itime, and a helper that formats itime as a date
 * string.
 */
package com.beldatra.gospel.vo;

import app.notification.DateUtils;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InvitedPersonBean {

    @SerializedName("id") public  String id;
    @SerializedName("itime") public  long itime;

    public String getInvitedTime() {
        // itime is treated as seconds and turned into milliseconds for Date: 1700000000 becomes
        // 1700000000000.
        long millis = itime * 1000L;
        // Formats with the SimpleDateFormat held by DateUtils.dateFormat.
        return ((SimpleDateFormat) DateUtils.dateFormat.getValue()).format(new Date(millis));
    }

    @Override
    public String toString() {
        return "InvitedPersonBean{" +
                "id='" + id + '\'' +
                ", itime='" + itime + '\'' +
                '}';
    }
}
