/*
 * Ties a Facebook login flow to an activity and to optional LoginCallbacks, which
 * FacebookLoginResultCallback reports to while reading the activity for localized toast text. Sign
 * is a value type for the result: the sign-in token, the provider name and a user id, with equals,
 * hashCode and toString over all three.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import com.facebook.CallbackManager;

public final class FacebookLoginHelper
{
    public CallbackManager callbackManager;
    public final Activity activity;
    /**
     * This may stay null; every report checks it first, so results are dropped while no callbacks
     * are set.
     */
    public LoginCallbacks callbacks;

    public FacebookLoginHelper(final Activity activity) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
        this.activity = activity;
    }

    public static final class Sign
    {
        public final String provider;
        public final String signID;
        public final String userID;

        // Bit 4 of the mask selects the default (empty) userID.
        public Sign(final String signID, final String provider, final String userID, final int mask) {
            String user;
            // Callers must include 0x4 in mask; without it user stays null and the check below
            // throws.
            if ((mask & 0x4) != 0x0) {
                user = "";
            } else {
                user = null;
            }
            if (user == null) {
                Intrinsics.checkNotNullParameter(user, "userID");
                throw null;
            }
            // signID and provider are not null-checked, and hashCode and equals below accept null
            // for them.
            this.signID = signID;
            this.provider = provider;
            this.userID = user;
        }

        @Override
        public String toString() {
            final StringBuilder builder = new StringBuilder();
            builder.append("Sign(signID=");
            builder.append(this.signID);
            builder.append(", provider=");
            builder.append(this.provider);
            builder.append(", userID=");
            return builder.append(this.userID).append(")").toString();
        }

        @Override
        public int hashCode() {
            final String signID = this.signID;
            int hashCode;
            if (signID != null) {
                hashCode = signID.hashCode();
            } else {
                hashCode = 0;
            }
            final String provider = this.provider;
            int hashCode2;
            if (provider != null) {
                hashCode2 = provider.hashCode();
            } else {
                hashCode2 = 0;
            }
            final String user = this.userID;
            // Standard 31-based combination with 0 for a null field; for example, three null
            // fields give (0*31+0)*31+0 = 0.
            return (hashCode * 31 + hashCode2) * 31 + (user != null ? user.hashCode() : 0);
        }

        @Override
        public boolean equals(final Object o) {
            // Uses the null-safe areEqual on the same three fields as hashCode, so equal Signs
            // always hash alike.
            return this == o || (o instanceof Sign && Intrinsics.areEqual(this.signID, ((Sign) o).signID) && Intrinsics.areEqual(this.provider, ((Sign) o).provider) && Intrinsics.areEqual(this.userID, ((Sign) o).userID));
        }
    }

    /**
     * In FacebookLoginResultCallback, showToast code 1 means a general error, 2 a timeout and 3 a
     * cancel.
     */
    public interface LoginCallbacks
    {
        void onLoginSuccess(final Sign sign);

        void onCancel();

        /**
         * message can be null, because FacebookLoginResultCallback passes the error's message as
         * is.
         */
        void showToast(final String message, final int code);
    }
}
