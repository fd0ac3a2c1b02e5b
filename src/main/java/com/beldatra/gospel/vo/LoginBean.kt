package com.beldatra.gospel.vo

import com.google.gson.annotations.SerializedName

/**
 * 关于登录的数据模型类
 */
data class LoginBean(
        @SerializedName("token")
        val token: String,

        //赠送天数
        @SerializedName("gift_duration")
        val giftDuration: String? = "",

        //有效天数
        @SerializedName("vip_time")
        val vipTime: Int= 0,

        //有效天数
        @SerializedName("expire_time")
        val expireTime: Int= 0,

        @SerializedName("is_new")
        val isNew: Boolean = true,

        //赠送天数
        @SerializedName("gift_duration_int")
        val gift_duration_int: Int = 0,

        @SerializedName("username")
        val username: String = "Log In",

       @SerializedName("sn")
       val id: String
)
