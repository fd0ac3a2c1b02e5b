/*
 * Turns okdownload callbacks into service messages, progress notifications and a closing tip for
 * one download task. DownloadListener extends the no-op base and overrides four callbacks:
 * taskStart, fetchProgress, downloadFromBeginning and taskEnd. Each callback reaches the owning
 * DownLoadService through its reply handler and sends a numbered message: 1 on start, 7 with the
 * size on a restart from zero, and 4 or 3 when the task ends. The service, task id and URL are
 * fixed at construction and shared by all four callbacks. taskEnd always stops the service,
 * whatever the outcome.
 */
package app.download;

import app.util.AppUtils;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;

import com.beldatra.gospel.service.DownLoadService;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

public final class DownloadListener extends DownloadLogListener {
    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
        super.taskEnd(task, cause, realCause);
        String message;
        // Only COMPLETED counts as success; any other end cause, such as an error or a cancel,
        // takes the failure branch.
        if (cause == EndCause.COMPLETED) {
            DownLoadService.handlerOf(this.service).sendMessageWhat(4);
            DownLoadService downLoadService = this.service;
            String taskId = this.taskId;
            String downloadUrl = this.downloadUrl;
            // Passes 100 of 100 so the notification shows full whatever the byte totals were.
            DownLoadService.showProgressNotification(downLoadService, taskId, 100, 100, downloadUrl);
            message = "文件下载完成,点击通知栏安装";
        } else {
            DownLoadService.handlerOf(this.service).sendMessageWhat(3);
            message = "文件下载失败,请重新尝试";
        }

        // This runs on both paths, so the task's notification id is dropped before the service
        // stops.
        this.service.notificationIds.remove(this.taskId);
        AppUtils.showTip(message);
        // Runs after every task end, on success and on failure alike.
        this.service.stopSelf();
    }

    @Override
    public void taskStart(DownloadTask task) {
        super.taskStart(task);
        DownLoadService.handlerOf(this.service).sendMessageWhat(1);
    }

    @Override
    public void fetchProgress(DownloadTask task, int currentOffset, long totalLength) {
        // The callback's own arguments are ignored, and the totals come from the task's current
        // breakpoint info.
        BreakpointInfo info = StatusUtil.getCurrentInfo(task);
        // Dividing by 1000 keeps byte counts small enough for the int casts below. For example, a
        // length of 52,000,000 and an offset of 13,000,000 become max 52,000 and current 13,000.
        long divisor = 1000;
        // With no breakpoint info, both max and current fall back to 0.
        long max = (info != null ? info.getTotalLength() : 0L) / divisor;
        long current = (info != null ? info.getTotalOffset() : 0L) / divisor;
        DownLoadService downLoadService = this.service;
        String taskId = this.taskId;
        String downloadUrl = this.downloadUrl;
        DownLoadService.showProgressNotification(downLoadService, taskId, (int) max, (int) current, downloadUrl);
    }

    @Override
    public void downloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause) {
        // Messenger.send throws a checked RemoteException; rethrow lets it leave downloadFromBeginning without a
        // throws clause.
        try {
            super.downloadFromBeginning(task, info, cause);
            DownLoadService.ReplyHandler handler = DownLoadService.handlerOf(this.service);
            // Assumes info is not null; a NullPointerException here would pass through the catch
            // unchanged.
            long downSize = info.getTotalLength();
            Message message = Message.obtain();
            message.what = 7;
            Bundle bundle = new Bundle();
            bundle.putLong("DOWN_SIZE", downSize);
            message.setData(bundle);
            // When the service has no reply messenger, the size message is built but never sent.
            Messenger messenger = handler.replyMessenger;
            if (messenger != null) {
                messenger.send(message);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    /**
     * Stores the service, task id and URL that every callback uses to address notifications and
     * messages.
     */
    public DownloadListener(DownLoadService service, final String taskId, final String downloadUrl) {

        this.service = service;
        this.taskId = taskId;
        this.downloadUrl = downloadUrl;
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final DownLoadService service;
    public final String taskId;
    public final String downloadUrl;
}
