package com.beldatra.gospel.testing;

import static com.beldatra.gospel.testing.Ui.await;

import app.auth.AuthRepository;
import app.notification.AppSession;
import com.google.android.gms.ads.rewarded.RewardedAd;
import kotlin.Unit;
import org.junit.rules.ExternalResource;
import server.StubServer;

/**
 * Starts the backend replacement in-process for each test and points the app at it through the
 * {@value #SETTING} system property. The app builds its API client once per Robolectric sandbox, so
 * every test of a sandbox gets a fresh server on the same loopback port. Use as
 * {@code @Rule public final Backend backend = new Backend();} and reach the state as {@code backend.server}.
 */
public class Backend extends ExternalResource {
    public static final String SETTING = "gospel.api";
    private static int port;
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = new StubServer(port).start();
        port = server.getPort();
        System.setProperty(SETTING, server.baseUrl());
        System.setProperty(RewardedAd.SSV_URL_SETTING, server.baseUrl() + "admob/ssv");   // the ad unit's verification callback
        // Robolectric has no ANDROID_ID, so the app makes a random device id on first use: settle it here,
        // before the first request's header and the test's own lookup can each make one
        AppSession.INSTANCE.getDeviceId();
    }

    /** A device login through the app's own repository, as the launcher does; returns the server's user. */
    public StubServer.User login() {
        boolean[] done = {false};
        new AuthRepository(null).login(1, AppSession.INSTANCE.getDeviceId(), 1, (bean, code) -> {
            done[0] = true;
            return Unit.INSTANCE;
        }, null, 200);
        await(() -> done[0]);
        return server.user(1, AppSession.INSTANCE.getDeviceId());
    }

    @Override
    protected void after() {
        server.stop();
    }
}
