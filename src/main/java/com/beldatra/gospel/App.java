package com.beldatra.gospel;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;

import app.analytics.provider.AppsFlyerProvider;
import app.analytics.provider.FirebaseProvider;
import app.payment.BillingManager;
import app.payment.StatisticsTracker;

/**
 * The application: sets going the singletons that the code reads and that nothing else initialises.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // AppUtils.getAppContext() and the utilcode helpers read the application from here.
        Utils.init(this);
        // The billing client is built on its first use from this context.
        BillingManager.appContext = this;
        // The tree holds no AppsFlyer dev key.
        StatisticsTracker.trackers.add(new AppsFlyerProvider(""));
        StatisticsTracker.trackers.add(new FirebaseProvider());
        StatisticsTracker.INSTANCE.init(this, new HashMap<>());
    }
}
