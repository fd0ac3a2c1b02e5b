package com.beldatra.gospel.vo;

public final class GoogleGoodsBeanKt {

    /**
     * Two distinct codes, 1 and 2; no zero value is defined.
     */
    public static final int GOODS_GOOGLE_ORDER  = 1;
    public static final int GOODS_GOOGLE_EXPEND = 2;
}
