/*
 * Gson maps JSON user records onto this class, and several fields have Kotlin default values.
 */
package com.beldatra.gospel.vo

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("id") val id: String,
    @SerializedName("invite_code") val inviteCode: String,
    @SerializedName("region_id") val regionId: String,
    @SerializedName("invite_id") val inviteId: String = "",
    @SerializedName("invite_duration") val invite_duration: Int,
    @SerializedName("write_invite_code") val write_invite_code: String = "",
    @SerializedName("username") var userName: String = "Log In",
    var userPhoto: String = "",
)
