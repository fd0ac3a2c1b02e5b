/*
 * Retrofit service for the VPN proxy endpoints. Each call returns an RxJava Observable that yields
 * a BaseResponse wrapping the endpoint's result. Two endpoints have two variants each: one sends
 * form fields and the other sends a request object as the body.
 */
package com.beldatra.gospel.net;

import com.beldatra.gospel.vo.RequestOpenVPN;
import com.beldatra.gospel.vo.RequestVPN;
import com.beldatra.gospel.vo.VPNCloseBean;
import com.beldatra.gospel.vo.VPNHeartBean;
import com.beldatra.gospel.vo.VPNOpenBean;
import com.beldatra.gospel.vo.VPNUpBean;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VPNApi {
    @POST(value = "/proxy_enable")
    @FormUrlEncoded
    Observable<BaseResponse<VPNOpenBean>> openVPN(@Field(value = "authCode") String authCode, @Field(value = "uuid") String uuid);

    @POST(value = "/proxy_token_update")
    @FormUrlEncoded
    Observable<BaseResponse<VPNUpBean>> upVPN(@Field(value = "optionalId") String optionalId, @Field(value = "proxyId") int proxyId, @Field(value = "proxyKey") String proxyKey);

    @POST(value = "/proxy_client_heartbeat")
    @FormUrlEncoded
    Observable<BaseResponse<VPNHeartBean>> sendVPNHeart(@Field(value = "optionalId") String optionalId, @Field(value = "proxyId") int proxyId, @Field(value = "proxyKey") String proxyKey);

    @POST(value = "/proxy_disable")
    @FormUrlEncoded
    Observable<BaseResponse<VPNCloseBean>> closeVPN(@Field(value = "optionalId") String optionalId, @Field(value = "proxyId") int proxyId, @Field(value = "proxyKey") String proxyKey);

    /**
     * Same path as openVPN, but the whole RequestOpenVPN is written as the body by Retrofit's
     * configured converter rather than as form fields.
     */
    @POST(value = "/proxy_enable")
    Observable<BaseResponse<VPNOpenBean>> openVPN02(@Body RequestOpenVPN request);

    /**
     * Body-object counterpart of upVPN on the same path.
     */
    @POST(value = "/proxy_token_update")
    Observable<BaseResponse<VPNUpBean>> upVPN02(@Body RequestVPN requestVPN);
}
