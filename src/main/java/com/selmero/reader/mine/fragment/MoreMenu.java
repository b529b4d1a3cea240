/*
 * Builds the title bar's icon button for VpListFragment; a tap goes to ItemClickListener mode 5,
 * which opens a popup menu anchored to this icon.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selmero.reader.mine.R;
import com.selmero.reader.ui.titlebar.Menu;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.util.Util;

public final class MoreMenu extends Menu<ImageView>{
    public final VpListFragment fragment;

    public MoreMenu(VpListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getMenuView() {
        ImageView tipTextView = new ImageView(fragment.rootView.getContext());
        tipTextView.setImageDrawable( fragment.rootView.getResources().getDrawable(R.drawable.icon_more));
        // The icon passes itself as the argument so that mode 5 can anchor the popup below it.
        tipTextView.setOnClickListener(new ItemClickListener(this, tipTextView, 5));
        TitleBar.LayoutParams params = new TitleBar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Equal 20 dp margins on both sides, converted to pixels once and reused.
        int size = Util.dipToPixel2(20);
        params.rightMargin = size;
        params.leftMargin = size;
        tipTextView.setLayoutParams(params);
        return tipTextView;
    }
}
