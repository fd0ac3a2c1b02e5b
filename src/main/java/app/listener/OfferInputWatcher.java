/*
 * Text watcher for the offer input field. After each edit it writes the field's current character
 * count into the binding's count view. The before-change and on-change hooks are empty, so only
 * afterTextChanged acts.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding.OfferBinding;
import kotlin.jvm.internal.Intrinsics;

public final class OfferInputWatcher implements TextWatcher {
    public final OfferBinding binding;

    public OfferInputWatcher(OfferBinding offerBinding) {
        this.binding = offerBinding;
    }

    @Override public void afterTextChanged(Editable editable) {
        TextView textView = this.binding.tvInputCount;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvOfferInputCount");
        AppCompatEditText appCompatEditText = this.binding.etOffer;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.etOffer");
        // Counts the field's whole text rather than the Editable argument, so typing "abc" shows
        // 3. String.length counts UTF-16 units, so some emoji count as 2.
        textView.setText(String.valueOf(String.valueOf(appCompatEditText.getText()).length()));
    }

    @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
