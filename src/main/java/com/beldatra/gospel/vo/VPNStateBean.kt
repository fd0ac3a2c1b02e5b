/*
 * Holds a connection's open flag, status code and whether the user stopped it; canRetry allows a
 * reconnect only when code is 0, the connection is closed and the user did not stop it.
 */
package com.beldatra.gospel.vo

data class VPNStateBean (
    val isOpen: Boolean = false,
    val code: Int = 0,
    val isStopByUser: Boolean = true
){
    /**
     * 是否可以进行重连
     */
    fun canRetry(): Boolean {
if (code!=0){
    return false
}

        if (!isOpen) {
            return if (!isStopByUser) {
                true
            } else {
                false
            }
        }
        return false
    }

}
