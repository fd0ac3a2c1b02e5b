/*
 * Abstract base holding an icon view, a text view and a nullable visible flag shared by both;
 * subclasses implement setVisible to store the flag and schedule a rebind that applies it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class VisibilityBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView textView;

    @Nullable
    public Boolean visible;

    public VisibilityBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconImage, AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.textView = textView;
    }

    public abstract void setVisible(@Nullable Boolean visible);
}
