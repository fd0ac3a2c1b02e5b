/*
 * Implements AppsFlyer's conversion listener. Each callback builds one text line per map entry, or
 * one for an error message, prefixed with the callback's name.
 */
package app.analytics.provider;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

/**
 * AppsFlyer 归因回调，只拼出日志文本
 */
public final class ConversionLogger implements AppsFlyerConversionListener {

    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
        // attributionData is iterated without a null check, so a null map throws
        // NullPointerException here.
        for (Map.Entry<String, String> entry : attributionData.entrySet()) {
            // 仅生成日志文本，不输出
            String msg = "onAppOpenAttribution :" + entry.getKey() + " -- " + entry.getValue();
        }
    }

    @Override
    public void onAttributionFailure(String errorMessage) {
        // 仅生成日志文本，不输出
        String msg = "onConversionDataFail :" + errorMessage + " ";
    }

    @Override
    public void onConversionDataFail(String errorMessage) {
        // 仅生成日志文本，不输出
        String msg = "onConversionDataFail :" + errorMessage + " ";
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {

        // Null conversion data returns early, so no entry is read.
        if (conversionData == null)
            return;

        // Values are Objects, so string concatenation uses their toString, and a null value
        // appears as "null".
        for (Map.Entry<String, Object> entry : conversionData.entrySet()) {
            // 仅生成日志文本，不输出
            String msg = "onConversionDataSuccess :" + entry.getKey() + " -- " + entry.getValue();
        }

    }

}
