/*
 * Shared result handler for a task push. It unboxes the code, so a null code throws
 * NullPointerException, and it also throws on a null bean. It does nothing else.
 * TwitterShareReceiver passes it with request code 105.
 */
package com.beldatra.gospel.receiver;

import com.beldatra.gospel.vo.TaskPushBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskPushCallback extends Lambda<Unit> implements Function2<TaskPushBean, Integer, Unit> {

    public static final TaskPushCallback INSTANCE = new TaskPushCallback();

    @Override
    public Unit invoke(TaskPushBean bean, Integer boxedCode) {
        int code = boxedCode.intValue();

        if (bean == null) {
            Intrinsics.checkNotNullParameter(bean, "<anonymous parameter 0>");
        }

        return Unit.INSTANCE;
    }

    public TaskPushCallback() {
        super(2);
    }
}
