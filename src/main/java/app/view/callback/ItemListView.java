package app.view.callback;

import app.notification.AppInfo;
import app.presenter.ViewCallback;

import java.util.List;

/**
 * View callback that receives a list of AppInfo items to display.
 */
public interface ItemListView extends ViewCallback {
    void showItems(List<? extends AppInfo> items);
}
