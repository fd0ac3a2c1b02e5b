/*
 * Date formatting backed by lazy formatters. Each Lazy builds its SimpleDateFormat once on first
 * use and then reuses that instance.
 */
package app.notification;



import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class DateUtils {

    public static final Lazy dateFormat = kotlin.LazyKt.lazy(DateFormatSupplier.DATE);
    public static final Lazy dashTimeFormat;
    public static final Lazy monthDayTimeFormat;

    static {
        // This month-day Lazy is built but not stored, so its formatter is never reachable.
        kotlin.LazyKt.lazy(DateFormatSupplier.MONTH_DAY);
        dashTimeFormat = kotlin.LazyKt.lazy(DateFormatSupplier.MONTH_DAY_DASH_TIME);
        monthDayTimeFormat = kotlin.LazyKt.lazy(DateFormatSupplier.MONTH_DAY_TIME);
    }

    public static final String formatTime(long millis) {
        // millis is epoch milliseconds. The SimpleDateFormat here is one shared instance, and that
        // class is not thread-safe.
        String formatted = ((SimpleDateFormat) monthDayTimeFormat.getValue()).format(new Date(millis));
        Intrinsics.checkNotNullExpressionValue(formatted, "simpleDateFormat3.format(Date(millis))");
        return formatted;
    }
}
