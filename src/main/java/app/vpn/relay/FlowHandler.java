/*
 * Keeps running byte counts of traffic in both directions and publishes them once a second from an
 * Android Handler. Senders post what=0 (up) or what=1 (down) with a byte count in arg1. A what=2
 * message copies the totals into a snapshot, posts it to AppStateStore.flowInfo, resets the
 * counter and schedules the next what=2.
 */
package app.vpn.relay;

import android.os.Handler;
import android.os.Message;

import com.beldatra.gospel.vo.FlowBean;

import app.payment.AppStateStore;

/**
 * 流量统计工具类
 * 用于统计上下行流量
 *
 */
public final class FlowHandler extends Handler {
    /**
     * Accumulates bytes since the last publish; it is updated only in handleMessage, which runs
     * one message at a time on the handler's looper, so the read-add-set steps need no locking.
     */
    public final kotlin.Lazy<FlowBean> flowCounter = kotlin.LazyKt.lazy(FlowBeanFactory.COUNTER_FACTORY);
    /**
     * The same snapshot instance is posted on every tick, so observers see its fields overwritten
     * on the next tick.
     */
    public final kotlin.Lazy<FlowBean> flowSnapshot = kotlin.LazyKt.lazy(FlowBeanFactory.SNAPSHOT_FACTORY);

    public final FlowBean getFlowCounter() {
        return this.flowCounter.getValue();
    }

    public final FlowBean getFlowSnapshot() {
        return this.flowSnapshot.getValue();
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
        case 0:
            // Example: two what=0 messages with arg1 1500 and 40 raise upFlow by 1540 before the
            // next publish.
            this.getFlowCounter().setUpFlow(this.getFlowCounter().getUpFlow() + msg.arg1);
            break;
        case 1:
            this.getFlowCounter().setDownFlow(this.getFlowCounter().getDownFlow() + msg.arg1);
            break;
        case 2:
            this.getFlowSnapshot().setUpFlow(this.getFlowCounter().getUpFlow());
            this.getFlowSnapshot().setDownFlow(this.getFlowCounter().getDownFlow());
            FlowBean flow = this.getFlowSnapshot();

            AppStateStore.flowInfo.postValue(flow);
            // The reset comes after the copy, so the posted snapshot keeps this second's totals.
            this.getFlowCounter().reset();
            // publish the counted traffic again in one second
            this.sendEmptyMessageDelayed(2, 1000L);
        }

    }

    /**
     * Supplies the initial FlowBean for each lazy field: index 0 backs the counter and index 1 the
     * snapshot, both starting at (0, 0).
     */
    public static final class FlowBeanFactory extends kotlin.jvm.internal.Lambda<FlowBean> implements kotlin.jvm.functions.Function0<FlowBean> {
        public static final FlowHandler.FlowBeanFactory COUNTER_FACTORY;
        public static final FlowHandler.FlowBeanFactory SNAPSHOT_FACTORY;
        public final int index;

        @Override
        public final FlowBean invoke() {
            switch(this.index) {
            case 0:
                return new FlowBean(0, 0);
            case 1:
                return new FlowBean(0, 0);
            default:
                throw null;
            }
        }

        public FlowBeanFactory(int index) {
            super(0);
            this.index = index;
        }

        static {
            COUNTER_FACTORY = new FlowHandler.FlowBeanFactory(0);
            SNAPSHOT_FACTORY = new FlowHandler.FlowBeanFactory(1);
        }
    }
}
