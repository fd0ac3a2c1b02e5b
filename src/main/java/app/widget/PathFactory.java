/*
 * Zero-argument Kotlin function that returns a new empty Path on each call, shaped for use as a
 * lazy initializer.
 */
package app.widget;

import android.graphics.Path;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PathFactory extends Lambda<Path> implements Function0<Path> {
    public static final PathFactory INSTANCE = new PathFactory();

    public PathFactory() {
        super(0);
    }

    public final Path invoke() {
        return new Path();
    }
}
