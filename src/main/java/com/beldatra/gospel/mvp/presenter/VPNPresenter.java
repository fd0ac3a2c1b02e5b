/*
 * Sends VPN open, close and node-list requests for a VpnView. Two request models are built lazily
 * from the same view. The RequestModel sends open and close, both built from NetService's VPN API.
 * The VpnNodeModel fetches nodes through its own serviceApi. Each call tags its request with its
 * own code: 100 for close, 101 for nodes and 102 for open.
 */
package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.mvp.BasePresenter;
import com.beldatra.gospel.net.ErrorBody;
import com.beldatra.gospel.net.NetService;
import com.beldatra.gospel.vo.VPNCloseBean;

import app.auth.VpnNodeModel;
import app.auth.RequestModel;
import app.presenter.bridge.VpnNodeCallback;
import app.presenter.bridge.VpnOpenCallback;
import app.view.callback.VpnView;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * VPN页面P层
 */
public final class VPNPresenter extends BasePresenter<VpnView> {
    /**
     * vpnRepo, a RequestModel, sends the close request. vpnNodeRepo holds a
     * VpnNodeModel for the same view.
     */
    public final Lazy<RequestModel> vpnRepo;
    /**
     * Built only on the first fetchVPNNodes call; closeVpn and openVPN go through vpnRepo instead.
     */
    public final Lazy<VpnNodeModel> vpnNodeRepo;

    public VPNPresenter(VpnView view) {
        super(view);
        vpnRepo = kotlin.LazyKt.lazy(new VpnRepoInitializer());
        vpnNodeRepo = kotlin.LazyKt.lazy(new VpnNodeRepoInitializer());
    }

    private final class VpnNodeRepoInitializer extends Lambda<VpnNodeModel> implements Function0<VpnNodeModel> {
        @Override
        public VpnNodeModel invoke() {
            return new VpnNodeModel(VPNPresenter.this.view);
        }

        VpnNodeRepoInitializer() {
            super(0);
        }
    }

    private final class VpnRepoInitializer extends Lambda<RequestModel> implements Function0<RequestModel> {
        @Override
        public RequestModel invoke() {
            return new RequestModel(VPNPresenter.this.view);
        }

        VpnRepoInitializer() {
            super(0);
        }
    }

    public final void closeVpn(String optionalId, int proxyId, String proxyKey) {
        if (optionalId == null) Intrinsics.checkNotNullParameter(optionalId, "optionalId");
        if (proxyKey == null) Intrinsics.checkNotNullParameter(proxyKey, "proxyKey");
        // VPNErrorCallback null-checks the error and then discards it, so nothing here passes a
        // failed close on to the view.
        vpnRepo.getValue().loadData(NetService.INSTANCE.getVpnApi().closeVPN(optionalId, proxyId, proxyKey), new VPNCloseCallback(), VPNErrorCallback.INSTANCE, 100);
    }

    /**
     * Fetches the nodes of areaId; the result goes to showVpnNode, errors (code 101) to the view's
     * onError.
     */
    public final void fetchVPNNodes(String areaId) {
        VpnNodeModel repo = vpnNodeRepo.getValue();
        // No error callback is passed here, unlike closeVpn, which uses VPNErrorCallback, and
        // openVPN, which takes one from the caller.
        repo.loadData(repo.serviceApi.getVPNNodes(areaId), new VpnNodeCallback(this), null, 101);
    }

    /**
     * Opens the VPN on the node named by authCode; the result goes to showVpnOpen, errors to onError.
     */
    public final void openVPN(String authCode, String uuid, Function2<? super ErrorBody, ? super Integer, Unit> onError) {
        // This shares the RequestModel with closeVpn, but the caller supplies the error handler.
        vpnRepo.getValue().loadData(NetService.INSTANCE.getVpnApi().openVPN(authCode, uuid), new VpnOpenCallback(this), onError, 102);
    }

    /**
     * Success handler for closeVpn. It unboxes the request code, so a null code throws
     * NullPointerException, but never uses the code.
     */
    private final class VPNCloseCallback extends Lambda<Unit> implements Function2<VPNCloseBean, Integer, Unit> {
        @Override
        public Unit invoke(VPNCloseBean data, Integer code) {
            code.intValue();
            // A null result never reaches the view. If Intrinsics.checkNotNullParameter returns, throw null raises a
            // NullPointerException.
            if (data == null) {
                Intrinsics.checkNotNullParameter(data, "data");
                throw null;
            } else {
                // The view is held weakly; if it was cleared or collected, the close result is
                // dropped and Unit is still returned.
                WeakReference<VpnView> viewRef = VPNPresenter.this.view;
                if (viewRef != null) {
                    VpnView vpnView = viewRef.get();
                    if (vpnView != null) {
                        vpnView.showVpnClose(data);
                    }
                }
                return Unit.INSTANCE;
            }
        }

        VPNCloseCallback() {
            super(2);
        }
    }


}
