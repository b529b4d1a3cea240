/*
 * Title-bar menu for the user home screen that shows a tinted edit icon. Tapping it goes through
 * MineClickListener kind 22, which opens the new edit-user screen when the device and the
 * account's permissions allow it.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selmero.reader.mine.R;
import com.selmero.reader.ui.titlebar.Menu;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.util.Util;

public final class EditUserMenu extends Menu<ImageView> {
    public final UserHomeFragment fragment;

    public EditUserMenu(UserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View getMenuView() {
        // The context and drawable come from the fragment's rootView, so that view must exist
        // before the title bar asks for this menu view.
        ImageView suggestionText = new ImageView(fragment.rootView.getContext());
        suggestionText.setImageDrawable(fragment.rootView.getResources().getDrawable(R.drawable.icon_edit));
        suggestionText.setOnClickListener(new MineClickListener(this,22));
        suggestionText.setImageTintList(fragment.getResources().getColorStateList(R.color.title_bar_title_color));

        // The icon wraps its content horizontally, fills the bar's height, and gets margins of
        // dipToPixel2(20) on both sides.
        TitleBar.LayoutParams params = new TitleBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TitleBar.LayoutParams.MATCH_PARENT);
        params.leftMargin = Util.dipToPixel2(20);
        params.rightMargin = Util.dipToPixel2(20);
        suggestionText.setLayoutParams(params);
        return suggestionText;
    }
}
