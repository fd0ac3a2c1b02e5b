/*
 * Feedback form that sends trimmed text and a type id through FeedbackPresenter's model. The
 * chosen type lives in the static selectedType, which FeedbackListActivity writes directly before
 * finishing; onResume copies its name into tvType. Validation errors appear as toasts, and a
 * failed request with status 201 shows the server message. hideLoading treats the end of loading
 * as success and closes the screen.
 */
package com.beldatra.gospel.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;
import com.beldatra.gospel.mvp.BasePresenter;
import com.beldatra.gospel.mvp.presenter.FeedbackPresenter;
import com.beldatra.gospel.net.ErrorBody;
import com.beldatra.gospel.vo.FeedbackBean;

import app.ui.base.BaseActivity;
import app.binding.OfferBinding;
import app.listener.FeedbackClickListener;
import app.listener.OfferInputWatcher;
import app.presenter.BaseModel;
import app.presenter.bridge.FeedbackCallback;
import app.view.callback.LoadingView;


import kotlin.text.StringsKt;
import app.util.AppUtils;

/**
 * 用户点击反馈界面</p>
 */
public final class FeedbackActivity extends BaseActivity implements LoadingView {

    /**
     * Static so the type list can set it without a result Intent; initViews resets it to the first
     * array_feedback entry with id 1.
     */
    public static FeedbackBean selectedType = new FeedbackBean("Subscription", 1);

    /**
     * Trims the input. Blank text shows toast_offer_1 and text over 1000 characters shows
     * toast_offer_2; any such message goes to AppUtils.showToast instead of submitting.
     */
    public static final void submitFeedback(FeedbackActivity activity) {
        OfferBinding binding = (OfferBinding) activity.binding;
        AppCompatEditText etOffer;
        Editable text;
        String input;
        String content;
        // If any step from the binding to the text is null, content is null and is then handled
        // like blank input.
        if (binding != null && (etOffer = binding.etOffer) != null && (text = etOffer.getText()) != null && (input = text.toString()) != null) {
            content = StringsKt.trim(input).toString();
        } else {
            content = null;
        }
        String error;
        if (content != null && !StringsKt.isBlank(content)) {
            if (content.length() <= 1000) {
                // An empty error string marks valid input; the isBlank check below relies on that
                // instead of a separate flag.
                error = "";
            } else {
                error = activity.getString(R.string.toast_offer_2);
            }
        } else {
            error = activity.getString(R.string.toast_offer_1);
        }
        if (StringsKt.isBlank(error)) {
            FeedbackPresenter presenter = (FeedbackPresenter) activity.presenter;
            if (presenter != null) {
                int typeId = selectedType.getTypeId();
                BaseModel model = presenter.model.getValue();
                FeedbackCallback callback = new FeedbackCallback(presenter);
                // Sends the trimmed content, the selected type id and the status 201 that onError
                // checks before showing the server's message.
                BaseModel.loadDataDefault(model, model.serviceApi.pushUserFeedback(content, typeId), callback, null, 201, 4, null);
            }
        } else {
            AppUtils.showToast(error);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void initViews(ViewDataBinding b) {
        OfferBinding binding = (OfferBinding) b;
        TextView tvTitle = binding.tvTitle;
        tvTitle.setText(getString(R.string.title_offer));
        TextView etOffer = binding.etOffer;
        etOffer.addTextChangedListener(new OfferInputWatcher(binding));
        EditText offerInput = binding.etOffer;
        // This filter caps typing at 50 characters.
        offerInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        binding.setClickListener(new FeedbackClickListener(this));
        TextView tvType = binding.tvType;
        // tvType gets the previous static selection before selectedType is reset on the next
        // lines; onResume then overwrites the label with the reset value.
        tvType.setText(selectedType.getTypeName());
        String firstType = getResources().getStringArray(R.array.array_feedback)[0];
        selectedType = new FeedbackBean(firstType, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        OfferBinding binding = (OfferBinding) this.binding;
        if (binding != null) {
            TextView tvType = binding.tvType;
            if (tvType != null) {
                tvType.setText(selectedType.getTypeName());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Intent intent = this.getIntent();
        // Request code 100 with RESULT_OK. A missing "type" extra keeps the current
        // selection.
        if (intent != null && 100 == requestCode && resultCode == RESULT_OK) {
            // The type is read from this activity's own Intent, not from the data argument.
            FeedbackBean type = (FeedbackBean) getIntent().getParcelableExtra("type");
            selectedType = type == null ? selectedType : type;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onError(ErrorBody error, int status) {
        // Other statuses go to BaseActivity's handling.
        if (status == 201) {
            AppUtils.showToast(error.getMsg());
        } else super.onError(error, status);
    }

    /**
     * Ending the load is treated as success. It shows toast_offer_3 through AppUtils.showTip and closes the
     * screen.
     */
    @Override
    public void hideLoading() {
        AppUtils.showTip(getString(R.string.toast_offer_3));
        this.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
