package com.selmero.reader.mine.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.selmero.reader.mine.R;
import com.selmero.reader.ui.titlebar.Menu;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.ui.widget.IconView;

/**
 * The more-options icon on the points title bar; the view is stored in fragment.iconView and stays
 * hidden until the points are loaded. A tap opens the points menu dialog through
 * MineClickListener mode 12.
 */
public final class PointsMenu extends Menu<IconView> {
    public final PointsFragment fragment;

    public PointsMenu(PointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getMenuView() {
        // dp_8 padding on both sides widens the tap area around the glyph.
        int padding = fragment.getResources().getDimensionPixelSize(R.dimen.dp_8);
        // Each call builds a new view and replaces the one held in fragment.iconView, so the
        // fragment always drives the icon the title bar shows.
        fragment.iconView = new IconView(fragment.getContext());
        fragment.iconView.setText(fragment.getResources().getString(R.string.icon_more));
        fragment.iconView.setTextSize(20);
        fragment.iconView.setGravity(Gravity.CENTER);
        fragment.iconView.setTextColor(fragment.getResources().getColor(R.color.text_one_level_color));
        fragment.iconView.setPadding(padding, 0, padding, 0);
        // Full height keeps the icon vertically centred over the whole title bar.
        fragment.iconView.setLayoutParams(new TitleBar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Hidden at first, because the menu has nothing to act on before the points load.
        fragment.iconView.setVisibility(View.GONE);
        fragment.iconView.setOnClickListener(new MineClickListener(this, 12));
        return fragment.iconView;
    }
}
