/*
 * Sets a given TextView's text color to the msg_point_out color resource, read through the
 * presenter's activity.
 */
package com.selmero.reader.mine.presenter;

import android.widget.TextView;

import com.selmero.reader.interfaces.Function;
import com.selmero.reader.mine.R$color;

public final class TextColorApplier implements Function {
    public final SettingItemPresenter presenter;

    public TextColorApplier(SettingItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void apply(Object obj){
                // obj must be a TextView; any other type throws ClassCastException.
                TextView textView = (TextView) obj;
        textView.setTextColor(this.presenter.getActivity().getResources().getColor(R$color.msg_point_out));
    }
}
