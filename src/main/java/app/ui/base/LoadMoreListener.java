/*
 * Forwards the refresh layout's load-more event, with the layout itself, to the owning list
 * activity's onLoadMore.
 */
package app.ui.base;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class LoadMoreListener implements OnLoadMoreListener {
    public final BaseListActivity owner;

    @Override
    public final void onLoadMore(RefreshLayout it) {
        this.owner.onLoadMore(it);
    }

    public LoadMoreListener(BaseListActivity owner) {
        this.owner = owner;
    }
}
