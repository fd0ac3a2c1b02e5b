/*
 * Forwards the refresh layout's pull-to-refresh event, with the layout itself, to the owning list
 * activity's onRefresh.
 */
package app.ui.base;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RefreshListener implements OnRefreshListener {
    public final BaseListActivity owner;

    @Override
    public final void onRefresh(RefreshLayout it) {
        this.owner.onRefresh(it);
    }

    public RefreshListener(BaseListActivity owner) {
        this.owner = owner;
    }
}
