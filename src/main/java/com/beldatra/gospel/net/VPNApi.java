package com.beldatra.gospel.net;

import com.beldatra.gospel.vo.RequestOpenVPN;
import com.beldatra.gospel.vo.RequestVPN;
import com.beldatra.gospel.vo.VPNCloseBean;
import com.beldatra.gospel.vo.VPNHeartBean;
import com.beldatra.gospel.vo.VPNOpenBean;
import com.beldatra.gospel.vo.VPNUpBean;

import v.k0.a;
import v.k0.c;
import v.k0.e;
import v.k0.n;

/**
 * The 02 variants reuse the openVPN and upVPN paths but send one RequestOpenVPN or RequestVPN
 * object instead of separate named fields.
 */
public interface VPNApi {
    @n(value = "/proxy_enable")
    @e
    q.a.a.b.e<BaseResponse<VPNOpenBean>> openVPN(@c(value = "authCode") String authCode, @c(value = "uuid") String uuid);

    /**
     * The field named optionalId is bound to the recommendId parameter. The same holds for the
     * heartbeat and close calls.
     */
    @n(value = "/proxy_token_update")
    @e
    q.a.a.b.e<BaseResponse<VPNUpBean>> upVPN(@c(value = "optionalId") String recommendId, @c(value = "proxyId") int proxyId, @c(value = "proxyKey") String proxyKey);

    @n(value = "/proxy_client_heartbeat")
    @e
    q.a.a.b.e<BaseResponse<VPNHeartBean>> sendVPNHeart(@c(value = "optionalId") String recommendId, @c(value = "proxyId") int proxyId, @c(value = "proxyKey") String proxyKey);

    @n(value = "/proxy_disable")
    @e
    q.a.a.b.e<BaseResponse<VPNCloseBean>> closeVPN(@c(value = "optionalId") String recommendId, @c(value = "proxyId") int proxyId, @c(value = "proxyKey") String proxyKey);

    @n(value = "/proxy_enable")
    q.a.a.b.e<BaseResponse<VPNOpenBean>> openVPN02(@a RequestOpenVPN requestBean02);

    @n(value = "/proxy_token_update")
    q.a.a.b.e<BaseResponse<VPNUpBean>> upVPN02(@a RequestVPN requestVPN);
}
