/*
 * Base screen that binds its layout, attaches a presenter to the lifecycle, optionally installs a
 * back-arrow toolbar, and shares one loading dialog across overlapping requests. onCreate
 * registers the activity with ActivityStack, binds the layout from getLayoutId, creates the
 * presenter, sets up the toolbar, and only then calls initViews, so subclasses get a bound layout
 * and a ready presenter there. onLoadStart and onLoadEnd count pending loads so the dialog stays
 * up until the last one ends. onError toasts server messages except for a few silent codes.
 * onDestroy unregisters the activity and dismisses and clears the dialog.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialog.LoadingDialog;
import app.notification.ActivityStack;
import app.presenter.ViewCallback;
import app.util.AppUtils;
import com.beldatra.gospel.R;
import com.beldatra.gospel.mvp.BasePresenter;
import com.beldatra.gospel.net.ErrorBody;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public abstract class BaseActivity extends AppCompatActivity implements ViewCallback {
    /**
     * Built on the first getDialogRef call, with this activity as the dialog's context; every
     * later call returns the same reference.
     */
    public final Lazy<WeakReference<LoadingDialog>> dialogRef;
    // Holds the dialog strongly, so that dialogRef keeps it until onDestroy clears it.
    public LoadingDialog loadingDialog;
    public BasePresenter presenter;
    public ViewDataBinding binding;
    public HashMap viewCache;
    // Number of pending requests that keep the loading dialog open.
    public volatile int loadingCount;

    public final WeakReference<LoadingDialog> getDialogRef() {
        return this.dialogRef.getValue();
    }

    /**
     * Called in onCreate once the layout is bound; if it returns null, no lifecycle observer is
     * added.
     */
    public abstract BasePresenter createPresenter();

    /**
     * Runs after toolbar setup, with the binding that DataBindingUtil returned.
     */
    public abstract void initViews(ViewDataBinding binding);

    public abstract int getLayoutId();

    /**
     * Called only when onCreate installs toolbar_common as the action bar; title is
     * tv_title_common inside it, or null if that view is missing.
     */
    public void initToolbar(Toolbar toolbar, AppCompatTextView title) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with removeActivity in onDestroy.
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        int layoutId = this.getLayoutId();
        ViewDataBinding binding = DataBindingUtil.setContentView(this, layoutId);
        this.binding = binding;
        // Lets LiveData bound in the layout update with this activity's lifecycle.
        binding.setLifecycleOwner(this);
        this.presenter = this.createPresenter();
        // The toolbar is set up only when the theme supplies no action bar of its own.
        if (this.getSupportActionBar() == null) {
            Toolbar toolbar = this.findViewById(R.id.toolbar_common);
            if (toolbar != null) {
                toolbar.setNavigationIcon(R.drawable.ic_back);
                AppCompatTextView title = toolbar.findViewById(R.id.tv_title_common);
                this.setSupportActionBar(toolbar);
                ActionBar supportActionBar =
                        this.getSupportActionBar();
                if (supportActionBar != null) {
                    // The empty title hides the default text, so the layout's own title view,
                    // filled through initToolbar, is the only title shown.
                    supportActionBar.setTitle("");
                }

                supportActionBar =
                        this.getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
                this.initToolbar(toolbar, title);
            }
        }

        this.initViews(binding);
        BasePresenter presenter = this.presenter;
        if (presenter != null) {
            // Added after initViews, so the presenter gets lifecycle events from here on.
            this.getLifecycle().addObserver(presenter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onLoadStart(int code) {
        // Codes below 200 touch neither the dialog nor the count, and onLoadEnd applies the same
        // test, so starts and ends stay paired; code 100 returns here, code 200 is counted.
        if (code < 200) {
            return;
        }

        // The first call here creates the dialog through dialogRef.
        LoadingDialog dialog = this.getDialogRef().get();
        if (dialog != null) {
            // Shown only on the step from zero to one pending load. The count still rises when the
            // dialog is gone (after onDestroy), so onLoadEnd stays balanced.
            if (!dialog.isShowing() && this.loadingCount == 0) {
                dialog = this.getDialogRef().get();
                if (dialog != null) {
                    dialog.show();
                }
            }
        }

        // Example: two requests start; the count goes from 0 to 1 and shows the dialog, then from
        // 1 to 2 with no change.
        this.loadingCount = this.loadingCount + 1;
    }

    @Override
    public void onLoadEnd(int code) {
        if (code < 200) {
            return;
        }

        // The count drops before the check: with two pending loads, the first end leaves 1 and
        // keeps the dialog, and the second reaches 0 and dismisses it.
        this.loadingCount = this.loadingCount - 1;
        LoadingDialog dialog =
                this.getDialogRef().get();
        if (dialog != null) {
            if (dialog.isShowing() && this.loadingCount == 0) {
                dialog =
                        this.getDialogRef().get();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        // The dialog is dismissed before the activity goes away; getDialogRef here also creates it
        // if no load ever ran.
        LoadingDialog dialog = this.getDialogRef().get();
        if (dialog != null) {
            dialog.dismiss();
        }
        // After this, get() returns null, so later onLoadStart and onLoadEnd calls only change the
        // count.
        this.getDialogRef().clear();
        super.onDestroy();
    }

    public BaseActivity() {
        this.dialogRef = LazyKt.lazy(new Function0<WeakReference<LoadingDialog>>() {
            @Override
            public WeakReference<LoadingDialog> invoke() {
                // Also stored in the field, because a WeakReference alone would let the dialog be
                // collected.
                loadingDialog = new LoadingDialog(BaseActivity.this);
                return new WeakReference<>(loadingDialog);
            }
        });
    }

    @Override
    public void onError(ErrorBody errorBody, int errorCode) {
        String msg;
        // The choice rests on the body's own code; errorCode is not read here.
        switch (errorBody.getCode()) {
            // These codes show no message.
            case -1:
            case 400002:
            case 400003:
            case 400011:
            case 400013:
                return;
            default:
                // Any other code shows the body's message as a toast.
                msg = errorBody.getMsg();
                AppUtils.showToast(msg);
        }
    }

    /**
     * Looks up a view by id once and reuses it afterwards; a missing view is stored as null, so
     * the next call searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
