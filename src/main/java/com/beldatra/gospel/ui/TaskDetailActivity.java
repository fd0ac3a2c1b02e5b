/*
 * Shows a task's web page and tracks the download and install of the app the task names, telling
 * the page its state through a JsBridge. initViews reads the task id, requests the task detail and
 * binds to DownLoadService; showTaskDetail loads the returned URL once. onTaskStarted,
 * onInstallApk and onTaskPushed either start the download or send start and push requests, whose
 * results return through showTaskStart, showTaskPushDetail or onError. DownloadHandler stores each
 * state and size the service reports in AppSession preferences. checkTaskState combines the task
 * status, the installed-package check, the apk file and those stored values into the code it
 * passes to notifyOverTask.
 */
package com.beldatra.gospel.ui;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseActivity;
import app.binding.TaskDetailBinding;
import app.download.DownloadInfo;
import app.listener.TaskDetailWebClient;
import app.auth.TaskPushLoader;
import app.presenter.bridge.TaskDetailCallback;
import app.presenter.bridge.TaskDetailPushCallback;
import app.presenter.bridge.TaskDetailStartCallback;
import app.view.callback.TaskDetailView;
import app.notification.AppSession;
import app.widget.JsBridge;
import com.beldatra.gospel.R;
import com.beldatra.gospel.mvp.BasePresenter;
import com.beldatra.gospel.mvp.presenter.TaskDetailPresenter;
import com.beldatra.gospel.net.ErrorBody;
import com.beldatra.gospel.service.DownLoadService;
import com.beldatra.gospel.vo.TaskDetailBean;
import com.beldatra.gospel.vo.TaskPushBean;
import com.beldatra.gospel.vo.TaskStartBean;


import java.io.File;
import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.text.StringsKt;
import app.util.AppUtils;
import kotlin.LazyKt;

public final class TaskDetailActivity extends BaseActivity implements TaskDetailView, JsBridge.JsCallback {
    /**
     * Request codes tag the detail, start and push requests; onError uses them to toast start and
     * push failures and hand every other failure to BaseActivity.
     */
    public final int detailRequestCode = 201;
    public final int startRequestCode = 202;
    public final int pushRequestCode = 203;

    /**
     * Each helper is built on first use; messengerLazy wraps the handler from handlerLazy, so
     * messages sent to that Messenger are handled by DownloadHandler.
     */
    public final Lazy<JsBridge> jsBridgeLazy;
    public final Lazy<DownloadHandler> handlerLazy;
    public final Lazy<DownloadServiceConnection> connectionLazy;
    public final Lazy<Messenger> messengerLazy;
    /**
     * After the first detail result the page is already loaded, so later results rerun
     * checkTaskState instead of loading the page again.
     */
    public boolean webLoaded;
    /**
     * Sampled once in initViews; checkTaskState uses it to choose code 1 or 3 for a partial
     * download.
     */
    public boolean serviceRunning;
    public String taskId = "";
    public TaskDetailBean taskDetail;
    /**
     * Becomes true at the first onStop and is not cleared here, so every later onResume rechecks
     * state, and an installed app reports code 2 instead of 5.
     */
    public boolean stopped;
    public Messenger serviceMessenger;

    public TaskDetailActivity() {
        jsBridgeLazy = LazyKt.lazy(JsBridgeSupplier.INSTANCE);
        handlerLazy = LazyKt.lazy(() -> new DownloadHandler());
        connectionLazy = LazyKt.lazy(() -> new DownloadServiceConnection());
        messengerLazy = LazyKt.lazy(() -> new Messenger(handlerLazy.getValue()));
    }

    @Override
    public void onInstallApk() {
        try {
            // A missing package name gives an empty base name, so the path ends in ".apk" inside
            // the downloads directory.
            String pkg = taskDetail != null ? taskDetail.packageName : null;
            if (pkg == null)
                pkg = "";
            Intent intent = AppUtils.installIntent(this, getApkFile(pkg).getAbsolutePath());
            startActivity(intent);
        } catch (Exception ex) {
            // If building or launching the install intent throws, the page gets the current state
            // code instead.
            checkTaskState();
        }
    }

    @Override
    public void onTaskStarted() {
        if (taskId != null) {
            TaskDetailBean bean = taskDetail;
            if (bean != null) {
                Integer status = bean.taskStatus;
                // Status 0 sends a start request first, status 1 downloads at once, and null or
                // any other status does nothing; for example, status 1 goes straight to
                // startDownload.
                if (status == null || status.intValue() != 0) {
                    if (status != null && status.intValue() == 1) {
                        startDownload();
                    }
                } else {
                    TaskDetailPresenter presenter = (TaskDetailPresenter) this.presenter;
                    if (presenter != null) {
                        TaskPushLoader requester = presenter.getRequester();
                        TaskDetailStartCallback callback = new TaskDetailStartCallback(presenter);
                        // startRequestCode tags this request so onError can toast its failure.
                        TaskPushLoader.loadDataDefault(requester, requester.serviceApi.startTask(taskId), callback, null, startRequestCode, 4, null);
                    }
                }
            }
        }
    }

    @Override
    public void onTaskPushed() {
        String id = taskId;
        if (id == null) {
            return;
        }
        TaskDetailPresenter presenter = (TaskDetailPresenter) this.presenter;
        if (presenter != null) {
            // pushRequestCode tags this request so onError can toast its failure.
            presenter.getRequester().pushTask(id, new TaskDetailPushCallback(presenter), pushRequestCode);
        }
    }

    @Override
    public void onError(ErrorBody body, int code) {
        if (code == startRequestCode || code == pushRequestCode) {
            AppUtils.showToast(body.getMsg());
        } else {
            super.onError(body, code);
        }
    }


    @Override
    public void showTaskDetail(TaskDetailBean data) {
        // Stored before branching so checkTaskState reads the new status.
        taskDetail = data;
        final String url = data.url;
        if (webLoaded) {
            checkTaskState();
        } else {
            TaskDetailBinding db = (TaskDetailBinding) this.binding;
            if (db != null) {
                WebView web = db.webView;
                if (web != null) {
                    // The page's scripts reach the bridge under the global name "Android".
                    web.addJavascriptInterface(getJsBridge(), "Android");
                    web.loadUrl(url);
                }
            }
            // Set even when the binding or WebView is null, so the page load is attempted only
            // once.
            webLoaded = true;
        }
    }

    @Override
    public void showTaskPushDetail(TaskPushBean data) {
        AppUtils.showTip(getString(R.string.toast_task_reward));
        // After a successful push the page gets code 6, and the stored size (keyed by task id) and
        // the saved download state are removed.
        getJsBridge().notifyOverTask(6);
        String id = taskId;
        if (id == null)
            id = "";
        AppSession.getSpUtils(AppSession.INSTANCE, null, 1).remove(id);
        AppSession.getSpUtils(AppSession.INSTANCE, null, 1).remove("task_down");
    }

    @Override
    public void showTaskStart(TaskStartBean data) {
        if (taskDetail == null) {
            return;
        }
        startDownload();
    }

    @Override
    public BasePresenter createPresenter() {
        return new TaskDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    public void initToolbar(Toolbar bar, AppCompatTextView title) {
        if (title != null)
            title.setText(R.string.title_task_detail);
    }

    @Override
    public void initViews(ViewDataBinding binding) {
        TaskDetailBinding db = (TaskDetailBinding) binding;
        // Checked before bindService below, so it reflects whether the service was already running
        // when the activity opened.
        serviceRunning = AppUtils.isServiceRunning(DownLoadService.class.getName(), this);
        String id = getIntent().getStringExtra("task_id");
        taskId = id;
        // A null or blank id ends the activity without any request or service binding.
        if (id == null || StringsKt.isBlank(id)) {
            AppUtils.showToast("Task ID Is Null");
            finish();
        } else {
            TaskDetailPresenter presenter = (TaskDetailPresenter) this.presenter;
            if (presenter != null) {
                TaskPushLoader requester = presenter.getRequester();
                TaskDetailCallback callback = new TaskDetailCallback(presenter);
                TaskPushLoader.loadDataDefault(requester, requester.serviceApi.getTaskDetail(id), callback, null, detailRequestCode, 4, null);
            }
            getJsBridge().webView = db.webView;
            JsBridge bridge = getJsBridge();
            // Set only when the bridge has no listener yet; the WeakReference keeps the bridge
            // from holding the activity alive.
            if (bridge.listener == null) {
                bridge.listener = new WeakReference<>(this);
            }
            db.webView.setPageCallback(new TaskDetailWebClient(this));
            DownloadServiceConnection connection = getServiceConnection();
            // BIND_AUTO_CREATE creates the service if needed; onServiceConnected then registers
            // the reply Messenger.
            bindService(new Intent(this, DownLoadService.class), connection, Context.BIND_AUTO_CREATE);
        }
    }

    public final void startDownload() {
        if (taskDetail == null) {
            return;
        }
        String downloadUrl = taskDetail != null ? taskDetail.downloadUrl : null;
        if (downloadUrl == null)
            downloadUrl = "";
        // If external storage is unavailable, the target directory becomes an empty string.
        File ext = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String downloadDir = ext != null ? ext.getAbsolutePath() : null;
        if (downloadDir == null)
            downloadDir = "";
        String apkName = taskDetail != null ? taskDetail.packageName : null;
        if (apkName == null)
            apkName = "temp";
        StringBuilder sb = new StringBuilder();
        // apkBaseName keeps only the part after the last '/', so "com.example.app" gives
        // "com.example.app.apk", "a/b" gives "b.apk" and a null package gives "temp.apk".
        apkName = sb.append(apkBaseName(apkName)).append(".apk").toString();

        String downloadId = taskId;
        if (downloadId == null)
            downloadId = "";
        Intent intent = new Intent(this, DownLoadService.class);
        intent.putExtra("down_url", downloadUrl);
        intent.putExtra("down_target", downloadDir);
        intent.putExtra("down_name", apkName);
        intent.putExtra("down_id", downloadId);
        // The same name and directory rule as getApkFile, so install and state checks find the
        // file this download writes.
        this.startService(intent);
    }

    /**
     * Requires taskDetail to be set; callers here check it first or run after showTaskDetail.
     */
    public final void checkTaskState() {
        int status = taskDetail.taskStatus;
        switch (status) {
            case 0: {
                getJsBridge().notifyOverTask(0);
            }
                break;
            case 1: {
                String packageName = taskDetail.packageName;
                boolean installed = false;
                if (!TextUtils.isEmpty(packageName)) {
                    try {
                        PackageManager pm = getPackageManager();
                        // getApplicationInfo throws NameNotFoundException when the package is
                        // unknown; GET_UNINSTALLED_PACKAGES also matches packages uninstalled with
                        // their data kept.
                        pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                        installed = true;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                }
                if (installed) {
                    if (stopped) {
                        getJsBridge().notifyOverTask(2);
                    } else {
                        getJsBridge().notifyOverTask(5);
                    }
                } else {
                    File apkFile = getApkFile(taskDetail.packageName);
                    // No apk file on disk means code 3, whatever the saved download state says.
                    if (!apkFile.exists()) {
                        getJsBridge().notifyOverTask(3);
                    } else {
                        // Last download state saved by DownloadHandler
                        String json = AppSession.getSpUtils(AppSession.INSTANCE, null, 1).getString("task_down");
                        DownloadInfo info;
                        boolean noState = json == null || StringsKt.isBlank(json);
                        if (noState) {
                            info = null;
                        } else {
                            // The saved JSON holds the last download state DownloadHandler
                            // received, in the progress field.
                            info = AppSession.INSTANCE.getGson().fromJson(json, DownloadInfo.class);
                        }
                        Integer downState = info != null ? info.progress : null;
                        // A saved state of 4 gives code 4, a state of 1 goes to the size check,
                        // and no state or any other state gives code 3.
                        if (downState == null || downState != 4) {
                            if (downState == null || downState != 1) {
                                getJsBridge().notifyOverTask(3);
                            } else {
                                String id = taskId;
                                String sizeKey = id != null ? id : "";
                                // The expected size is stored under the task id; the default of -1
                                // never exceeds a file length. For example, stored 5000000 against
                                // a 2000000-byte file reports 1 while the service runs and 3
                                // otherwise, and a stored 2000000 reports 4.
                                long storedSize = AppSession.getSpUtils(AppSession.INSTANCE, null, 1).getLong(sizeKey, -1L);
                                String pkg = taskDetail.packageName;
                                long apkSize = getApkFile(pkg).length();
                                if (storedSize > apkSize) {
                                    if (serviceRunning) {
                                        getJsBridge().notifyOverTask(1);
                                    } else {
                                        getJsBridge().notifyOverTask(3);
                                    }
                                } else if (storedSize > apkSize) {
                                    getJsBridge().notifyOverTask(1);
                                } else {
                                    getJsBridge().notifyOverTask(4);
                                }
                            }
                        } else {
                            getJsBridge().notifyOverTask(4);
                        }
                    }
                }
            }
                break;
            case 2: {
                getJsBridge().notifyOverTask(6);
                // Status 2 reports code 6 and drops the saved download state.
                AppSession.getSpUtils(AppSession.INSTANCE, null, 1).remove("task_down");
            }
                break;
            default:
        }
    }

    /**
     * Static entry point so holders of an activity reference can trigger the state check.
     */
    public static final void recheckState(TaskDetailActivity activity) {
        activity.checkTaskState();
    }

    public final File getApkFile(String packageName) {
        File ext = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String dirPath = ext != null ? ext.getAbsolutePath() : null;
        if (dirPath == null)
            dirPath = "";
        // Shares its naming with startDownload; a null package name becomes "null.apk" here.
        return new File(dirPath, apkBaseName(packageName) + ".apk");
    }

    private static String apkBaseName(String packageName) {
        // File.getName returns the text after the last separator; null stays null.
        return packageName == null ? null : new File(packageName).getName();
    }

    public final DownloadServiceConnection getServiceConnection() {
        return connectionLazy.getValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds the connection made in initViews.
        DownLoadService.Companion.unbindSafely(this, getServiceConnection());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks only after the activity has been stopped, such as after returning from the
        // installer.
        if (stopped && taskDetail != null) {
            checkTaskState();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    public final class DownloadServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // The service binder is wrapped so messages can be sent to it; the empty message
                // carries this activity's Messenger in replyTo as the address for replies.
                serviceMessenger = new Messenger(iBinder);
                Message msg = Message.obtain();
                msg.replyTo = messengerLazy.getValue();
                Messenger sender = serviceMessenger;
                if (sender != null) {
                    sender.send(msg);
                }
            } catch (Throwable thrown) {
                // onServiceConnected cannot declare RemoteException, so a failed send propagates
                // as the original exception.
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }

        // Rethrows checked exceptions such as RemoteException unchanged
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @SuppressLint({"HandlerLeak"})
    public final class DownloadHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Code 7 carries the downloaded size, all other codes are download states
            if (msg.what == 7) {
                String id = taskId;
                if (id == null) {
                    id = "";
                }
                // The size is stored under the task id key, which checkTaskState reads back to
                // judge a partial file.
                long size = msg.getData().getLong("DOWN_SIZE");
                AppSession.getSpUtils(AppSession.INSTANCE, null, 1).put(id, size);
                return;
            }
            String id = taskId;
            if (id == null) {
                id = "";
            }
            Integer progress = Integer.valueOf(msg.what);
            // DownloadInfo.current is the head of a linked pool; the head is detached for reuse,
            // or a new instance is made when the pool is empty.
            DownloadInfo info = DownloadInfo.current;
            String json;
            if (info != null) {
                DownloadInfo.current = info.next;
                info.next = null;
            } else {
                info = new DownloadInfo();
            }
            info.title = id;
            info.progress = progress;
            // Serialized under "task_down" before the instance is reset, so the saved JSON keeps
            // the task id and the state.
            json = AppSession.INSTANCE.toJson(info);
            AppSession.getSpUtils(AppSession.INSTANCE, null, 1).put("task_down", json);
            // Return the instance to the pool
            info.progress = null;
            info.next = DownloadInfo.current;
            DownloadInfo.current = info;
            // Every state code is forwarded to the page unchanged.
            getJsBridge().notifyOverTask(msg.what);
            // Only state 4 continues: the activity unbinds from the service and opens the
            // installer for the path getApkFile computes.
            if (msg.what != 4) {
                return;
            }

            DownLoadService.Companion.unbindSafely(TaskDetailActivity.this, getServiceConnection());
            String packageName = taskDetail != null ? taskDetail.packageName : null;
            if (packageName == null)
                packageName = "";
            Intent intent = AppUtils.installIntent(TaskDetailActivity.this, getApkFile(packageName).getAbsolutePath());
            TaskDetailActivity.this.startActivity(intent);
        }
    }

    /**
     * Returns the single lazily created bridge shared by the WebView, the callbacks and the
     * handler.
     */
    public final JsBridge getJsBridge() {
        return jsBridgeLazy.getValue();
    }
}
