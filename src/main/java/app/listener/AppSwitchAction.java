package app.listener;

import com.beldatra.gospel.ui.AppListActivity;
import com.beldatra.gospel.vo.VPNAppInfo;

public final class AppSwitchAction extends r.q.b.h implements r.q.a.p_2<VPNAppInfo, Boolean, r.l> {
    public final AppListActivity activity;

    public AppSwitchAction(AppListActivity appListActivity) {
        super(2);
        this.activity = appListActivity;
    }

    @Override public r.l a(VPNAppInfo appInfo, Boolean checked) {
        boolean booleanValue = checked.booleanValue();
        if (appInfo == null) {
            r.q.b.g.f("model");
            throw null;
        }
        String packageName = appInfo.getAppInfo().packageName;
        r.q.b.g.b(packageName, "model.appInfo.packageName");
        AppListActivity.toggleAppSelection(this.activity, packageName, booleanValue);
        return r.l.a;
    }
}
