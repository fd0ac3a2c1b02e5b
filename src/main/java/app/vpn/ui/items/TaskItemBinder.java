/*
 * Binds task-center rows from a TaskBean in three steps: load the logo, style the action button by
 * taskState, then write the description chosen by task_type. The button and description code uses
 * early returns, and some values have no final else, so a state or type outside the listed cases
 * leaves that view unchanged.
 */
package app.vpn.ui.items;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;
import com.beldatra.gospel.vo.TaskBean;

import app.ui.base.BindingAdapter;
import app.binding.TaskItemBaseBinding;

import app.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskItemBinder extends BindingAdapter {
    /**
     * Receives the tapped row's TaskBean through TaskClickListener; when null, taps are ignored.
     */
    public Function1<? super TaskBean, Unit> onClick;

    @Override
    public int getItemLayoutId(ViewGroup parent, int viewType) {
        return R.layout.item_task_center;
    }

    @Override
    public void bind(ViewDataBinding binding, Object item, int position) {
        TaskItemBaseBinding taskItemBaseBinding = (TaskItemBaseBinding) binding;
        TaskBean taskBean = (TaskBean) item;
        String endText;
        int descRes;
        if (taskItemBaseBinding == null) {
            Intrinsics.checkNotNullParameter(taskItemBaseBinding, "binding");
            throw null;
        } else if (taskBean == null) {
            Intrinsics.checkNotNullParameter(taskBean, "model");
            throw null;
        } else {
            String logo = taskBean.logo;
            // With a null logo no request is made and the icon view is left as it is. Otherwise
            // the image uses the reward icon as placeholder and error image, with corners rounded
            // by 7 dp converted to pixels.
            if (logo != null) {
                AppCompatImageView imageView = taskItemBaseBinding.iconImage;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgItemTaskCenter");
                Intrinsics.checkNotNullExpressionValue(logo, "model.logo");
                RequestBuilder<Drawable> request = Glide.with(imageView).load(logo).placeholder(R.drawable.ic_ad_reward).error(R.drawable.ic_ad_reward);
                RoundedCorners roundedCorners = new RoundedCorners(AppUtils.dpToPx(7.0f));
                request.apply(new RequestOptions().transform(roundedCorners)).into(imageView);
            }
            taskItemBaseBinding.setTask(taskBean);
            taskItemBaseBinding.setClickListener(new TaskClickListener(this, taskBean));
            // The button follows taskState. At 0 it uses shape_circle_blue and reads + and the
            // time. At 1 it uses shape_circle_blue_green with task_btn_2 in white. At 2 it uses
            // shape_circle_gray_3 with task_btn_1 in the disabled colour. Any other value changes
            // nothing.
            int taskState = taskBean.taskState;
            String disabledColor = "#B2B8D8";
            if (taskState != 0) {
                if (taskState != 1) {
                    if (taskState == 2) {
                        taskItemBaseBinding.buttonLayout.setBackgroundResource(R.drawable.shape_circle_gray_3);
                        taskItemBaseBinding.buttonText.setText(R.string.task_btn_1);
                        taskItemBaseBinding.buttonText.setTextColor(Color.parseColor(disabledColor));
                    }
                } else {
                    taskItemBaseBinding.buttonLayout.setBackgroundResource(R.drawable.shape_circle_blue_green);
                    taskItemBaseBinding.buttonText.setText(R.string.task_btn_2);
                    taskItemBaseBinding.buttonText.setTextColor(Color.WHITE);
                }
            } else {
                taskItemBaseBinding.buttonLayout.setBackgroundResource(R.drawable.shape_circle_blue);
                TextView buttonText = taskItemBaseBinding.buttonText;
                Intrinsics.checkNotNullExpressionValue(buttonText, "binding.tvItemTaskCenterBtn");
                StringBuilder sb = new StringBuilder();
                sb.append('+');
                sb.append(taskBean.time);
                // For example, a time of 30 gives the label +30.
                buttonText.setText(sb.toString());
                taskItemBaseBinding.buttonText.setTextColor(Color.WHITE);
            }
            TextView descView = taskItemBaseBinding.descText;
            Intrinsics.checkNotNullExpressionValue(descView, "binding.tvItemTaskCenterContent");
            Context context = descView.getContext();
            // task_type 1 and 2 pick a fixed string, and type 1 switches to tasK_share2 once
            // taskState is 2. Type 0 skips that block and reaches the checks below.
            int taskType = taskBean.task_type;
            // descRes holds the description's string resource id. An unknown task_type returns
            // with the description left untouched.
            if (taskType != 0) {
                if (taskType != 1) {
                    if (taskType == 2) {
                        descRes = R.string.ad_watch;
                    } else {
                        return;
                    }
                } else if (taskBean.taskState == 2) {
                    descRes = R.string.tasK_share2;
                } else {
                    descRes = R.string.tasK_share;
                }
                descView.setText(descRes);
                return;
            }
            // For type 0, a completed task (state 2) wins first, then a totalNumber of 0 means no
            // limit, and only otherwise is the remaining count shown.
            if (taskBean.taskState == 2) {
                descView.setText(R.string.task_complete);
                return;
            }
            if (taskBean.totalNumber == 0) {
                descView.setText(R.string.task_unlimit);
                return;
            }
            // The leading space separates the count from the reward label.
            endText = " " + context.getString(R.string.task_reward);
            String remainingText = String.valueOf(taskBean.surplusNumber);
            // Highlight the remaining count, followed by the reward label
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("");
            // Appending an empty string leaves the length at 0, so the coloured span starts at the
            // first character. Example: a surplusNumber of 3 gives a span over [0, 1) and the text
            // 3, followed by a space and the reward label.
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append(remainingText);
            // The span is exclusive at both ends, so endText appended after it does not pick
            // up the colour.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC807")), length, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(endText);
            descView.setText(spannableStringBuilder);
        }
    }
}
