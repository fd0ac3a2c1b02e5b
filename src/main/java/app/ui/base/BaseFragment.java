package app.ui.base;

import androidx.fragment.app.Fragment;

import app.dialog.LoadingDialog;
import app.presenter.ViewCallback;
import app.util.AppUtils;
import com.beldatra.gospel.net.ErrorBody;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.lang.ref.WeakReference;

/**
 * Fragment form of the loading-count and error handling in BaseActivity, without binding or
 * presenter.
 */
public class BaseFragment extends Fragment implements ViewCallback {
    public final Lazy<WeakReference<LoadingDialog>> dialogRef;
    // Holds the dialog strongly, so that dialogRef keeps it for the fragment's lifetime.
    public LoadingDialog loadingDialog;
    // Number of pending requests that keep the loading dialog open.
    public volatile int loadingCount;

    public final WeakReference<LoadingDialog> getDialogRef() {
        return this.dialogRef.getValue();
    }

    @Override
    public void onLoadStart(int code) {
        // Codes below 200 are ignored here and in onLoadEnd; start and end need matching codes to
        // keep loadingCount balanced.
        if (code < 200) {
            return;
        }

        LoadingDialog dialog = this.getDialogRef().get();
        if (dialog != null) {
            // Shown only on the step from zero to one pending load.
            if (!dialog.isShowing() && this.loadingCount == 0) {
                dialog = this.getDialogRef().get();
                if (dialog != null) {
                    dialog.show();
                }
            }
        }


        this.loadingCount = this.loadingCount + 1;
    }

    @Override
    public void onLoadEnd(int code) {
        if (code < 200) {
            return;
        }

        // Dismissed only when the count returns to zero.
        this.loadingCount = this.loadingCount - 1;
        LoadingDialog dialog = this.getDialogRef().get();
        if (dialog != null) {
            if (dialog.isShowing() && this.loadingCount == 0) {
                dialog = this.getDialogRef().get();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    public BaseFragment() {
        this.dialogRef = LazyKt.lazy(new Function0<WeakReference<LoadingDialog>>() {
            @Override
            public WeakReference<LoadingDialog> invoke() {
                loadingDialog = new LoadingDialog(BaseFragment.this.requireContext());
                return new WeakReference<>(loadingDialog);
            }
        });
    }

    @Override
    public void onError(ErrorBody errorBody, int errorCode) {
        String msg;
        // Codes listed below end silently; any other code passes its message to AppUtils.showToast.
        switch (errorBody.getCode()) {
            // These codes show no message.
            case -1:
            case 400002:
            case 400003:
            case 400011:
            case 400013:
                return;
            default:
                msg = errorBody.getMsg();
                AppUtils.showToast(msg);
        }
    }
}
