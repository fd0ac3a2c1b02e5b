/*
 * Stand-in for androidx.databinding.adapters.TextViewBindingAdapter of the databinding adapters
 * library (not served by any registry); not the real library. Only setText, which the bindings
 * call for every android:text they bind.
 */
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /**
     * Sets the text unless the view already shows the same characters, so a rebind with an equal
     * value keeps the cursor and selection. Null counts as empty.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old) {
            return;
        }
        boolean newEmpty = text == null || text.length() == 0;
        boolean oldEmpty = old == null || old.length() == 0;
        if (newEmpty && oldEmpty) {
            return;
        }
        if (!newEmpty && !oldEmpty) {
            if (text instanceof Spanned) {
                if (text.equals(old)) {
                    return;
                }
            } else if (text.toString().contentEquals(old)) {
                return;
            }
        }
        view.setText(text);
    }
}
