package com.selmero.reader.mine.fragment;

import android.content.Intent;
import android.text.TextPaint;
import android.view.View;

import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.util.ClickableSpan;

/**
 * A link in the text that opens the membership service agreement and is drawn in the theme's
 * highlight colour.
 */
public final class MembershipAgreementSpan extends ClickableSpan {

    @Override
    public final void onClick(View widget) {
        Intent intent = new Intent();
        intent.putExtra("title", "会员服务协议");
        // The caller of PluginRely.jump receives requestCode 555 along with the page title.
        intent.putExtra("requestCode", 555);
        PluginRely.jump(123, intent);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Set after the base call, so this colour replaces whatever colour the base class applied.
        ds.setColor(PluginRely.getHighlightColor());
    }
}
