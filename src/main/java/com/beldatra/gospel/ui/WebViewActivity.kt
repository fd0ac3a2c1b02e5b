/*
 * Shows a web page in an ExWebView, with the URL and toolbar title taken from the "Web_URL" and
 * "title" intent extras. Setup puts the state layout into its loading state and installs a
 * WebViewNavigationClient, which gets the activity and the title. onActivityResult settles the web
 * view's pending file-chooser callback according to the result and request codes. onDestroy
 * detaches and destroys the web view. openInMarket opens a link in the store app when possible.
 */
package com.beldatra.gospel.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import app.binding.WebStateBinding
import app.listener.WebViewNavigationClient
import app.ui.base.BaseActivity
import app.view.callback.SettingsView
import com.beldatra.gospel.mvp.BasePresenter
import com.beldatra.gospel.mvp.presenter.WebPresenter
import com.beldatra.gospel.widget.ExWebView
import com.beldatra.gospel.widget.stateview.StateConstraintLayout
import com.beldatra.gospel.R

class WebViewActivity : BaseActivity(), SettingsView {

    override fun createPresenter(): BasePresenter<*> {
        return WebPresenter(this)
    }

    override fun getLayoutId(): Int{
        return R.layout.activity_webview
    }

    public override fun initToolbar(toolbar: Toolbar, tvTitle: AppCompatTextView?) {
        // A missing extra gives null, which leaves the title text empty; initViews reads the same
        // extra again for the navigation client.
        val title = intent.getStringExtra("title")
        tvTitle?.text = title
    }

    public override fun initViews(binding: ViewDataBinding) {
        binding as WebStateBinding
        val title = intent.getStringExtra("title")
        val webUrl = intent.getStringExtra("Web_URL")

        // 初始化WebView
        val layout = findViewById<StateConstraintLayout>(R.id.stateLayout)
        layout.showLoading()

        val webView = findViewById<ExWebView>(R.id.webView)
        webView.setPageCallback(WebViewNavigationClient(this,title))
        webView.loadUrl(webUrl)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val webView = findViewById<ExWebView>(R.id.webView)
        // On any result other than OK the pending chooser gets null, so the page's request is
        // answered; the safe call skips this when no callback is pending.
        if (resultCode != Activity.RESULT_OK) {
            webView.fileChooserCallback?.onReceiveValue(null)
            return
        }
        // Request codes other than these two leave the callback as it is.
        when (requestCode) {
            // file picked through the chooser
            1002 -> {
                // parseResult turns the returned intent into an array of Uris, or null when it
                // holds none.
                val result = WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
                webView.fileChooserCallback?.onReceiveValue(result)
            }
            // notify the media scanner, then hand back no file
            1001 -> {
                webView.context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        null
                    )
                )
                webView.fileChooserCallback?.onReceiveValue(null)
            }
        }
    }

    /**
     * Every view in the web view's parent is removed before the web view is cleared and destroyed.
     * A failure is only printed, and super.onDestroy still runs.
     */
    override fun onDestroy() {
        try{
            val webView = findViewById<ExWebView>(R.id.webView)
            (webView.parent as ViewGroup).removeAllViews()
            webView.removeAllViews();
            webView.destroy();
        }catch (e:Exception){
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Returns true once either launch succeeds. The first try is limited to the
     * com.android.vending package. If that throws, for example because the app is not installed,
     * the link is retried with any app that can view it. False is returned only when both tries
     * throw.
     */
    fun openInMarket(uri: Uri): Boolean {
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.android.vending")
            startActivity(intent)
        } catch (e: Exception) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } catch (ex: Exception) {
                return false
            }

        }

        return true
    }

    companion object {
        // Java callers reach this member through a static call.
        @JvmStatic fun openInMarket(activity: WebViewActivity, uri: Uri) = activity.openInMarket(uri)
    }
}
