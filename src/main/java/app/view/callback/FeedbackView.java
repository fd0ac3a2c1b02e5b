package app.view.callback;

import com.beldatra.gospel.vo.FeedbackBean;

import app.presenter.ViewCallback;

import java.util.List;

/**
 * Callback through which the presenter hands a list of feedback entries to the view.
 */
public interface FeedbackView extends ViewCallback {
    void showFeedbacks(List<FeedbackBean> feedbacks);
}
