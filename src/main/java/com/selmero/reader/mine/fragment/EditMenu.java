package com.selmero.reader.mine.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmero.reader.mine.R;
import com.selmero.reader.ui.titlebar.Menu;
import com.selmero.reader.ui.titlebar.TitleBar;

/**
 * Title bar text button labelled "edit"; the view is stored in fragment.tipText so that the
 * fragment can change its label later.
 */
public final class EditMenu extends Menu<TextView> {
    public final VpListFragment fragment;

    public EditMenu(VpListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getMenuView() {
        int padding = fragment.getResources().getDimensionPixelSize(R.dimen.dp_8);
        fragment.tipText = new TextView(fragment.getContext());
        fragment.tipText.setText("编辑");
        fragment.tipText.setTextSize(14);
        fragment.tipText.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
        fragment.tipText.setTextColor(fragment.getResources().getColor(R.color.text_one_level_color));
        fragment.tipText.setPadding(padding, 0, padding, 0);
        fragment.tipText.setLayoutParams(new TitleBar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Mode 25 of MineClickListener handles taps on the edit button.
        fragment.tipText.setOnClickListener(new MineClickListener(this, 25));
        return fragment.tipText;
    }
}
