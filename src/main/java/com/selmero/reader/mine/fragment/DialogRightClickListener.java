package com.selmero.reader.mine.fragment;

import android.widget.TextView;

import com.selmero.reader.interfaces.Function;
import com.selmero.reader.mine.R;

/**
 * Styles the right button of the delete-address confirmation dialog: its text takes the
 * msg_point_out warning colour.
 */
public final class DialogRightClickListener implements Function {
    public final int mode;
    public final MineAddressFragment fragment;

    public DialogRightClickListener(MineAddressFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * obj must be the dialog's right button, as a TextView. Mode is not consulted, so every
     * instance colours the button the same way.
     */
    @Override
    public final void apply(Object obj) {
        ((TextView) obj).setTextColor(fragment.getResources().getColor(R.color.msg_point_out));
    }
}
