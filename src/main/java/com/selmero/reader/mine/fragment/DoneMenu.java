/*
 * Builds the title-bar "完成" button for ImportFragment: a centered 14sp label with dp_8 horizontal
 * padding that fills the bar's height. Its clicks go to MineClickListener, which receives this
 * menu and the code 5.
 */
package com.selmero.reader.mine.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmero.reader.mine.R;
import com.selmero.reader.ui.titlebar.Menu;
import com.selmero.reader.ui.titlebar.TitleBar;

public final class DoneMenu extends Menu<TextView> {
    public final ImportFragment fragment;

    public DoneMenu(ImportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getMenuView() {
        // Padding is applied only left and right, because the MATCH_PARENT height already fills
        // the bar vertically.
        int padding = fragment.getResources().getDimensionPixelSize(R.dimen.dp_8);
        TextView menu = new TextView(fragment.getContext());
        menu.setText("完成");
        menu.setTextSize(14f);
        menu.setGravity(Gravity.CENTER);
        menu.setTextColor(fragment.getResources().getColor(R.color.text_one_level_color));
        menu.setPadding(padding, 0, padding, 0);
        menu.setLayoutParams(new TitleBar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // MineClickListener receives this menu rather than the fragment; the fragment stays
        // reachable through the public field.
        menu.setOnClickListener(new MineClickListener(this, 5));
        return menu;
    }
}
