package com.beldatra.gospel.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import app.payment.AppStateStore;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app's main looper from a test, as the app's screens and dialogs would be used. */
public final class Ui {
    private Ui() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds; server answers come on background threads.
     * Up to 30 s: the first launch in a fresh JVM is slow.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The messages of this kind for this handler class waiting on the main looper, read from the looper's own dump. */
    public static int queued(Class<? extends Handler> target, int what) {
        int[] n = {0};
        Looper.getMainLooper().dump(line -> {
            if (line.contains(" what=" + what + " target=" + target.getName())) n[0]++;
        }, "");
        return n[0];
    }

    /** The shown dialog with this text, once it shows. */
    public static Dialog awaitDialog(String text) {
        Dialog[] found = {null};
        await(() -> (found[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && Screen.texts(d.getWindow().getDecorView()).contains(text)).findFirst().orElse(null)) != null);
        return found[0];
    }

    /** Clicks the clickable view that holds the given text, as a tap on it would. */
    public static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p.hasOnClickListeners()) return p.performClick();
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Home registers observers on the app's static state that outlive it: drop them once it is gone. */
    public static void dropHomeObservers() throws Exception {
        Field observers = LiveData.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        for (Field f : AppStateStore.class.getFields()) {
            if (!(f.get(null) instanceof LiveData)) continue;
            LiveData<?> data = (LiveData<?>) f.get(null);
            List<Observer> all = new ArrayList<>();
            for (Object e : (Iterable<?>) observers.get(data)) all.add((Observer) ((Map.Entry<?, ?>) e).getKey());
            for (Observer o : all) data.removeObserver(o);
        }
    }

    /** Drops those observers and the values too, as a new process has none (its LiveData never set). */
    public static void forgetAppState() throws Exception {
        dropHomeObservers();
        Field value = LiveData.class.getDeclaredField("mData"), pending = LiveData.class.getDeclaredField("mPendingData");
        Field version = LiveData.class.getDeclaredField("mVersion"), notSet = LiveData.class.getDeclaredField("NOT_SET");
        for (Field f : new Field[] {version, value, pending, notSet}) f.setAccessible(true);
        for (Field f : AppStateStore.class.getFields()) {
            if (!(f.get(null) instanceof LiveData)) continue;
            value.set(f.get(null), notSet.get(null));
            pending.set(f.get(null), notSet.get(null));
            version.setInt(f.get(null), -1);
        }
    }
}
