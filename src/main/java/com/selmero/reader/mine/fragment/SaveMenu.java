/*
 * Title-bar menu that renders a "保存" text button for the school-editing page. The text is
 * bold-free, 14 sp, centred and drawn in the app's highlight colour. A click is sent to
 * MineClickListener in mode 3.
 */
package com.selmero.reader.mine.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.ui.titlebar.Menu;
import com.selmero.reader.ui.titlebar.TitleBar;

public final class SaveMenu extends Menu<TextView> {

    public final EditSchoolFragment fragment;

    public SaveMenu(EditSchoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View getMenuView() {
        // dp_8 is resolved to pixels and used only as the left and right padding. The top and
        // bottom padding is 0, and centred gravity keeps the text in the middle of the bar.
        int padding = fragment.getResources().getDimensionPixelSize(R.dimen.dp_8);
        TextView view = new TextView(fragment.getContext());
        view.setText("保存");
        // The single-argument setTextSize is in sp, so the text scales with the user's font
        // setting.
        view.setTextSize(14.0f);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(PluginRely.getHighlightColor());
        view.setPadding(padding, 0, padding, 0);
        // The width fits the text and the height fills the bar.
        view.setLayoutParams(new TitleBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The handler gets this menu and mode 3 rather than the fragment.
        view.setOnClickListener(new MineClickListener(this, 3));
        return view;
    }
}
