/*
 * Shows a dialog that switches between a wait view and a content area with a close image, holding
 * one optional button callback. setWaiting shows one side and hides the other. onContentAttached
 * finds the views, turns off cancelling, and wires the button to run onBtnClick and then invert
 * waiting, and the close image to dismiss the dialog.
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

/**
 * 等待支付
 */
public final class PayWaitDialog extends BaseDialog {
    public LinearLayout waitLayout;
    public ConstraintLayout contentLayout;
    public ImageView closeImage;
    /**
     * Starts true, but the views are not changed until setWaiting first runs; each button click
     * inverts the flag.
     */
    public boolean waiting = true;
    public Function0<Unit> onBtnClick;


    /**
     * The null checks let this run before onContentAttached, in which case only the flag is
     * stored. Example: with waiting = true, a button click calls setWaiting(false), which shows
     * the content and close image and hides the wait view.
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

    public PayWaitDialog(Context context) {
        super(context);
    }

    @Override // app.ui.base.BaseDialog
    public int getLayoutId() {
        return R.layout.dialog_pay_wait;
    }

    @Override // app.ui.base.BaseDialog
    public void onContentAttached(FrameLayout root) {
        setCanceledOnTouchOutside(false);
        // Outside touches and the back key cannot close the dialog; of the wired controls, only
        // the close image dismisses it.
        setCancelable(false);
        this.waitLayout = root.findViewById(R.id.linear_dialogPay_wait);
        this.contentLayout = root.findViewById(R.id.constraint_dialogPay);
        this.closeImage = root.findViewById(R.id.img_dialogPay_close);
        // A missing button view throws here, while a missing close image is skipped below.
        root.findViewById(R.id.tv_dialogPay_btn).setOnClickListener(new PayWaitClickListener(0, this));
        ImageView close = this.closeImage;
        if (close != null) {
            close.setOnClickListener(new PayWaitClickListener(1, this));
        }
    }
}
