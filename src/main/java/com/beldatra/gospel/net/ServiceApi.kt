/*
 * Declares the main API as Retrofit POST endpoints, each answering in a BaseResponse envelope.
 * Most methods return an RxJava Observable, so the request starts only on subscription and emits
 * the decoded envelope once. refreshTokenByCall is the exception: it returns a Call that the
 * caller runs with execute or enqueue, for direct control over token refresh. Kotlin default
 * arguments, such as login's brand, model and login_type, are filled in before Retrofit sees the
 * call. As a result, Retrofit always receives every form field.
 */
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

import io.reactivex.rxjava3.core.Observable
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ServiceApi {
    //app启动
    @POST("start/get.json")
    fun startApp(): Observable<BaseResponse<StartBean>>

    /**
     * A leading slash resolves against the host root and drops any path in the base URL, while a
     * path without one, like start/get.json, is appended to the base path. The default base has no
     * path, so both forms give the same URL there; a gospel.api value with a path would split
     * them.
     */
    @POST("/version/get.json")
    fun getAppVersion(): Observable<BaseResponse<AppVersionBean>>

    //heartbeat
    @POST("/heartbeat/token.json")
    fun sendTokenHeart(): Observable<BaseResponse<Any>>

    //登录
    @FormUrlEncoded
    @POST("login.json")
    fun login(
        @Field("type") type: Int,
        @Field("id") id: String,
        @Field("brand") brand: String = ServiceApiKt.getBrand(),
        @Field("model") model: String = ServiceApiKt.getModel(),
        @Field("login_type") loginType: Int = 1,
    ): Observable<BaseResponse<LoginBean>>

    //登出
    @POST("login/logout.json")
    fun logout(): Observable<BaseResponse<Any>>

    //刷新token
    @POST("login/token.json")
    fun refreshToken(): Observable<BaseResponse<TokenBean>>

    //刷新token，精准调控
    @POST("login/token.json")
    fun refreshTokenByCall(): Call<BaseResponse<TokenBean>>

    //用户首页
    @POST("/index/get.json")
    fun getHomeData(): Observable<BaseResponse<HomeBean>>

    //创建广告订单
    @POST("/advertisement/initTime.json")
    fun initAdOrder(): Observable<BaseResponse<AdOrderBean>>

    /**
     * Sends the int as time and the string under the literal key "_id", e.g. time=30&_id=abc.
     */
    @FormUrlEncoded
    @POST("/advertisement/addTime.json")
    fun confirmAd(
        @Field("time") time: Int,
        @Field("_id") id: String,
    ): Observable<BaseResponse<ConfirmAdBean>>

    //任务列表
    @POST("/task/fixTask.json")
    fun getFixTaskList(): Observable<BaseResponse<List<TaskBean>>>

    /**
     * Paged list: row defaults to 10, so page=2 asks for the second block of ten. The reply nests
     * twice, a BaseResponse whose data is a BasePageResponse whose data is the task list.
     */
    @FormUrlEncoded
    @POST("/task/list.json")
    fun getTaskList(
        @Field("type") type: Int,
        @Field("sort") sort: String,
        @Field("page") page: Int,
        @Field("row") row: Int = 10,
    ): Observable<BaseResponse<BasePageResponse<List<TaskBean>>>>


    /**
     * Parameterless call, so it posts an empty body.
     */
    @POST("/task/share.json")
    fun getShareText(): Observable<BaseResponse<ShareTextBean>>

    /**
     * This call, startTask and pushTask all take the same task_id; pushTask posts to the
     * completeTask path.
     */
    @FormUrlEncoded
    @POST("/task/taskHtml.json")
    fun getTaskDetail(
        @Field("task_id") id: String,
    ): Observable<BaseResponse<TaskDetailBean>>

    /**
     * Takes the same task_id as getTaskDetail and pushTask and returns a TaskStartBean.
     */
    @FormUrlEncoded
    @POST("/task/startTask.json")
    fun startTask(
        @Field("task_id") id: String,
    ): Observable<BaseResponse<TaskStartBean>>

    /**
     * Despite its name, this posts to completeTask.json.
     */
    @FormUrlEncoded
    @POST("/task/completeTask.json")
    fun pushTask(
        @Field("task_id") id: String,
    ): Observable<BaseResponse<TaskPushBean>>

    //google商品列表
    @POST("/goods/list.json")
    fun getGoogleGoodsList(): Observable<BaseResponse<List<GoogleGoodsBean>>>

    //创建google内购订单
    @FormUrlEncoded
    @POST("/order/initOrder.json")
    fun initOrder(
        @Field("purchaseId") id: String,
        @Field("purchaseType") type: String,
    ): Observable<BaseResponse<OrderBean>>

    //验证google内购订单
    @FormUrlEncoded
    @POST("/order/notify.json")
    fun confirmPay(
        @Field("purchaseId") id: String,
        @Field("purchaseType") type: String,
        @Field("purchaseToken") token: String,
    ): Observable<BaseResponse<ConfirmPayBean>>

    //邀请信息
    @POST("/user/qrCode.json")
    fun getShare(): Observable<BaseResponse<ShareBean>>

    //邀请人员
    @POST("/user/getInvitedUser.json")
    fun getInvitedPerson(): Observable<BaseResponse<List<InvitedPersonBean>>>

    //获取用户信息
    @POST("/user/get.json")
    fun getUserInfo(): Observable<BaseResponse<UserInfo>>

    //广告
    @FormUrlEncoded
    @POST("/advertisement.json")
    fun getAd(
        @Field("location_type") place: Int,
        @Field("resolution_ratio") resolution: String,
    ): Observable<BaseResponse<AdBean>>

    //地区列表
    @POST("/nodeArea/get.json")
    fun getVPNNodeArea(): Observable<BaseResponse<List<VPNNodeAreaBean>>>

    //节点列表
    @FormUrlEncoded
    @POST("/serverNode/get.json")
    fun getVPNNodes(
        @Field("area_id") id: String,
    ): Observable<BaseResponse<VPNNodeBean>>

    //app反馈
    @FormUrlEncoded
    @POST("/userMessage.json")
    fun pushUserFeedback(
        @Field("content") content: String,
        @Field("type") type: Int,
    ): Observable<BaseResponse<Any>>

    //heart
    @POST("/heartbeat/info.json")
    fun sendVPNHeart(): Observable<BaseResponse<VPNTimeBean>>

    //fill
    @FormUrlEncoded
    @POST("/user/invited.json")
    fun fillCode(
        @Field("invite_code") code: String,
    ): Observable<BaseResponse<Any>>
}
