/*
 * Reacts to a tap on a task row according to its task_type. Type 0 opens the task detail screen
 * and marks the fragment to reload on return. Type 1 shares through the fragment's share helper,
 * for the ids "twitter" and "facebook" only. Type 2 shows a rewarded ad. Other types and a null id
 * do nothing.
 */
package app.task.center;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.beldatra.gospel.ui.TaskDetailActivity;
import com.beldatra.gospel.vo.ShareTextBean;
import com.beldatra.gospel.vo.TaskBean;

import app.home.main.RewardAdManager;
import app.payment.ShareHelper;
import app.util.AppUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TaskItemClickHandler extends Lambda<Unit> implements Function1<TaskBean, Unit> {
    public final TaskCenterFragment fragment;

    public TaskItemClickHandler(TaskCenterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(TaskBean task) {
        int taskType = task.task_type;
        if (taskType != 0) {
            if (taskType != 1) {
                if (taskType == 2) {
                    ((RewardAdManager) this.fragment.rewardAdManager.getValue()).showRewardAd();
                }
            } else {
                TaskCenterFragment taskCenterFragment = this.fragment;
                String id = task.id;
                if (id != null) {
                    // switch on the task id: "twitter" or "facebook"
                    int hashCode = id.hashCode();
                    // Falls back to an empty text while the share text has not arrived or has no
                    // content.
                    String text = "";
                    // The hash comparison picks a branch and equals confirms the id, so any other
                    // string with the same hash does nothing.
                    if (hashCode != -916346253) {
                        if (hashCode == 497130182 && id.equals("facebook")) {
                            ShareHelper shareHelper = taskCenterFragment.shareHelper;
                            ShareTextBean shareTextBean = taskCenterFragment.shareText;
                            if (shareTextBean != null) {
                                String content = shareTextBean.getContent();
                                if (content != null) {
                                    text = content;
                                }
                            }
                            // The "facebook" task is not reported here but later, by the share
                            // success callback registered in the fragment.
                            ShareHelper.showShareDialog(shareHelper, "https://www.share-site.example/", text, null, 4);
                        }
                    } else if (id.equals("twitter")) {
                        // The "twitter" task is reported before sharing, whatever the share
                        // outcome.
                        taskCenterFragment.reportTask("twitter");
                        ShareHelper shareHelper = taskCenterFragment.shareHelper;
                        Context context = taskCenterFragment.requireContext();
                        ShareTextBean shareTextBean = taskCenterFragment.shareText;
                        if (shareTextBean != null) {
                            String content = shareTextBean.getContent();
                            if (content != null) {
                                text = content;
                            }
                        }
                        shareHelper.shareText(context, "https://www.share-site.example/", text);
                    }
                }
            }
        } else {
            TaskCenterFragment taskCenterFragment = this.fragment;
            // Set before leaving so onResume reloads the list when the user comes back.
            taskCenterFragment.pendingRefresh = true;
            FragmentActivity activity = taskCenterFragment.requireActivity();
            // Passes the task id as the extra "task_id", passing a null id unchanged.
            AppUtils.openActivity(activity, Reflection.getOrCreateKotlinClass(TaskDetailActivity.class), new Pair<>("task_id", task.id));
        }
        return Unit.INSTANCE;
    }
}
