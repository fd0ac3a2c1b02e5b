/*
 * On a click, gives a PopupClickListener in pair.first the popup, runs pair.first as a
 * View.OnClickListener, then dismisses the popup. A null pair.first goes straight to the
 * dismissal.
 */
package app.popup;

import android.util.Pair;
import android.view.View;

import razerdp.widget.QuickPopup;

/**
 * 点击事件包装类
 */
public class PopupClickWrapper implements View.OnClickListener {
    public final QuickPopup popup;
    public final Pair pair;

    public PopupClickWrapper(QuickPopup popup, Pair pair) {
        this.popup = popup;
        this.pair = pair;
    }

    @Override
    public void onClick(View v) {
        if(pair.first!=null) {
            if (pair.first instanceof PopupClickListener) {
                ((PopupClickListener) pair.first).popup = popup;
            }
            ((View.OnClickListener) pair.first).onClick(v);
        }
        popup.dismiss();
    }
}
