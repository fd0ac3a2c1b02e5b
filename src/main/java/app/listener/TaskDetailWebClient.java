/*
 * Page callback for the web view in TaskDetailActivity. Each finished page load triggers
 * recheckState on the activity. Requests are not intercepted (a null response) and URL loading is
 * not overridden (false), so the web view loads every page itself. Page start does nothing.
 */
package app.listener;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.beldatra.gospel.ui.TaskDetailActivity;
import com.beldatra.gospel.widget.ExWebView;

public final class TaskDetailWebClient implements ExWebView.PageCallback {
    public final TaskDetailActivity activity;

    public TaskDetailWebClient(TaskDetailActivity taskDetailActivity) {
        this.activity = taskDetailActivity;
    }

    @Override public WebResourceResponse interceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        return null;
    }

    @Override public void onPageFinished(WebView webView, String url) {
        TaskDetailActivity.recheckState(this.activity);
    }

    @Override public void onPageStarted(WebView webView, String url) {
    }

    @Override public boolean overrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return false;
    }
}
