/*
 * Wraps the login and logout network calls, handing each request to the inherited loadData with
 * success and error handlers and a request id. Login first saves whether type equals 1, then
 * builds callbacks that also receive type.
 */
package app.auth

import app.notification.VpnNoStore
import app.presenter.BaseModel
import app.presenter.ViewCallback
import com.beldatra.gospel.net.ErrorBody
import com.beldatra.gospel.net.NetService
import java.lang.ref.WeakReference

class AuthRepository(viewRef: WeakReference<out ViewCallback>? = null)
    : BaseModel(viewRef) {


    fun login(type: Int,
              id: String,
              loginType: Int = 1,
              onSuccess: (data: Any?, requestId: Int) -> Unit,
              onError: ((err: ErrorBody?, requestId: Int) -> Unit)? = null,
              requestId: Int = 200) {

        //记录登录方式
        VpnNoStore.getSpUtils().put("user_login_type",type.equals(1))
        loadData(
            NetService.serviceApi.login(
                type = type,
                id = id, loginType = loginType
            ),
            LoginSuccessCallback(type,onSuccess,requestId),
            LoginFailureCallback(type,onError),
            requestId
        )
    }

    fun logout(
              onSuccess: (msg: Any?, requestId: Int) -> Unit,) {
        // Logout always uses request id 200 and NoOpErrorHandler, so no failure reaches the
        // caller.
        loadData(
            NetService.serviceApi.logout(),
            onSuccess,
            NoOpErrorHandler,
            200
        )

    }
}
