/*
 * Base dialog that loads a subclass layout into a centred window as wide as the screen minus side
 * margins, with height following the content. onCreate sets the content view from getLayoutId
 * first, so the content frame has a child to centre; it then resizes the window and finally passes
 * the frame to onContentAttached. The one-argument constructor applies DialogBaseTheme.
 */
package app.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.beldatra.gospel.R;

import app.util.AppUtils;

public abstract class BaseDialog extends Dialog {
    public abstract int getLayoutId();

    /**
     * Runs at the end of onCreate, and only when the dialog has a window; the default does
     * nothing.
     */
    public void onContentAttached(FrameLayout container) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getLayoutId());
        Window window = this.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            // Transparent decor, so only the layout's own background shows.
            decorView.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout container = decorView.findViewById(android.R.id.content);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Screen width minus a 32 dp margin on each side.
            attributes.width =
                    ((WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() -
                            AppUtils.dpToPx(32.0F) * 2;
            // WRAP_CONTENT: height follows the content.
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Example: on a 1080 px wide display where 32 dp is 84 px, the width is 1080 - 168 =
            // 912 px.
            window.setAttributes(attributes);
            // The first child is the layout set above; it is centred inside the frame to match the
            // centred window.
            View child = container.getChildAt(0);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) child.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            child.setLayoutParams(layoutParams);
            window.setGravity(Gravity.CENTER);
            this.onContentAttached(container);
        }
    }

    public BaseDialog(Context context) {
        super(context, R.style.DialogBaseTheme);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
