package app.analytics;

import kotlin.Pair;

/**
 * 分析统计，报告使用数据到统计后台SDK
 */
public abstract class AnalyticsTracker implements AnalyticsSdk {

    /**
     * 上报事件及其参数
     */
    public abstract void trackEvent(String event, Pair<String, String>... pairs);

}
