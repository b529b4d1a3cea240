package com.selmero.reader.mine.fragment;

import android.view.View;
import android.widget.TextView;

import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.ui.titlebar.Menu;
import com.selmero.reader.ui.titlebar.TitleBar;

/**
 * The title-bar "save" button for the school editor. Taps go to MineClickListener in mode 3.
 */
public final class SaveMenu extends Menu<TextView> {

    public final EditSchoolFragment fragment;

    public SaveMenu(EditSchoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View getMenuView() {
        EditSchoolFragment fragment = this.fragment;
        int padding = fragment.getResources().getDimensionPixelSize(R.dimen.dp_8);
        TextView view = new TextView(fragment.getContext());
        view.setText("保存");
        view.setTextSize(14.0f);
        // 17 is Gravity.CENTER.
        view.setGravity(17);
        view.setTextColor(PluginRely.getHighlightColor());
        view.setPadding(padding, 0, padding, 0);
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT: the width fits the text and the height
        // fills the bar.
        view.setLayoutParams(new TitleBar.LayoutParams(-2, -1));
        view.setOnClickListener(new MineClickListener(this, 3));
        return view;
    }
}
