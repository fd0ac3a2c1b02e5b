package com.beldatra.gospel.net

import com.beldatra.gospel.vo.AdBean
import com.beldatra.gospel.vo.AdOrderBean
import com.beldatra.gospel.vo.AppVersionBean
import com.beldatra.gospel.vo.ConfirmAdBean
import com.beldatra.gospel.vo.ConfirmPayBean
import com.beldatra.gospel.vo.GoogleGoodsBean
import com.beldatra.gospel.vo.HomeBean
import com.beldatra.gospel.vo.InvitedPersonBean
import com.beldatra.gospel.vo.LoginBean
import com.beldatra.gospel.vo.OrderBean
import com.beldatra.gospel.vo.ShareBean
import com.beldatra.gospel.vo.ShareTextBean
import com.beldatra.gospel.vo.StartBean
import com.beldatra.gospel.vo.TaskBean
import com.beldatra.gospel.vo.TaskDetailBean
import com.beldatra.gospel.vo.TaskPushBean
import com.beldatra.gospel.vo.TaskStartBean
import com.beldatra.gospel.vo.TokenBean
import com.beldatra.gospel.vo.UserInfo
import com.beldatra.gospel.vo.VPNNodeAreaBean
import com.beldatra.gospel.vo.VPNNodeBean
import com.beldatra.gospel.vo.VPNTimeBean

import io.reactivex.rxjava3.core.Observable as e
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST as n

interface ServiceApi {
    //app启动
    @n("start/get.json")
    fun startApp(): e<BaseResponse<StartBean>>

    @n("/version/get.json")
    fun getAppVersion(): e<BaseResponse<AppVersionBean>>

    //heartbeat
    @n("/heartbeat/token.json")
    fun sendTokenHeart(): e<BaseResponse<Any>>

    //登录
    @FormUrlEncoded
    @n("login.json")
    fun login(
        @Field("type") type: Int,
        @Field("id") id: String,
        @Field("brand") brand: String = ServiceApiKt.getMBrand(),
        @Field("model") model: String = ServiceApiKt.getMModel(),
        @Field("login_type") loginType: Int = 1,
    ): e<BaseResponse<LoginBean>>

    //登出
    @n("login/logout.json")
    fun logout(): e<BaseResponse<Any>>

    //刷新token
    @n("login/token.json")
    fun refreshToken(): e<BaseResponse<TokenBean>>

    //刷新token，精准调控
    @n("login/token.json")
    fun refreshTokenByCall(): Call<BaseResponse<TokenBean>>

    //用户首页
    @n("/index/get.json")
    fun getHomeData(): e<BaseResponse<HomeBean>>

    //创建广告订单
    @n("/advertisement/initTime.json")
    fun initAdOrder(): e<BaseResponse<AdOrderBean>>

    @FormUrlEncoded
    @n("/advertisement/addTime.json")
    fun confirmAd(
        @Field("time") time: Int,
        @Field("_id") id: String,
    ): e<BaseResponse<ConfirmAdBean>>

    //任务列表
    @n("/task/fixTask.json")
    fun getFixTaskList(): e<BaseResponse<List<TaskBean>>>

    @FormUrlEncoded
    @n("/task/list.json")
    fun getTaskList(
        @Field("type") type: Int,
        @Field("sort") sort: String,
        @Field("page") page: Int,
        @Field("row") row: Int = 10,
    ): e<BaseResponse<BasePageResponse<List<TaskBean>>>>


    @n("/task/share.json")
    fun getShareText(): e<BaseResponse<ShareTextBean>>

    @FormUrlEncoded
    @n("/task/taskHtml.json")
    fun getTaskDetail(
        @Field("task_id") id: String,
    ): e<BaseResponse<TaskDetailBean>>

    @FormUrlEncoded
    @n("/task/startTask.json")
    fun startTask(
        @Field("task_id") id: String,
    ): e<BaseResponse<TaskStartBean>>

    @FormUrlEncoded
    @n("/task/completeTask.json")
    fun pushTask(
        @Field("task_id") id: String,
    ): e<BaseResponse<TaskPushBean>>

    //google商品列表
    @n("/goods/list.json")
    fun getGoogleGoodsList(): e<BaseResponse<List<GoogleGoodsBean>>>

    //创建google内购订单
    @FormUrlEncoded
    @n("/order/initOrder.json")
    fun initOrder(
        @Field("purchaseId") id: String,
        @Field("purchaseType") type: String,
    ): e<BaseResponse<OrderBean>>

    //验证google内购订单
    @FormUrlEncoded
    @n("/order/notify.json")
    fun confirmPay(
        @Field("purchaseId") id: String,
        @Field("purchaseType") type: String,
        @Field("purchaseToken") token: String,
    ): e<BaseResponse<ConfirmPayBean>>

    //邀请信息
    @n("/user/qrCode.json")
    fun getShare(): e<BaseResponse<ShareBean>>

    //邀请人员
    @n("/user/getInvitedUser.json")
    fun getInvitedPerson(): e<BaseResponse<List<InvitedPersonBean>>>

    //获取用户信息
    @n("/user/get.json")
    fun getUserInfo(): e<BaseResponse<UserInfo>>

    //广告
    @FormUrlEncoded
    @n("/advertisement.json")
    fun getAd(
        @Field("location_type") place: Int,
        @Field("resolution_ratio") resolution: String,
    ): e<BaseResponse<AdBean>>

    //地区列表
    @n("/nodeArea/get.json")
    fun getVPNNodeArea(): e<BaseResponse<List<VPNNodeAreaBean>>>

    //节点列表
    @FormUrlEncoded
    @n("/serverNode/get.json")
    fun getVPNNodes(
        @Field("area_id") id: String,
    ): e<BaseResponse<VPNNodeBean>>

    //app反馈
    @FormUrlEncoded
    @n("/userMessage.json")
    fun pushUserFeedback(
        @Field("content") content: String,
        @Field("type") type: Int,
    ): e<BaseResponse<Any>>

    //heart
    @n("/heartbeat/info.json")
    fun sendVPNHeart(): e<BaseResponse<VPNTimeBean>>

    //fill
    @FormUrlEncoded
    @n("/user/invited.json")
    fun fillCode(
        @Field("invite_code") code: String,
    ): e<BaseResponse<Any>>
}
