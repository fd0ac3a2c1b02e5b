/*
 * Stand-in for androidx.databinding.DataBindingComponent of the databinding runtime (not served by
 * any registry); not the real library. The app declares no binding adapters that need instances,
 * so the component carries no members; bindings only pass it along (null by default).
 */
package androidx.databinding;

public interface DataBindingComponent {
}
