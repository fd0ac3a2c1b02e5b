/*
 * Gson model of an ad poster; status and muted count as on only when 1, and getAdData picks the
 * media according to type.
 */
package com.beldatra.gospel.vo

import com.google.gson.annotations.SerializedName

data class PosterBean(
    @SerializedName("video")
    val video: String,
    @SerializedName("imgs")
    val imageList: List<String>,
    @SerializedName("type")
    var type: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("label")
    val label: String,
    @SerializedName("play_time")
    val time: Int,
    @SerializedName("muted")
    val muted: Int,
    @SerializedName("link")
    val link: String? = "", //广告再次跳转链接
    @SerializedName("open_type")
    val open_type: Int // 1 app内跳转    2 外站跳转
) {
    /**
     * ad是否启用 1启用  0关闭
     */
    fun adIsEnable() = status == 1

    /**
     * ad是否静音  1静音  0不静音
     */
    fun adIsMuted() = muted == 1

    /**
     * Type 1 yields the video; type 2 yields the first image, or empty text if there are none; any
     * other type yields empty text.
     */
    fun getAdData() = when (type) {
        1 -> video
        2 -> {
            if (imageList.isNotEmpty()) imageList[0] else ""
        }
        else -> ""
    }
}
