/*
 * Handles the skip and fill buttons of FillCodeActivity. Skip logs an event and opens
 * HomeActivity. Fill logs an event, reads and trims the invite code from the et_fillCode_code
 * field and stores it on the activity. It then checks that the code is non-empty and exactly six
 * characters long. On failure it shows a toast naming the broken rule. On success it asks the
 * activity's FillCodePresenter to send the code through its model's serviceApi.fillCode, and a
 * FillCodeCallback on that presenter handles the reply.
 */
package app.listener;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.beldatra.gospel.R;
import com.beldatra.gospel.mvp.presenter.FillCodePresenter;
import com.beldatra.gospel.ui.FillCodeActivity;
import com.beldatra.gospel.ui.HomeActivity;

import java.util.HashMap;

import app.databinding.ViewIds;
import app.payment.StatisticsTracker;
import app.presenter.BaseModel;
import app.presenter.bridge.FillCodeCallback;
import app.auth.FillCodeModel;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class FillCodeClickListener implements View.OnClickListener {
    public final FillCodeActivity activity;

    public FillCodeClickListener(FillCodeActivity fillCodeActivity) {
        this.activity = fillCodeActivity;
    }

    @Override public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(view, "it");
        int id = view.getId();
        if (id == R.id.tv_fillCode_skip) {
            StatisticsTracker.INSTANCE.logEvent("inviteCodeSkip");
            AppUtils.openActivity(this.activity, Reflection.getOrCreateKotlinClass(HomeActivity.class));
        } else if (id == R.id.tv_fillCode_fill) {
            StatisticsTracker.INSTANCE.logEvent("inviteCodeFillIn");
            FillCodeActivity fillCodeActivity = this.activity;
            int codeViewId = ViewIds.et_fillCode_code;
            // The activity's view cache is created on first use, so the lookup below always has a
            // map to read and fill.
            if (fillCodeActivity.viewCache == null) {
                fillCodeActivity.viewCache = new HashMap<>();
            }
            View codeView = (View) fillCodeActivity.viewCache.get(codeViewId);
            // The first tap finds the field with findViewById and stores it, and later taps reuse
            // the cached view.
            if (codeView == null) {
                codeView = fillCodeActivity.findViewById(codeViewId);
                fillCodeActivity.viewCache.put(codeViewId, codeView);
            }
            AppCompatEditText appCompatEditText = (AppCompatEditText) codeView;
            Intrinsics.checkNotNullExpressionValue(appCompatEditText, "et_fillCode_code");
            Editable text = appCompatEditText.getText();
            // Trimming lets a code typed with surrounding spaces pass. For example, " ABC123 " is
            // stored as ABC123, of length 6.
            fillCodeActivity.inviteCode = String.valueOf(text != null ? StringsKt.trim(text) : null);
            boolean isEmpty = this.activity.inviteCode.length() == 0;
            FillCodeActivity checkedActivity = this.activity;
            String hint;
            // The hint doubles as the check result. Empty input gives the empty-code message,
            // length 6 gives an empty hint, and any other length, such as 5 or 7, gives the length
            // message.
            if (isEmpty) {
                hint = checkedActivity.getString(R.string.toast_fill_null);
                Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.toast_fill_null)");
            } else if (checkedActivity.inviteCode.length() == 6) {
                hint = "";
            } else {
                hint = this.activity.getString(R.string.toast_fill_length);
                Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.toast_fill_length)");
            }
            // a blank hint means the code passed the checks
            if (!StringsKt.isBlank(hint)) {
                AppUtils.showToast(hint);
                return;
            }
            FillCodeActivity submittingActivity = this.activity;
            FillCodePresenter fillCodePresenter = (FillCodePresenter) submittingActivity.presenter;
            // With no presenter attached, a valid code is neither sent nor reported with a toast.
            if (fillCodePresenter != null) {
                String code = submittingActivity.inviteCode;
                if (code == null) {
                    Intrinsics.checkNotNullParameter(code, "code");
                    throw null;
                }
                BaseModel model = fillCodePresenter.model.getValue();
                FillCodeCallback callback = new FillCodeCallback(fillCodePresenter);
                // The fillCode request is handed to the model together with the callback, which
                // receives the result on the presenter.
                BaseModel.loadDataDefault(model, model.serviceApi.fillCode(code), callback, null, 0, 12, null);
            }
        }
    }
}
