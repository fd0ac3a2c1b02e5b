/*
 * Dialog built with the LoadingDialog style and the dialog_loading layout, adding no behavior of
 * its own beyond BaseDialog.
 */
package app.dialog;

import android.content.Context;

import com.beldatra.gospel.R;

import app.ui.base.BaseDialog;

/**
 * 加载弹窗
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }

}
