package app.service.connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.beldatra.gospel.service.ServiceHeartService

/**
 * HomeActivity's binding to ServiceHeartService. On connect it keeps the binder and starts the
 * token, VPN and refresh heartbeat loops at once; HomeActivity.unbindHeartService cancels them and
 * clears service.
 */
class HeartConnection : ServiceConnection {
    var service: ServiceHeartService.HeartBinder? = null

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        val heartBinder = binder as ServiceHeartService.HeartBinder
        service = heartBinder
        // The token loop itself skips the request while the login is a device login.
        ServiceHeartService.scheduleTokenHeart(heartBinder.service, 0L)
        ServiceHeartService.scheduleVpnHeart(heartBinder.service, 0L)
        ServiceHeartService.scheduleRefresh(heartBinder.service, 0L)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
    }
}
