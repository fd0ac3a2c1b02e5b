package com.beldatra.gospel.ui;

import static com.beldatra.gospel.testing.Ui.dropHomeObservers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.TextView;
import app.binding.TaskDetailBinding;
import app.widget.JsBridge;
import com.beldatra.gospel.service.DownLoadService;
import com.facebook.share.widget.ShareDialog;
import java.io.File;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWebView;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.HomeBinding;
import app.binding.TaskCenterBaseBinding;
import app.payment.RewardAdPool;
import app.task.center.TaskCenterFragment;
import app.vpn.ui.items.TaskCenterPagerAdapter;
import com.beldatra.gospel.R;
import com.beldatra.gospel.testing.Backend;
import com.beldatra.gospel.vo.TaskBean;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** The task center (issue 16): the lists, the sort, paging, the share and ad tasks, the download-an-app task. */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {
    @Rule public final Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();

    static void await(BooleanSupplier cond) {
        for (int i = 0; i < 1500 && !cond.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", cond.getAsBoolean());
    }

    /** Home's drawer item at position, on a Home opened for it; returns the screen it asks for. */
    static Intent fromDrawer(int position) {
        return fromDrawer(HomeStatusTest.openHome(RuntimeEnvironment.getApplication()).get(), position);
    }

    /** The drawer item at position of this Home; returns the screen it asks for. */
    static Intent fromDrawer(HomeActivity home, int position) {
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView list = ((HomeBinding) home.binding).drawerLayout.findViewById(R.id.rv_homeDrawer);
        while (shadowOf(app).getNextStartedActivity() != null) { }
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    static TaskCenterFragment tab(TaskCenterActivity center, int i) {
        return (TaskCenterFragment) ((TaskCenterPagerAdapter) center.adapterLazy.getValue()).getFragments().get(i);
    }

    static List<String> names(TaskCenterFragment f) {
        List<String> out = new ArrayList<>();
        for (Object t : f.getAdapter().items) out.add(((TaskBean) t).name);
        return out;
    }

    /** Home registers observers on the app's static state that outlive it: drop them. */
    @After
    public void forgetHome() throws Exception {
        dropHomeObservers();
    }

    @Test
    public void drawerOpensTaskCenterTabsSortRefreshAndLoadMore() {
        StubServer.User user = backend.login();
        user.taskState.put("t3", 2);
        Intent next = fromDrawer(7);
        assertEquals(TaskCenterActivity.class.getName(), next.getComponent().getClassName());
        TaskCenterActivity center = Robolectric.buildActivity(TaskCenterActivity.class, next).setup().get();
        TaskCenterBaseBinding b = (TaskCenterBaseBinding) center.binding;
        assertEquals(center.getString(R.string.home_task), b.titleText.getText().toString());
        // tab 1: the fixed share/ad tasks, then the first page (10) of open tasks, newest first
        TaskCenterFragment open = tab(center, 0);
        await(() -> names(open).size() == 13);
        assertEquals("[Share on Facebook, Share on Twitter, Watch a video, Photo Studio, Word Puzzle, Recipe Box]",
                names(open).subList(0, 6).toString());
        // tab 2: the completed one
        b.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        TaskCenterFragment done = tab(center, 1);
        await(() -> names(done).size() == 1);
        assertEquals("[Run Tracker]", names(done).toString());
        b.tabLayout.getTabAt(0).select();

        // sort by best reward: the label and both tabs follow
        b.sortLayout.performClick();
        RadioGroup choices = (RadioGroup) center.sortPopup.getContentView();
        choices.getChildAt(1).performClick();
        assertEquals("Best reward", b.sortText.getText().toString());
        await(() -> names(open).size() == 13 && names(open).get(3).equals("Daily Quiz"));
        assertEquals("[Daily Quiz, Bike Routes, Pocket Notes, Star Map]", names(open).subList(3, 7).toString());

        // at the end of the list, load more: page 2 (the last open task) goes below the last row, then an empty page
        open.binding.rvList.scrollToPosition(12);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        open.binding.refreshLayout.autoLoadMore();
        await(() -> names(open).size() == 14);
        open.binding.rvList.scrollToPosition(13);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Chess Club", text(open, 12, R.id.tv_itemTaskCenter_title));
        assertEquals("Photo Studio", text(open, 13, R.id.tv_itemTaskCenter_title));
        open.binding.refreshLayout.autoLoadMore();
        await(() -> center.getString(R.string.task_no_more).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(14, names(open).size());

        // pull to refresh shows the server's state now
        user.taskState.put("t12", 2);
        await(() -> open.binding.refreshLayout.getState() == RefreshState.None);
        assertTrue(open.binding.refreshLayout.autoRefresh());
        await(() -> names(open).size() == 13 && !names(open).contains("Plant Care"));
    }

    static void clickRow(TaskCenterFragment f, int position) {
        RecyclerView rows = f.binding.rvList;
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static int state(StubServer.User u, String task) {
        return u.taskState.getOrDefault(task, 0);
    }

    @Test
    public void shareTasksAreReportedAndCreditedAdTaskAsksForAnAdDetailTaskOpensItsPage() {
        StubServer.User user = backend.login();
        backend.server.shareGift = 40;
        long vip = user.vipTime;
        TaskCenterActivity center = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        TaskCenterFragment open = tab(center, 0);
        await(() -> names(open).size() == 13 && open.shareText != null);
        while (shadowOf(app).getNextStartedActivity() != null) { }

        // Twitter: the tweet carries the server's share text; the task is reported at once
        clickRow(open, 1);
        Intent tweet = shadowOf(app).getNextStartedActivity();
        assertTrue(tweet.getStringExtra(Intent.EXTRA_TEXT).startsWith(open.shareText.getContent()));
        await(() -> state(user, "twitter") == 2);
        assertEquals(vip + 40 * 60, user.vipTime);
        // the list reloads and shows it done
        await(() -> ((TaskBean) open.getAdapter().items.get(1)).taskState == 2);
        assertEquals(center.getString(R.string.tasK_share2), text(open, 1, R.id.tv_itemTaskCenter_content));

        // Facebook: reported only once the share dialog succeeds
        ShareDialog.setTestPostId(null);
        clickRow(open, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, state(user, "facebook"));
        ShareDialog.setTestPostId("post-1");
        clickRow(open, 0);
        await(() -> state(user, "facebook") == 2);
        assertEquals(vip + 80 * 60, user.vipTime);
        ShareDialog.setTestPostId(null);

        // the ad task asks for a rewarded ad (with none loaded, the user is told)
        RewardAdPool.adCache.clear();
        clickRow(open, 2);
        assertEquals(center.getString(R.string.toast_no_ad), ShadowToast.getTextOfLatestToast());
        // an app task opens its detail page
        clickRow(open, 3);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("t1", detail.getStringExtra("task_id"));
    }

    static String text(TaskCenterFragment f, int position, int id) {
        return ((TextView) f.binding.rvList.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void downloadTaskFromThePageThroughTheServiceToTheFileInstallAndReward() {
        StubServer.User user = backend.login();
        long vip = user.vipTime;
        // the system's side of the page's bindService(DownLoadService)
        ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownLoadService.class),
                service.get().onBind(new Intent()));
        Intent open = new Intent(app, TaskDetailActivity.class).putExtra("task_id", "t2");
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, open).setup().get();
        WebView web = ((TaskDetailBinding) detail.binding).webView;
        ShadowWebView page = shadowOf(web);
        await(() -> page.getLastLoadedUrl() != null);
        assertEquals(backend.server.baseUrl() + "task/page.html?task_id=t2", page.getLastLoadedUrl());
        // loaded: the page is told the task is not started
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        await(() -> "javascript:overTask(0)".equals(page.getLastEvaluatedJavascript()));

        // the page's Start button: the task starts on the server and the download service is started
        JsBridge android = (JsBridge) page.getJavascriptInterface("Android");
        android.startTask();
        await(() -> {   // (Robolectric records the page's bindService as a start without extras: pass it by)
            Intent i = shadowOf(app).peekNextStartedService();
            return i != null && (i.hasExtra("down_url") || shadowOf(app).getNextStartedService() == null);
        });
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(1, state(user, "t2"));
        assertEquals(backend.server.baseUrl() + "static/app-t2.apk", started.getStringExtra("down_url"));
        service.withIntent(started).startCommand(0, 1);
        // OkDownload fetches the file; the page is told it is downloaded and the install screen is asked for
        await(() -> "javascript:overTask(4)".equals(page.getLastEvaluatedJavascript()));
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "com.example.task.t2.apk");
        assertEquals(48 * 1024, apk.length());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("com.example.task.t2.apk"));
        Notification progress = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("100%", progress.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Install asks again; Claim reward completes the task on the server, with the toast and the page told
        android.installApk();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(install.getData(), shadowOf(app).getNextStartedActivity().getData());
        android.pushTask();
        await(() -> "javascript:overTask(6)".equals(page.getLastEvaluatedJavascript()));
        assertEquals(detail.getString(R.string.toast_task_reward), ShadowToast.getTextOfLatestToast());
        assertEquals(2, state(user, "t2"));
        assertEquals(vip + 17 * 60, user.vipTime);
    }

    /** A logged-in user's task center, its first tab loaded with no request under way. */
    private TaskCenterFragment openLoadedTasks() {
        backend.login();
        TaskCenterFragment open = tab(Robolectric.buildActivity(TaskCenterActivity.class).setup().get(), 0);
        await(() -> names(open).size() == 13 && open.loadingCount == 0);
        return open;
    }

    /** Each full load shows the loading dialog, also after a collection once the first load ended. */
    @Test
    public void everyLoadShowsTheLoadingDialog() {
        TaskCenterFragment open = openLoadedTasks();
        ShadowDialog.reset();   // Robolectric keeps each shown dialog; a device does not
        System.gc();
        open.loadTasks(false, open.taskType, open.sortKey);
        assertTrue(open.getDialogRef().get() != null && open.getDialogRef().get().isShowing());
    }

    /** A detail page left (stopped) before its task came, here one the server does not have, resumes. */
    @Test
    public void detailPageStoppedBeforeItsTaskCameResumes() {
        backend.login();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownLoadService.class),
                Robolectric.buildService(DownLoadService.class).create().get().onBind(new Intent()));
        Intent open = new Intent(app, TaskDetailActivity.class).putExtra("task_id", "t99");
        ActivityController<TaskDetailActivity> page = Robolectric.buildActivity(TaskDetailActivity.class, open).setup();
        await(() -> "Unknown task".equals(ShadowToast.getTextOfLatestToast()));
        page.pause().stop().restart().resume();   // away to another app and back
        assertFalse(page.get().isFinishing());
    }

    /** A refused pull to refresh ends its animation, so that the list can be pulled again. */
    @Test
    public void refusedRefreshEndsItsAnimation() {
        TaskCenterFragment open = openLoadedTasks();
        backend.server.tokens.clear();   // the list request is refused
        assertTrue(open.binding.refreshLayout.autoRefresh());
        await(() -> open.binding.refreshLayout.getState() == RefreshState.None);
    }
}
