/*
 * Stand-in for androidx.databinding.ObservableInt of the databinding runtime (not served by any
 * registry); not the real library. An int holder that tells its listeners when set() changes the
 * value (the app list's selected count).
 */
package androidx.databinding;

public class ObservableInt extends BaseObservable {
    private int value;

    public ObservableInt(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
