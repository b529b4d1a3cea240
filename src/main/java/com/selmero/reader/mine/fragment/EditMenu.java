/*
 * Builds the title bar's text menu for VpListFragment and hands its clicks to a MineClickListener
 * created with code 25.
 */
package com.selmero.reader.mine.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmero.reader.mine.R;
import com.selmero.reader.ui.titlebar.Menu;
import com.selmero.reader.ui.titlebar.TitleBar;

/**
 * Title bar text button labelled "edit"; the view is stored in fragment.menuText so that the
 * fragment can change its label later.
 */
public final class EditMenu extends Menu<TextView> {
    /**
     * Owner fragment: it supplies resources and context, and it receives the created TextView.
     */
    public final VpListFragment fragment;

    public EditMenu(VpListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getMenuView() {
        // Padding from the dp_8 dimension is applied only left and right, with none vertically, so
        // the text centres inside a full-height slot.
        int padding = fragment.getResources().getDimensionPixelSize(R.dimen.dp_8);
        // Each call replaces fragment.menuText with a new view, so the fragment holds only the
        // most recently built one.
        fragment.menuText = new TextView(fragment.getContext());
        fragment.menuText.setText("编辑");
        fragment.menuText.setTextSize(14);
        fragment.menuText.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
        fragment.menuText.setTextColor(fragment.getResources().getColor(R.color.text_one_level_color));
        fragment.menuText.setPadding(padding, 0, padding, 0);
        fragment.menuText.setLayoutParams(new TitleBar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This menu and the code 25 go to a new MineClickListener, which handles the click.
        fragment.menuText.setOnClickListener(new MineClickListener(this, 25));
        return fragment.menuText;
    }
}
