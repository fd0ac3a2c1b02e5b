package com.beldatra.gospel.testing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * What a screen shows: its visible texts in layout order, and a PNG of its window. The PNG needs
 * Robolectric's native graphics ({@code @GraphicsMode(GraphicsMode.Mode.NATIVE)} on the test).
 */
public final class Screen {
    private Screen() {
    }

    /** The non-empty texts of the shown TextViews (buttons and edit texts included), in tree order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The same for any view tree, e.g. a dialog's {@code getWindow().getDecorView()}. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into {@code png}. */
    public static File png(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** Prints the screen's name and texts and writes {@code dir/<name>.png}. */
    public static void show(Activity activity, File dir) throws IOException {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + ": " + String.join(" | ", texts(activity)));
        System.out.println("   " + png(activity, new File(dir, name + ".png")));
    }
}
