/*
 * Builds VersionUpDialog instances by filling the dialog's Config fields and callback fields, and
 * returns them without showing them. buildVersionUp takes final values. The two static helpers
 * take a mask whose set bits replace arguments with defaults, and then they delegate to
 * buildVersionUp. buildVersionUpWithRes also resolves string resource ids through the context,
 * treating id 0 as an empty string, and turns a color resource into a color int. The dialog's
 * views read the Config only when onContentAttached runs.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.beldatra.gospel.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogFactory {
    /**
     * Shared instance; the static helpers take the factory as an explicit first parameter instead
     * of using it.
     */
    public static final DialogFactory INSTANCE = new DialogFactory();

    /**
     * tip, content and btnText go through setters that throw on null, and subTip, subBtnText and
     * leftBtnText are checked here, so all six texts must be non-null or construction stops with
     * an exception.
     */
    public final VersionUpDialog buildVersionUp(Context context, int logo, String tip, String subTip, String content, String btnText, String subBtnText, String leftBtnText, int btnBg, int leftBtnBg, int leftTextColor, boolean showBtn, boolean showSubBtn, boolean showLeftBtn, boolean showCloseBtn, Function1<? super View, Unit> onOkClick, Function1<? super View, Unit> onSubBtnClick, Function1<? super View, Unit> onCloseClick, Function1<? super View, Unit> onRefreshClick) {
        VersionUpDialog dialog = new VersionUpDialog(context);
        dialog.config.logoRes = logo;
        dialog.setTip(tip);
        // Checked here because subTip is written straight into config without a setter.
        if (subTip == null) {
            Intrinsics.checkNotNullParameter(subTip, "subTip");
            throw null;
        }
        dialog.config.subTip = subTip;
        dialog.setContent(content);
        dialog.setBtnText(btnText);
        if (subBtnText == null) {
            Intrinsics.checkNotNullParameter(subBtnText, "btnText");
            throw null;
        }
        VersionUpDialog.Config config = dialog.config;
        config.subBtnText = subBtnText;
        // btnBg is stored as config.btnColor, which onContentAttached passes to
        // setBackgroundResource.
        config.btnColor = btnBg;
        if (leftBtnText == null) {
            Intrinsics.checkNotNullParameter(leftBtnText, "btnText");
            throw null;
        }
        config.leftBtnText = leftBtnText;
        config.showBtn = showBtn;
        config.showSubBtn = showSubBtn;
        config.showLeftBtn = showLeftBtn;
        // This only sets whether the close image is shown. It does not touch cancel behavior.
        config.showCloseBtn = showCloseBtn;
        // leftBtnBg is a background resource id, but leftTextColor must already be a color int
        // because it goes to setTextColor.
        config.leftBtnColor = leftBtnBg;
        config.leftBtnTextColor = leftTextColor;
        // Any of the four callbacks may be null; VersionUpClickListener then only dismisses the
        // dialog.
        dialog.onBtnClick = onOkClick;
        dialog.onSubBtnClick = onSubBtnClick;
        dialog.onCloseClick = onCloseClick;
        // The refresh callback becomes the left button's callback, which runs for click index 3.
        dialog.onLeftBtnClick = onRefreshClick;
        return dialog;
    }

    /**
     * Each checked bit that is set replaces its argument; when the bit is clear, the argument is
     * used. Example: mask = 256 | 2048 gives the default blue background and showBtn = true,
     * whatever btnBg and showBtn hold. Bits 1, 2, 16 and 32 are never tested, so logo, content and
     * btnText always come from the arguments.
     */
    public static VersionUpDialog buildVersionUpWithRes(DialogFactory factory, Context context, int logo, int tip, int subTip, int content, int btnText, int subBtnText, int leftBtnText, int btnBg, int leftBtnBg, int leftBtnTextColor, boolean showBtn, boolean showSubBtn, boolean showLeftBtn, boolean showCloseBtn, Function1<? super View, Unit> onOkClick, Function1<? super View, Unit> onSubBtnClick, Function1<? super View, Unit> onCloseClick, Function1<? super View, Unit> onLeftBtnClick, int mask) {
        String subTipString;
        String subBtnTextString;
        String tipString;
        int tipRes;
        int subTipRes;
        int subBtnTextRes;
        int leftBtnTextRes;
        int btnBgOrDefault;
        int leftBtnBgOrDefault;
        int leftBtnTextColorOrDefault;
        boolean showBtnOrDefault;
        boolean showSubBtnOrDefault;
        boolean showLeftBtnOrDefault;
        boolean showCloseBtnOrDefault;
        Function1<? super View, Unit> onOkClickOrDefault;
        Function1<? super View, Unit> onLeftBtnClickOrDefault;
        // Bit values of mask select defaults: 4 and 8 zero tip and subTip; 64 and 128 zero the sub
        // and left texts; 256, 512 and 1024 select the default colors; 2048 to 16384 select the
        // flags; 32768, 65536, 131072 and 262144 drop the callbacks. For example, mask = 12 (4 | 8)
        // leaves tip and subTip empty.
        if ((4 & mask) != 0) {
            tipRes = 0;
        } else {
            tipRes = tip;
        }
        if ((8 & mask) != 0) {
            subTipRes = 0;
        } else {
            subTipRes = subTip;
        }
        if ((64 & mask) != 0) {
            subBtnTextRes = 0;
        } else {
            subBtnTextRes = subBtnText;
        }
        if ((128 & mask) != 0) {
            leftBtnTextRes = 0;
        } else {
            leftBtnTextRes = leftBtnText;
        }
        if ((256 & mask) != 0) {
            btnBgOrDefault = R.drawable.shape_circle_blue;
        } else {
            btnBgOrDefault = btnBg;
        }
        if ((512 & mask) != 0) {
            leftBtnBgOrDefault = R.drawable.shape_circle_line_white;
        } else {
            leftBtnBgOrDefault = leftBtnBg;
        }
        // This is a color resource id. It becomes a color int only through getResources().getColor
        // in the final call, so the leftBtnTextColor argument here must be a resource id.
        if ((1024 & mask) != 0) {
            leftBtnTextColorOrDefault = R.color.color_666666;
        } else {
            leftBtnTextColorOrDefault = leftBtnTextColor;
        }
        // The showBtn and showCloseBtn defaults are true, and the sub and left button defaults are
        // false, which matches Config's own defaults.
        if ((2048 & mask) != 0) {
            showBtnOrDefault = true;
        } else {
            showBtnOrDefault = showBtn;
        }
        if ((4096 & mask) != 0) {
            showSubBtnOrDefault = false;
        } else {
            showSubBtnOrDefault = showSubBtn;
        }
        if ((8192 & mask) != 0) {
            showLeftBtnOrDefault = false;
        } else {
            showLeftBtnOrDefault = showLeftBtn;
        }
        if ((16384 & mask) != 0) {
            showCloseBtnOrDefault = true;
        } else {
            showCloseBtnOrDefault = showCloseBtn;
        }
        // The callback bits only null the callback. The control keeps its show flag and still
        // dismisses the dialog on click.
        if ((32768 & mask) != 0) {
            onOkClickOrDefault = null;
        } else {
            onOkClickOrDefault = onOkClick;
        }
        if ((262144 & mask) != 0) {
            onLeftBtnClickOrDefault = null;
        } else {
            onLeftBtnClickOrDefault = onLeftBtnClick;
        }
        // Starts empty, so bit 128 or a leftBtnText of 0 both leave the left text empty.
        String leftBtnTextString = "";
        // An id of 0 is never looked up. A set default bit and a 0 argument both give "", which
        // later hides the tip line because it is blank.
        if (tipRes == 0) {
            tipString = "";
        } else {
            // A nonzero id that does not exist makes getString throw Resources.NotFoundException.
            tipString = context.getString(tipRes);
            Intrinsics.checkNotNullExpressionValue(tipString, "context.getString(tip)");
        }
        if (subTipRes == 0) {
            subTipString = "";
        } else {
            subTipString = context.getString(subTipRes);
            Intrinsics.checkNotNullExpressionValue(subTipString, "context.getString(subTip)");
        }
        // content and btnText have no zero check and are always looked up, so both need real
        // string ids.
        String contentString = context.getString(content);
        Intrinsics.checkNotNullExpressionValue(contentString, "context.getString(content)");
        String btnTextString = context.getString(btnText);
        Intrinsics.checkNotNullExpressionValue(btnTextString, "context.getString(btnText)");
        if (subBtnTextRes == 0) {
            subBtnTextString = "";
        } else {
            subBtnTextString = context.getString(subBtnTextRes);
            Intrinsics.checkNotNullExpressionValue(subBtnTextString, "context.getString(subBtnText)");
        }
        // Only a nonzero id overwrites the empty default assigned above.
        if (leftBtnTextRes != 0) {
            leftBtnTextString = context.getString(leftBtnTextRes);
            Intrinsics.checkNotNullExpressionValue(leftBtnTextString, "context.getString(leftBtnText)");
        }
        // showCloseBtnOrDefault lands in config.showCloseBtn.
        return factory.buildVersionUp(context, logo, tipString, subTipString, contentString, btnTextString, subBtnTextString, leftBtnTextString, btnBgOrDefault, leftBtnBgOrDefault, context.getResources().getColor(leftBtnTextColorOrDefault), showBtnOrDefault, showSubBtnOrDefault, showLeftBtnOrDefault, showCloseBtnOrDefault, onOkClickOrDefault, (65536 & mask) != 0 ? null : onSubBtnClick, (131072 & mask) != 0 ? null : onCloseClick, onLeftBtnClickOrDefault);
    }

    // tip and subTip are "" when their default bit is set
    public static VersionUpDialog buildVersionUpWithText(DialogFactory factory, Context context, int logo, String tip, String subTip, String content, String btnText, String subBtnText, String leftBtnText, int btnBg, int leftBtnBg, int leftBtnTextColor, boolean showBtn, boolean showSubBtn, boolean showLeftBtn, boolean showCloseBtn, Function1<? super View, Unit> onOkClick, Function1<? super View, Unit> onSubBtnClick, Function1<? super View, Unit> onCloseClick, Function1<? super View, Unit> onLeftBtnClick, int mask) {
        // Uses the same mask bits as buildVersionUpWithRes, but the texts are already resolved, so
        // nothing is looked up, and content and btnText pass through unchanged.
        String tipOrDefault = (mask & 4) != 0 ? "" : tip;
        String subTipOrDefault = (mask & 8) != 0 ? "" : subTip;
        String subBtnTextOrDefault = (mask & 64) != 0 ? "" : subBtnText;
        String leftBtnTextOrDefault = (mask & 128) != 0 ? "" : leftBtnText;
        int btnBgOrDefault = (mask & 256) != 0 ? R.drawable.shape_circle_blue : btnBg;
        int leftBtnBgOrDefault = (mask & 512) != 0 ? R.drawable.shape_circle_line_white : leftBtnBg;
        // Bit 1024 gives a parsed color int, so in this method leftBtnTextColor is a color int and
        // not a resource id.
        int leftBtnTextColorOrDefault = (mask & 1024) != 0 ? Color.parseColor("#666666") : leftBtnTextColor;
        // Example: mask = 32768 | 131072 drops onOkClick and onCloseClick, so the main button and
        // the close image only dismiss the dialog.
        return factory.buildVersionUp(context, logo, tipOrDefault, subTipOrDefault, content, btnText, subBtnTextOrDefault, leftBtnTextOrDefault, btnBgOrDefault, leftBtnBgOrDefault, leftBtnTextColorOrDefault, (mask & 2048) != 0 ? true : showBtn,
                (mask & 4096) != 0 ? false : showSubBtn, (mask & 8192) != 0 ? false : showLeftBtn, (mask & 16384) != 0 ? true : showCloseBtn,
                (mask & 32768) != 0 ? null : onOkClick, (mask & 65536) != 0 ? null : onSubBtnClick, (mask & 131072) != 0 ? null : onCloseClick, (mask & 262144) != 0 ? null : onLeftBtnClick);
    }
}
