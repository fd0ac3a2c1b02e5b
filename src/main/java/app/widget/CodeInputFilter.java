package app.widget;

import android.text.InputFilter;

/**
 * Input filter of the invitation-code field: at most 6 characters, the length
 * FillCodeClickListener accepts.
 */
public final class CodeInputFilter extends InputFilter.LengthFilter {

    public CodeInputFilter() {
        super(6);
    }
}
