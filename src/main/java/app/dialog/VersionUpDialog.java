/*
 * Shows a configurable dialog whose texts, backgrounds, colors, control visibility and cancel
 * behavior all come from one Config object. Callers such as DialogFactory fill config and the four
 * nullable callbacks before the views exist. onContentAttached then copies config into the views,
 * hides blank tip lines and controls whose flags are off, and gives each control a
 * VersionUpClickListener. A click on a control runs the matching callback and dismisses the
 * dialog. Config also provides value equality and a hash over all of its fields.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldatra.gospel.R;

import app.ui.base.BaseDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VersionUpDialog extends BaseDialog {
    /**
     * The reference is final but its fields are public and mutable; the constructor fills it with
     * every default, so all six texts start as empty strings.
     */
    public final Config config;
    /**
     * onBtnClick runs for the main button, onSubBtnClick for the sub button, onLeftBtnClick for
     * the left view and onCloseClick for the close image; each may stay null.
     */
    public Function1<? super View, Unit> onBtnClick;
    public Function1<? super View, Unit> onCloseClick;
    public Function1<? super View, Unit> onSubBtnClick;
    public Function1<? super View, Unit> onLeftBtnClick;

    /**
     * Throws on null, so config.tip stays a real string for the blank check in onContentAttached.
     */
    public final void setTip(String tip) {
        if (tip != null) {
            this.config.tip = tip;
        } else {
            Intrinsics.checkNotNullParameter(tip, "tip");
            throw null;
        }
    }

    /**
     * Same null rule as setTip. content has no blank check, so an empty content still leaves its
     * text view visible but empty.
     */
    public final void setContent(String content) {
        if (content != null) {
            this.config.content = content;
        } else {
            Intrinsics.checkNotNullParameter(content, "content");
            throw null;
        }
    }

    /**
     * The text goes to the main button, which is shown only while config.showBtn is true.
     */
    public final void setBtnText(String btnText) {
        if (btnText != null) {
            this.config.btnText = btnText;
        } else {
            Intrinsics.checkNotNullParameter(btnText, "btnText");
            throw null;
        }
    }

    public VersionUpDialog(Context context) {
        super(context);
        if (context != null) {
            // Every field starts at its Config default: the ic_exit logo, empty texts, the blue
            // and white-line backgrounds, the #666666 left text color, main button and close image
            // shown, sub and left buttons hidden, and no cancelling.
            this.config = new Config(0, null, null, null, null, null, null, 0, 0, 0, false, false, false, false, false, 32767);
        } else {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
    }

    @Override // app.ui.base.BaseDialog
    public int getLayoutId() {
        return R.layout.dialog_version_up;
    }

    @Override // app.ui.base.BaseDialog
    public void onContentAttached(FrameLayout root) {
        // One flag controls both outside-touch and back-key cancelling. DialogFactory never sets
        // it, so dialogs built there keep the false default.
        setCanceledOnTouchOutside(this.config.canCancelByOutside);
        setCancelable(this.config.canCancelByOutside);
        // The layout must contain all eight views. A missing one throws either at a
        // checkNotNullExpressionValue call or at its first use, such as imgLogo or tvLeftBtn.
        ImageView imgClose = root.findViewById(R.id.img_dialogUp_close);
        TextView tvBtn = root.findViewById(R.id.tv_dialogUp_btn);
        ImageView imgLogo = root.findViewById(R.id.img_dialogUp_logo);
        TextView tvTip = root.findViewById(R.id.tv_dialogUp_title);
        TextView tvSubTip = root.findViewById(R.id.tv_dialogUp_version);
        TextView tvContent = root.findViewById(R.id.tv_dialogUp_content);
        TextView tvSubBtn = root.findViewById(R.id.tv_dialogUp_subBtn);
        TextView tvLeftBtn = root.findViewById(R.id.tv_dialogUp_refresh);
        // logoRes, btnColor and leftBtnColor are resource ids, while leftBtnTextColor is a color
        // int passed to setTextColor.
        imgLogo.setImageResource(this.config.logoRes);
        Intrinsics.checkNotNullExpressionValue(tvBtn, "tvBtn");
        tvBtn.setText(this.config.btnText);
        Intrinsics.checkNotNullExpressionValue(tvTip, "tvTip");
        tvTip.setText(this.config.tip);
        Intrinsics.checkNotNullExpressionValue(tvSubTip, "tvSubTip");
        tvSubTip.setText(this.config.subTip);
        Intrinsics.checkNotNullExpressionValue(tvContent, "tvContent");
        tvContent.setText(this.config.content);
        tvBtn.setBackgroundResource(this.config.btnColor);
        tvLeftBtn.setBackgroundResource(this.config.leftBtnColor);
        Intrinsics.checkNotNullExpressionValue(tvSubBtn, "tvSubBtn");
        tvSubBtn.setText(this.config.subBtnText);
        Intrinsics.checkNotNullExpressionValue(tvLeftBtn, "tvLeftBtn");
        tvLeftBtn.setText(this.config.leftBtnText);
        tvLeftBtn.setTextColor(this.config.leftBtnTextColor);
        // A tip line is hidden when its text is empty or only whitespace, so the empty tip given
        // by a factory default bit hides that line.
        if (StringsKt.isBlank(this.config.tip)) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setVisibility(View.VISIBLE);
        }
        if (StringsKt.isBlank(this.config.subTip)) {
            tvSubTip.setVisibility(View.GONE);
        } else {
            tvSubTip.setVisibility(View.VISIBLE);
        }
        // Each show flag maps directly to VISIBLE or GONE. A GONE control still gets its listener
        // below but cannot be clicked.
        if (this.config.showBtn) {
            tvBtn.setVisibility(View.VISIBLE);
        } else {
            tvBtn.setVisibility(View.GONE);
        }
        boolean showCloseBtn = this.config.showCloseBtn;
        Intrinsics.checkNotNullExpressionValue(imgClose, "imgClose");
        if (showCloseBtn) {
            imgClose.setVisibility(View.VISIBLE);
        } else {
            imgClose.setVisibility(View.GONE);
        }
        if (this.config.showSubBtn) {
            tvSubBtn.setVisibility(View.VISIBLE);
        } else {
            tvSubBtn.setVisibility(View.GONE);
        }
        if (this.config.showLeftBtn) {
            tvLeftBtn.setVisibility(View.VISIBLE);
        } else {
            tvLeftBtn.setVisibility(View.GONE);
        }
        // Each index here must match a case in VersionUpClickListener: 0 close, 1 main, 2 sub, 3
        // left.
        imgClose.setOnClickListener(new VersionUpClickListener(0, this));
        tvBtn.setOnClickListener(new VersionUpClickListener(1, this));
        tvSubBtn.setOnClickListener(new VersionUpClickListener(2, this));
        tvLeftBtn.setOnClickListener(new VersionUpClickListener(3, this));
    }

    /**
     * Mutable holder for every setting onContentAttached applies, written directly by
     * DialogFactory and compared and hashed by value.
     */
    public static final class Config {
        public int btnColor;
        public String btnText;
        /**
         * Feeds both setCanceledOnTouchOutside and setCancelable.
         */
        public boolean canCancelByOutside;
        public String content;
        public int leftBtnColor;
        public String leftBtnText;
        /**
         * A resolved color int, unlike btnColor and leftBtnColor, which hold background resource
         * ids.
         */
        public int leftBtnTextColor;
        public int logoRes;
        public boolean showBtn;
        public boolean showCloseBtn;
        public boolean showLeftBtn;
        public boolean showSubBtn;
        public String subBtnText;
        public String subTip;
        public String tip;

        /**
         * Uses mask 32767, the same all-defaults state that VersionUpDialog's constructor uses.
         */
        public Config() {
            this(0, null, null, null, null, null, null, 0, 0, 0, false, false, false, false, false, 32767);
        }

        @Override // java.lang.Object
        public String toString() {
            // Prints all fifteen fields in a fixed order under the label Build.
            return "Build(logo=" + this.logoRes + ", tip=" + this.tip + ", subTip=" + this.subTip + ", content=" + this.content + ", btnText=" + this.btnText + ", subBtnText=" + this.subBtnText + ", leftBtnText=" + this.leftBtnText + ", btnColor=" + this.btnColor + ", leftBtnColor=" + this.leftBtnColor + ", leftBtnTextColor=" + this.leftBtnTextColor + ", showBtn=" + this.showBtn + ", showCloseBtn=" + this.showCloseBtn + ", showSubBtn=" + this.showSubBtn + ", showLeftBtn=" + this.showLeftBtn + ", canCancelByOutside=" + this.canCancelByOutside + ")";
        }

        // The string arguments are not used: each text is "" when its default bit is set, otherwise null
        public Config(int logoRes, String tip, String subTip, String content, String btnText, String subBtnText, String leftBtnText, int btnColor, int leftBtnColor, int leftBtnTextColor, boolean showBtn, boolean showCloseBtn, boolean showSubBtn, boolean showLeftBtn, boolean canCancelByOutside, int mask) {
            boolean canCancelByOutsideOrDefault;
            String tipOrDefault;
            String subTipOrDefault;
            String contentOrDefault;
            String btnTextOrDefault;
            String subBtnTextOrDefault;
            String leftBtnTextOrDefault;
            int btnColorOrDefault;
            int leftBtnColorOrDefault;
            int leftBtnTextColorOrDefault;
            boolean showBtnOrDefault;
            boolean showCloseBtnOrDefault;
            boolean showSubBtnOrDefault;
            boolean showLeftBtnOrDefault;
            // Bit values of mask select defaults: 1 is the logo; 2, 4, 8, 16, 32 and 64 are the six
            // texts; 128 and 256 are the backgrounds; 512 is the left text color; 1024 to 8192 are
            // the show flags; 16384 is cancel. For example, 32767 sets all of them, while clearing
            // any of bits 2 to 64 leaves that text null and throws below.
            int logoResOrDefault = (mask & 1) != 0 ? R.drawable.ic_exit : logoRes;
            tipOrDefault = (mask & 2) != 0 ? "" : null;
            subTipOrDefault = (mask & 4) != 0 ? "" : null;
            contentOrDefault = (mask & 8) != 0 ? "" : null;
            btnTextOrDefault = (mask & 16) != 0 ? "" : null;
            subBtnTextOrDefault = (mask & 32) != 0 ? "" : null;
            leftBtnTextOrDefault = (mask & 64) != 0 ? "" : null;
            // Non-text fields use their arguments when their bit is clear. Example: mask = 32639,
            // which is 32767 without 128, keeps every default except btnColor, which takes the
            // btnColor argument.
            btnColorOrDefault = (mask & 128) != 0 ? R.drawable.shape_circle_blue : btnColor;
            leftBtnColorOrDefault = (mask & 256) != 0 ? R.drawable.shape_circle_line_white : leftBtnColor;
            leftBtnTextColorOrDefault = (mask & 512) != 0 ? Color.parseColor("#666666") : leftBtnTextColor;
            showBtnOrDefault = (mask & 1024) != 0 ? true : showBtn;
            showCloseBtnOrDefault = (mask & 2048) != 0 ? true : showCloseBtn;
            showSubBtnOrDefault = (mask & 4096) != 0 ? false : showSubBtn;
            showLeftBtnOrDefault = (mask & 8192) != 0 ? false : showLeftBtn;
            // Bit 16384 forces cancelling off; with the bit clear, the argument decides.
            canCancelByOutsideOrDefault = (mask & 16384) != 0 ? false : canCancelByOutside;
            // The texts are checked in field order, and fields are assigned only after all six
            // pass, so a failed check stops construction before any field is set.
            if (tipOrDefault == null) {
                Intrinsics.checkNotNullParameter(tipOrDefault, "tip");
                throw null;
            } else if (subTipOrDefault == null) {
                Intrinsics.checkNotNullParameter(subTipOrDefault, "subTip");
                throw null;
            } else if (contentOrDefault == null) {
                Intrinsics.checkNotNullParameter(contentOrDefault, "content");
                throw null;
            } else if (btnTextOrDefault == null) {
                Intrinsics.checkNotNullParameter(btnTextOrDefault, "btnText");
                throw null;
            } else if (subBtnTextOrDefault == null) {
                Intrinsics.checkNotNullParameter(subBtnTextOrDefault, "subBtnText");
                throw null;
            } else if (leftBtnTextOrDefault != null) {
                this.logoRes = logoResOrDefault;
                this.tip = tipOrDefault;
                this.subTip = subTipOrDefault;
                this.content = contentOrDefault;
                this.btnText = btnTextOrDefault;
                this.subBtnText = subBtnTextOrDefault;
                this.leftBtnText = leftBtnTextOrDefault;
                this.btnColor = btnColorOrDefault;
                this.leftBtnColor = leftBtnColorOrDefault;
                this.leftBtnTextColor = leftBtnTextColorOrDefault;
                this.showBtn = showBtnOrDefault;
                this.showCloseBtn = showCloseBtnOrDefault;
                this.showSubBtn = showSubBtnOrDefault;
                this.showLeftBtn = showLeftBtnOrDefault;
                this.canCancelByOutside = canCancelByOutsideOrDefault;
            } else {
                Intrinsics.checkNotNullParameter(leftBtnText, "leftBtnText");
                throw null;
            }
        }

        /**
         * Folds the fields with the usual multiply-by-31 step. A null string counts as 0 and a
         * boolean as 1 or 0, and int overflow wraps as Java arithmetic does. Example: two configs
         * that differ only in canCancelByOutside hash exactly 1 apart, because that field is added
         * last.
         */
        @Override
        public int hashCode() {
            int leftBtnTextHash = 0;
            int afterLogoRes = this.logoRes * 31;
            String tip = this.tip;
            int tipHash = 0;
            if (tip != null) {
                tipHash = tip.hashCode();
            }
            int afterTip = (afterLogoRes + tipHash) * 31;
            String subTip = this.subTip;
            int subTipHash = 0;
            if (subTip != null) {
                subTipHash = subTip.hashCode();
            }
            int afterSubTip = (afterTip + subTipHash) * 31;
            String content = this.content;
            int contentHash = 0;
            if (content != null) {
                contentHash = content.hashCode();
            }
            int afterContent = (afterSubTip + contentHash) * 31;
            String btnText = this.btnText;
            int btnTextHash = 0;
            if (btnText != null) {
                btnTextHash = btnText.hashCode();
            }
            int afterBtnText = (afterContent + btnTextHash) * 31;
            String subBtnText = this.subBtnText;
            int subBtnTextHash = 0;
            if (subBtnText != null) {
                subBtnTextHash = subBtnText.hashCode();
            }
            int afterSubBtnText = (afterBtnText + subBtnTextHash) * 31;
            String leftBtnText = this.leftBtnText;
            if (leftBtnText != null) {
                leftBtnTextHash = leftBtnText.hashCode();
            }
            // The three int fields are folded in one expression, in the same order equals compares
            // them.
            int afterColors = (((((((afterSubBtnText + leftBtnTextHash) * 31) + this.btnColor) * 31) + this.leftBtnColor) * 31) + this.leftBtnTextColor) * 31;
            boolean showBtn = this.showBtn;
            int showBtnHash = showBtn ? 1 : 0;
            int afterShowBtn = (afterColors + showBtnHash) * 31;
            boolean showCloseBtn = this.showCloseBtn;
            int showCloseBtnHash = showCloseBtn ? 1 : 0;
            int afterShowCloseBtn = (afterShowBtn + showCloseBtnHash) * 31;
            boolean showSubBtn = this.showSubBtn;
            int showSubBtnHash = showSubBtn ? 1 : 0;
            int afterShowSubBtn = (afterShowCloseBtn + showSubBtnHash) * 31;
            boolean showLeftBtn = this.showLeftBtn;
            int showLeftBtnHash = showLeftBtn ? 1 : 0;
            int afterShowLeftBtn = (afterShowSubBtn + showLeftBtnHash) * 31;
            boolean canCancelByOutside = this.canCancelByOutside;
            return afterShowLeftBtn + (canCancelByOutside ? 1 : 0);
        }

        @Override
        public boolean equals(Object obj) {
            // The same reference returns true at once. Otherwise every field must match, with
            // strings compared null-safely through Intrinsics.areEqual, so configs that are equal
            // have equal hashes.
            if (this != obj) {
                if (obj instanceof Config) {
                    Config config = (Config) obj;
                    if (this.logoRes == config.logoRes && Intrinsics.areEqual(this.tip, config.tip) && Intrinsics.areEqual(this.subTip, config.subTip) && Intrinsics.areEqual(this.content, config.content) && Intrinsics.areEqual(this.btnText, config.btnText) && Intrinsics.areEqual(this.subBtnText, config.subBtnText) && Intrinsics.areEqual(this.leftBtnText, config.leftBtnText) && this.btnColor == config.btnColor
                            && this.leftBtnColor == config.leftBtnColor && this.leftBtnTextColor == config.leftBtnTextColor && this.showBtn == config.showBtn && this.showCloseBtn == config.showCloseBtn && this.showSubBtn == config.showSubBtn && this.showLeftBtn == config.showLeftBtn && this.canCancelByOutside == config.canCancelByOutside) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }
}
