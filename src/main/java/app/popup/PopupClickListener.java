/*
 * A click listener whose popup field is set before each click, so that handleClick receives the
 * popup the click came from.
 */
package app.popup;

import android.view.View;

import razerdp.widget.QuickPopup;

/**
 * 点击PopupWindow的监听器，用于获取当前点击事件popupWindow的对象
 */
public abstract class PopupClickListener implements View.OnClickListener {
    public QuickPopup popup;

    @Override
    @Deprecated
    public void onClick(View v) {
        handleClick(popup, v);
    }

    public abstract void handleClick(QuickPopup popup, View v);

}
