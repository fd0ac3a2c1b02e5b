/*
 * Abstract binding for a row with an icon and a label; the implementation applies both variables.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
  public Drawable mIcon;

  public String mText;

  public IconTextBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setIcon(Drawable icon);

  public abstract void setText(String text);
}
