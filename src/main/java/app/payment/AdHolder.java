/*
 * Holds one process-wide static object of no fixed type, initially null.
 */
package app.payment;

public final class AdHolder {
    public static Object sharedAd;
}
