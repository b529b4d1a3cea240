/*
 * Builds the title bar's "skip" text button for SettingItemFragment, styled like the edit menu,
 * and sends its clicks to a MineClickListener created with code 17.
 */
package com.selmero.reader.mine.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmero.reader.mine.R;
import com.selmero.reader.ui.titlebar.Menu;
import com.selmero.reader.ui.titlebar.TitleBar;

public final class SkipMenu extends Menu<TextView>{
    public final SettingItemFragment fragment;

    public SkipMenu(SettingItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getMenuView() {
        // Horizontal padding comes from dp_8, and zero vertical padding keeps the text centred in
        // a full-height slot.
        int padding = fragment.getResources().getDimensionPixelSize(R.dimen.dp_8);
        TextView tipTextView = new TextView(fragment.getContext());
        tipTextView.setText("跳过");
        tipTextView.setTextSize(14);
        tipTextView.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
        tipTextView.setTextColor(fragment.getResources().getColor(R.color.text_one_level_color));
        tipTextView.setPadding(padding, 0, padding, 0);
        tipTextView.setLayoutParams(new TitleBar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Each call creates a new view and listener; unlike EditMenu, nothing keeps a reference to
        // the view.
        tipTextView.setOnClickListener(new MineClickListener(this, 17));
        return tipTextView;
    }
}
