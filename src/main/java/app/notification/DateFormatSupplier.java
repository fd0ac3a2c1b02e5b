/*
 * Builds SimpleDateFormat objects for the lazy fields in DateUtils, each in the default locale at
 * the time of creation. Kind 0 gives a numeric year-month-day. Kinds 1 to 3 write the full month
 * name, then the day, a comma and the year. Kind 2 adds hours and minutes after a dash and kind 3
 * after a space. Any other kind throws NullPointerException.
 */
package app.notification;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DateFormatSupplier extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
    public static final DateFormatSupplier DATE = new DateFormatSupplier(0);
    public static final DateFormatSupplier MONTH_DAY = new DateFormatSupplier(1);
    public static final DateFormatSupplier MONTH_DAY_DASH_TIME = new DateFormatSupplier(2);
    public static final DateFormatSupplier MONTH_DAY_TIME = new DateFormatSupplier(3);

    public final int kind;

    public DateFormatSupplier(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public SimpleDateFormat invoke() {
        switch (this.kind) {
            case 0:
                return new SimpleDateFormat("yyyy-MM-dd",
                        Locale.getDefault());
            case 1:
                return new SimpleDateFormat("MMMM d,yyyy",
                        Locale.getDefault());
            case 2:
                return new SimpleDateFormat("MMMM d,yyyy-HH:mm",
                        Locale.getDefault());
            case 3:
                return new SimpleDateFormat("MMMM d,yyyy HH:mm",
                        Locale.getDefault());
            default:
                throw null;
        }
    }
}
