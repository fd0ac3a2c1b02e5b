/*
 * Function0 giving the path of an "Error.txt" file in the app's external Downloads files
 * directory. AppSession creates a Lazy over it. Only a File path is built and nothing is written
 * here.
 */
package app.notification;

import android.os.Environment;

import app.util.AppUtils;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorLogFileSupplier extends Lambda<File> implements Function0<File> {
    public static final ErrorLogFileSupplier INSTANCE = new ErrorLogFileSupplier();

    @Override
    public File invoke() {
        // getExternalFilesDir returns null when external storage is unavailable, and File then
        // treats "Error.txt" as a relative path.
        return new File(AppUtils.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "Error.txt");
    }

    public ErrorLogFileSupplier() {
        super(0);
    }
}
