/*
 * Gson-mapped node set for one area: the area id and name, an authCode, and proxyList, which holds
 * ip and port pairs and is null when the key is absent.
 */
package com.beldatra.gospel.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VPNNodeBean {

    @SerializedName("area_id") public  String                   areaId;
    @SerializedName("area_name") public  String                  area_name;
    @SerializedName("authCode") public  String                  authCode;
    @SerializedName("proxyList") public  List<ProxyBean> proxyList;

    public static class ProxyBean {

        @SerializedName("ip") public  String ip;
        @SerializedName("port") public  int    port;
    }
}
