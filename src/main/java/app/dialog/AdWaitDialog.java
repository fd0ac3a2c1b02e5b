/*
 * Shows a dialog that switches between a wait view and a content area that has a close image. The
 * waiting flag starts true, and setWaiting shows one side and hides the other. onContentAttached
 * finds the views, turns off cancelling, and gives each of the three controls an
 * AdWaitClickListener that runs the matching nullable callback held here. Refresh toggles the
 * state, while the button and the close image dismiss the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldatra.gospel.R;

import app.ui.base.BaseDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdWaitDialog extends BaseDialog {
    public LinearLayout waitLayout;
    public ConstraintLayout contentLayout;
    public ImageView closeImage;
    /**
     * Starts true, but the views keep their layout visibility until setWaiting is first called.
     * AdWaitClickListener reads this flag to invert it on refresh.
     */
    public boolean waiting = true;
    public Function0<Unit> onRefreshClick;
    public Function0<Unit> onCloseClick;
    public Function0<Unit> onBtnClick;

    /**
     * Each view is null-checked, so a call made before onContentAttached only stores the flag.
     * True hides the content and close image and shows the wait view; false does the reverse.
     */
    public final void setWaiting(boolean wait) {
        this.waiting = wait;
        if (wait) {
            ViewGroup content = contentLayout;
            if (content != null) {
                content.setVisibility(View.GONE);
            }
            ImageView close = closeImage;
            if (close != null) {
                close.setVisibility(View.GONE);
            }
            LinearLayout waitView = waitLayout;
            if (waitView != null) {
                waitView.setVisibility(View.VISIBLE);
            }
        } else {
            ViewGroup content = contentLayout;
            if (content != null) {
                content.setVisibility(View.VISIBLE);
            }
            ImageView close = closeImage;
            if (close != null) {
                close.setVisibility(View.VISIBLE);
            }
            LinearLayout waitView = waitLayout;
            if (waitView != null) {
                waitView.setVisibility(View.GONE);
            }
        }
    }

    public AdWaitDialog(Context context) {
        super(context);
    }

    @Override // app.ui.base.BaseDialog
    public int getLayoutId() {
        return R.layout.dialog_ad_wait;
    }

    @Override // app.ui.base.BaseDialog
    public void onContentAttached(FrameLayout root) {
        setCanceledOnTouchOutside(false);
        // With the line above, neither an outside touch nor the back key closes the dialog. Of the
        // wired controls, only the button and the close image dismiss it.
        setCancelable(false);
        this.waitLayout = root.findViewById(R.id.linear_dialogAd_wait);
        this.contentLayout = root.findViewById(R.id.constraint_dialogAd);
        this.closeImage = root.findViewById(R.id.img_dialogAd_close);
        // A missing button or refresh view throws here when its listener is set; only the close
        // image is optional.
        TextView tvBtn = root.findViewById(R.id.tv_dialogAd_btn);
        root.findViewById(R.id.tv_dialogAd_refresh).setOnClickListener(new AdWaitClickListener(0, this));
        tvBtn.setOnClickListener(new AdWaitClickListener(1, this));
        ImageView close = this.closeImage;
        if (close != null) {
            close.setOnClickListener(new AdWaitClickListener(2, this));
        }
    }
}
