package app.view.callback;

import com.beldatra.gospel.vo.InvitedPersonBean;

import app.presenter.ViewCallback;

import java.util.List;

/**
 * View callback that receives the list of invited persons to display.
 */
public interface InvitedView extends ViewCallback {
    void showInvitedPersons(List<? extends InvitedPersonBean> persons);
}
