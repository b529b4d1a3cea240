package com.selmero.reader.mine.fragment;

import android.widget.TextView;

import com.selmero.reader.interfaces.Function;
import com.selmero.reader.mine.R;

/**
 * Styles the right button of the delete-address confirmation dialog: its text takes the
 * msg_point_out warning colour.
 */
public final class DialogRightClickListener implements Function {
    public final int i;
    public final MineAddressFragment fragment;

    public DialogRightClickListener(MineAddressFragment fragment, int i) {
        this.i = i;
        this.fragment = fragment;
    }

    @Override
    public final void apply(Object obj) {
        ((TextView) obj).setTextColor(fragment.getResources().getColor(R.color.msg_point_out));
    }
}
