/*
 * Gson-mapped version info from the server. isNewVersion compares its service_version string with
 * the installed version name from AppInfo, one dot-separated number at a time.
 */
package com.beldatra.gospel.vo;

import android.content.Context;
import android.text.TextUtils;

import app.notification.AppInfo;
import com.google.gson.annotations.SerializedName;

public class AppVersionBean {

    @SerializedName("service_version") public String version;
    @SerializedName("is_forced") public int isForced;
    @SerializedName("version_desc") public String versionDesc;
    @SerializedName("version_code") public int versionCode;

    /**
     * Segments are compared as integers, not text. Server "1.10.0" against installed "1.9.3" finds
     * 1 = 1, then 10 > 9, and returns true.
     */
    public boolean isNewVersion(Context context) {
        try {
            // A null, empty or dot-less server version is never reported as newer.
            if (!TextUtils.isEmpty(version) && version.contains(".")) {
                String[] currentVersions = AppInfo.getVersionName(context).split("\\.");
                String[] lastVersions = version.split("\\.");
                for (int i = 0 ; i < lastVersions.length ; i++) {
                    // The server has more segments than the installed name, so "1.2.1" against
                    // "1.2" counts as newer.
                    if (i >= currentVersions.length) return true;
                    int last = Integer.parseInt(lastVersions[i]);
                    int current = Integer.parseInt(currentVersions[i]);
                    if (last > current) {
                        return true;
                    }
                    // a lower segment means the server version is older
                    if (last < current) {
                        return false;
                    }
                }
            }
            // All compared segments were equal, for example "2.0" against "2.0.5", so there is no
            // update.
            return false;
        } catch (Exception ignored) {
            // A non-numeric segment such as "2-beta" throws NumberFormatException and reports no
            // update.
            return false;
        }
    }
}
