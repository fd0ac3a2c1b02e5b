package app.analytics;

import android.content.Context;

import java.util.Map;

/**
 * 分析统计SDK的初始化接口
 */
public interface AnalyticsSdk {

    /**
     * 初始化统计SDK
     */
    void init(Context context, Map<String, String> params);

}
