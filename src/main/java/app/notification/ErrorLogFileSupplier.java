package app.notification;

import android.os.Environment;

import d.f.b.d.b0.g;

import java.io.File;

import r.q.a.Function0;
import r.q.b.Lambda;

public final class ErrorLogFileSupplier extends Lambda implements Function0<File> {
    public static final ErrorLogFileSupplier INSTANCE = new ErrorLogFileSupplier();

    @Override
    public File invoke() {
        // Points at "Error.txt" in the app's external Downloads files directory. Creating the File
        // object does not create the file itself.
        return new File(g.S().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "Error.txt");
    }

    public ErrorLogFileSupplier() {
        super(0);
    }
}
