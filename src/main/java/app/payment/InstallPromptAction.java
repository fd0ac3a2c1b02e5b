/*
 * A stateless singleton action that shows a tip asking the user to install Facebook; ShareHelper
 * runs it when its share dialog cannot be shown.
 */
package app.payment;

import kotlin.jvm.internal.Lambda;

import app.util.AppUtils;

public final class InstallPromptAction extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit>
{
    public static final InstallPromptAction INSTANCE;

    @Override
    public kotlin.Unit invoke() {
        AppUtils.showTip("Please install Facebook first");
        return kotlin.Unit.INSTANCE;
    }

    static {
        INSTANCE = new InstallPromptAction();
    }

    public InstallPromptAction() {
        super(0);
    }
}
