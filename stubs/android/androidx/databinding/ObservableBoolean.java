/*
 * Stand-in for androidx.databinding.ObservableBoolean of the databinding runtime (not served by
 * any registry); not the real library. A boolean holder that tells its listeners when set() changes
 * the value (the combo rows' selected state).
 */
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {
    private boolean value;

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
