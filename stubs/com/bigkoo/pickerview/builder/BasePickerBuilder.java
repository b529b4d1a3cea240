// Stand-in for Android-PickerView: what both picker builders take. The host shows a plain picker
// (PluginRely.showPickerDialog) with the title and submit text; the wheel look is not drawn.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.contrarywind.view.WheelView;

/**
 * The styling setters ignore their argument and only return the builder; in Android-PickerView
 * they store the value and change how the picker looks.
 */
@SuppressWarnings("unchecked")
public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {

    public final Context context;
    public String titleText;
    public String submitText;

    BasePickerBuilder(Context context) {
        this.context = context;
    }

    public B setTitleText(String titleText) {
        this.titleText = titleText;
        return (B) this;
    }

    public B setSubmitText(String submitText) {
        this.submitText = submitText;
        return (B) this;
    }

    public B setTitleColor(int titleColor) {
        return (B) this;
    }

    public B setTitleBgDrawable(Drawable titleBgDrawable) {
        return (B) this;
    }

    public B setSubmitColor(int submitColor) {
        return (B) this;
    }

    public B setCancelColor(int cancelColor) {
        return (B) this;
    }

    public B setItemVisibleCount(int itemVisibleCount) {
        return (B) this;
    }

    public B setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return (B) this;
    }

    public B setContentTextSize(int contentTextSize) {
        return (B) this;
    }

    public B isAlphaGradient(boolean alphaGradient) {
        return (B) this;
    }

    public B setTextTypeface(Typeface textTypeface) {
        return (B) this;
    }

    public B setDividerType(WheelView.DividerType dividerType) {
        return (B) this;
    }

    public B isDialog(boolean dialog) {
        return (B) this;
    }
}
