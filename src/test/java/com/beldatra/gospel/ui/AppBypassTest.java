package com.beldatra.gospel.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.beldatra.gospel.R;
import com.beldatra.gospel.testing.Backend;
import com.beldatra.gospel.testing.Screen;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppBypassTest {
    @Rule public final Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();

    private void install(String pkg, String label) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = pkg;
        p.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(p);
    }

    @Test
    public void explore() throws Exception {
        install("org.example.mail", "Mail");
        install("org.example.maps", "Maps");
        android.content.ComponentName hc = new android.content.ComponentName(app, com.beldatra.gospel.service.ServiceHeartService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(hc,
                Robolectric.buildService(com.beldatra.gospel.service.ServiceHeartService.class).create().get().onBind(null));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = home.findViewById(R.id.rv_homeDrawer);
        System.out.println("drawer children " + rv.getChildCount());
        for (int i = 0; i < rv.getChildCount(); i++) System.out.println(Screen.texts(rv.getChildAt(i)));
        Intent i;
        while ((i = shadowOf(app).getNextStartedActivity()) != null) System.out.println("started " + i);
        ((androidx.drawerlayout.widget.DrawerLayout) home.findViewById(R.id.drawer_home)).openDrawer(androidx.core.view.GravityCompat.START);
        rv.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        for (int k = 0; k < rv.getChildCount(); k++) System.out.println(Screen.texts(rv.getChildAt(k)));
        rv.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        System.out.println("NEXT " + next);
        AppListActivity a = Robolectric.buildActivity(AppListActivity.class, next).setup().get();
        for (int k = 0; k < 20; k++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        System.out.println(Screen.texts(a));
        RecyclerView list = a.findViewById(R.id.rv_appList);
        System.out.println("rows " + list.getChildCount());
    }
}
