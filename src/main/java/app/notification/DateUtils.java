package app.notification;

import d.f.b.d.b0.g;

import java.text.SimpleDateFormat;
import java.util.Date;

import r.Lazy;
import r.q.b.Intrinsics;

public final class DateUtils {

    public static final Lazy dateFormat = g.y0(DateFormatSupplier.DATE);
    public static final Lazy dashTimeFormat;
    public static final Lazy simpleDateFormat3;

    static {
        g.y0(DateFormatSupplier.MONTH_DAY);
        dashTimeFormat = g.y0(DateFormatSupplier.MONTH_DAY_DASH_TIME);
        simpleDateFormat3 = g.y0(DateFormatSupplier.MONTH_DAY_TIME);
    }

    /**
     * Formats epoch milliseconds as month name, day, comma, year, a space and 24-hour time, using
     * the default locale.
     */
    public static final String formatTime(long millis) {
        String formatted = ((SimpleDateFormat) simpleDateFormat3.getValue()).format(new Date(millis));
        Intrinsics.b(formatted, "simpleDateFormat3.format(Date(millis))");
        return formatted;
    }
}
