/*
 * Runs the invite-sharing screen. If a user is cached, setting up the views fills in the user's
 * invite code and starts two presenter requests, one for the share card data and one for the share
 * text. Their callbacks come back through showShare and showShareText. The same setup prepares
 * Facebook sharing, whose results arrive in onActivityResult and are passed on to shareHelper.
 * Copying the code, capturing the card as a JPEG and reporting a task go through
 * ShareClickListener into the public methods here. The companion methods let Java code call them
 * statically. With no cached user none of this is set up.
 */
package com.beldatra.gospel.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import app.binding.ShareBindingBase
import app.home.main.InvitedNavigator
import app.listener.ShareClickListener
import app.listener.ShareFacebookAction
import app.notification.AppSession
import app.notification.FileSharer
import app.payment.ShareHelper
import app.payment.AppStateStore
import app.presenter.bridge.ShareCallback
import app.presenter.bridge.ShareTaskPushCallback
import app.presenter.bridge.ShareTextCallback
import app.ui.base.BaseActivity
import app.view.callback.ShareView
import com.beldatra.gospel.R
import com.beldatra.gospel.mvp.BasePresenter
import com.beldatra.gospel.mvp.presenter.SharePresenter
import com.beldatra.gospel.vo.ShareBean
import com.beldatra.gospel.vo.ShareTextBean
import com.beldatra.gospel.vo.TaskPushBean
import app.util.AppUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class ShareActivity : BaseActivity(), ShareView {


    /**
     * Exposed for Java callers; onActivityResult passes results on through its callbackManager and
     * skips that step while it is null.
     */
    @JvmField val shareHelper = ShareHelper()

    override fun createPresenter(): BasePresenter<*> {
        return SharePresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_share02
    }

    public override fun initToolbar(toolbar: Toolbar, tvTitle: AppCompatTextView?) {
        tvTitle?.text = getString(R.string.title_share)
    }

    public override fun initViews(binding: ViewDataBinding) {
        // Smart-cast so the rest of the method can use the share binding; a layout with any other
        // binding type throws ClassCastException here.
        binding as ShareBindingBase
        val user = AppStateStore.userInfo.value
        // With no cached user there are no requests, no click listener and no Facebook setup, so
        // the buttons stay inert.
        if (user != null) {
            binding.tvShareId.text = user.inviteCode
            binding.viewState = InvitedNavigator()
            binding.shareType = AppSession.inviteGift

            (presenter as SharePresenter?)?.let { presenter ->
                presenter.model.loadData<ShareBean>(
                        presenter.model.serviceApi.getShare(),
                        ShareCallback(presenter),
                    null, 201
                )
            }

            // The share text is requested without the loading dialog (code below 200).
            (presenter as SharePresenter?)?.let {
                it.model.loadData(it.model.serviceApi.getShareText(), ShareTextCallback(it), null, 103)
            }

            binding.clickListener = ShareClickListener(this)
            // 初始化Facebook
            shareHelper.initFacebook(this, ShareFacebookAction(this))
        }

    }

    /**
     * Stays null until the share-text request succeeds, so any reader must allow for null.
     */
    @JvmField var shareText: ShareTextBean? = null

    /**
     * The binding is cast as nullable, so the call does nothing if no binding exists.
     */
    override fun showShare(shareBean: ShareBean) {
        (binding as ShareBindingBase?)?.shareBean = shareBean
    }

    /**
     * Task-push results are accepted but leave the screen unchanged.
     */
    override fun showTaskPush(shareTask: TaskPushBean) {

    }

    override fun showShareText(shareTextBean: ShareTextBean) {
        shareText = shareTextBean
    }

    /**
     * 复制邀请码
     */
    fun copyShareId() {
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
            // Copies whatever the view shows, which initViews set to the user's inviteCode;
            // binding!! throws if there is no binding.
            val tvText = (binding!! as ShareBindingBase).tvShareId.text
            setText(tvText)
            AppUtils.showTip(getString(R.string.toast_copy))
        }
    }


    fun captureAndShare() {
        // 1.截图
        try {
            val targetView = (binding!! as ShareBindingBase).constraintCard
            // The file name is fixed and any older file is deleted first, so each capture
            // overwrites the previous one in the app's own Downloads folder.
            val file = File(targetView.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "share.jpg")
            if (file.exists()) {
                file.delete()
            }
            // The drawing cache must be on before drawingCache is read; if it returns null, the
            // exception ends the method inside the inner catch.
            targetView.isDrawingCacheEnabled = true
            try {
                BufferedOutputStream(FileOutputStream(file)).use { bos ->
                    targetView.drawingCache
                            .compress(Bitmap.CompressFormat.JPEG, 80, bos)
                    bos.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // a failed capture is not shared
                targetView.isDrawingCacheEnabled = false
                return
            }
            targetView.isDrawingCacheEnabled = false // 获取截图之后，切记关闭DrawingCache,释放资源回收内存.

            val imagePath = file.absolutePath
            // The image is shared by its absolute path only after it has been written and closed
            // by use.
            FileSharer.shareFile(this, imagePath)

        } catch (e: Exception) {
            // a failed capture or share is ignored
        }
    }

    /**
     * Only passes the event on to requestTask.
     */
    fun forwardTask(event: String) {
        requestTask(event)
    }

    fun requestTask(event: String) {
        // Reports the share as a completed task, with the event name as the task id.
        (presenter as SharePresenter?)?.let {
            it.model.loadData(it.model.serviceApi.pushTask(event), ShareTaskPushCallback(it), null, 105)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The super call runs first, then Facebook gets the same result.
        shareHelper.callbackManager?.onActivityResult(requestCode, resultCode, intent)
    }

    companion object {
        // Java callers reach these members through static calls.
        @JvmStatic fun captureAndShare(activity: ShareActivity) = activity.captureAndShare()
        @JvmStatic fun copyShareId(activity: ShareActivity) = activity.copyShareId()
        @JvmStatic fun forwardTask(activity: ShareActivity, event: String) = activity.forwardTask(event)
    }
}
