/*
 * Counts seconds down through an inner Handler. Each message with what 0 decrements
 * remainingSeconds and passes the new value to tickListener. While the count is still above zero,
 * the handler posts the next message one second later, and cancelTimer removes any pending message
 * to stop the chain.
 */
package com.beldatra.gospel.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TimerTextView extends AppCompatTextView {
    public int remainingSeconds;
    public TimerHandler handler;

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Handler() with no arguments binds to the constructing thread's Looper, so the ticks run
        // on that thread.
        handler = new TimerHandler();
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
    }

    public final void cancelTimer() {
        handler.removeMessages(0);
    }

    @SuppressLint({"HandlerLeak"})
    public final class TimerHandler extends Handler {
        public Function1<? super Integer, Unit> tickListener;

        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                throw null;
            } else {
                super.handleMessage(msg);
                // For example, starting from 3, the listener receives 2, 1 and 0, and no further
                // message is posted after 0.
                remainingSeconds--;
                Function1 listener = tickListener;
                if (listener != null) {
                    listener.invoke(remainingSeconds);
                }

                if (remainingSeconds > 0) {
                    sendEmptyMessageDelayed(0, 1000L);
                }
            }
        }
    }
}
