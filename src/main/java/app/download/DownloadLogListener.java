/*
 * Gives every callback of okdownload's listener interface an empty body. Because of that,
 * DownloadListener only has to override taskStart, taskEnd, fetchProgress and
 * downloadFromBeginning. A callback that no subclass overrides is simply ignored.
 */
package app.download;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

/**
 * Base download listener whose callbacks do nothing; subclasses override the ones they need.
 */
public class DownloadLogListener implements com.liulishuo.okdownload.DownloadListener {
    /**
     * DownloadListener calls super for taskEnd, taskStart and downloadFromBeginning before its own work, so any logic added to these
     * three runs first.
     */
    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
    }

    /**
     * Called once when the task begins; DownloadListener adds a start message after this.
     */
    @Override
    public void taskStart(DownloadTask task) {
    }

    @Override
    public void connectTrialEnd(DownloadTask task, int responseCode, Map<String, List<String>> responseHeaderFields) {
    }

    @Override
    public void fetchStart(DownloadTask task, int blockIndex, long currentOffset) {
    }

    /**
     * The third argument is the bytes added to one block since the last call, not a running total.
     */
    @Override
    public void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {
    }

    @Override
    public void fetchEnd(DownloadTask task, int blockIndex, long contentLength) {
    }

    /**
     * Called when a download resumes from saved breakpoint info.
     */
    @Override
    public void downloadFromBreakpoint(DownloadTask task, BreakpointInfo info) {
    }

    @Override
    public void connectTrialStart(DownloadTask task, Map<String, List<String>> requestHeaderFields) {
    }

    @Override
    public void connectStart(DownloadTask task, int requestCode, Map<String, List<String>> requestHeaderFields) {
    }

    /**
     * Receives the breakpoint info and the reason resuming was not possible; DownloadListener
     * reads the total length from info.
     */
    @Override
    public void downloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause) {
    }

    /**
     * Receives the connection's response code, content length and response headers.
     */
    @Override
    public void connectEnd(DownloadTask task, int responseCode, int contentLength, Map<String, List<String>> responseHeaderFields) {
    }
}
