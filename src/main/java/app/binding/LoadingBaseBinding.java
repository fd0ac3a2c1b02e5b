package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Splash screen (activity_splash): the logo and the "Loading" text that LoadingDotsListener
 * animates. The layout has no variables.
 */
public abstract class LoadingBaseBinding extends ViewDataBinding {

  public final AppCompatImageView logoImage;

  public final AppCompatTextView loadingText;

  public LoadingBaseBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView logoImage, AppCompatTextView loadingText) {
    super(bindingComponent, root, localFieldCount);
    this.logoImage = logoImage;
    this.loadingText = loadingText;
  }
}
