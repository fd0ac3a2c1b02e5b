/*
 * VPN area entry parsed by Gson. Its display helpers treat the ids "auto" and "free" specially,
 * and isEnable also consults the VIP flag in AppSession.
 */
package com.beldatra.gospel.vo;

import com.beldatra.gospel.R;

import app.notification.AppSession;
import app.util.AppUtils;
import com.google.gson.annotations.SerializedName;

public class VPNNodeAreaBean {

    /**
     * isAuto and canClick have no key mapping, so Gson fills them only from keys with those exact
     * names. Otherwise they keep false and true.
     */
    public boolean isAuto = false;
    @SerializedName("_id") public  String id;
    @SerializedName("name") public  String name;
    @SerializedName("img") public  String  img;
    @SerializedName("delay_time") public  int delay_time;
    public boolean  canClick = true;//判断是否可以点击

    /**
     * Every branch returns name, so the result is name for any id.
     */
    public String getAreaName() {
        if ("auto".equals(id)) {
            return name;
        } else if ("free".equals(id)) {
            return name;
        } else {
            return name;
        }
    }

    public String getNodeName() {
        if ("auto".equals(id)) {
            // The "auto" entry shows the string resource vpn_1 from the app context instead of its
            // server name.
            return AppUtils.getAppContext().getString(R.string.vpn_1);
        } else {
            return name;
        }
    }

    public String getRemark() {
        // "auto" shows resource vpn_2. Any other id shows the delay with a unit, so delay_time 120
        // gives "120ms".
        return "auto".equals(id) ? AppUtils.getAppContext().getString(R.string.vpn_2) : delay_time +
                "ms";
    }

    /**
     * A "free" area is always enabled. Any other area, including "auto", is enabled only while
     * AppSession reports a VIP user.
     */
    public Boolean isEnable() {
        if ("free".equals(id)) {
            return Boolean.TRUE;
        }
        return AppSession.INSTANCE.isVip();
    }

    @Override
    public String toString() {
        return "VPNNodeAreaBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", canClick=" + canClick +
                '}';
    }
}
