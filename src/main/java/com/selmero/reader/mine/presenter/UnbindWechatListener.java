package com.selmero.reader.mine.presenter;

import android.widget.TextView;

import com.selmero.reader.interfaces.Function;
import com.selmero.reader.mine.R;

/**
 * Styles the right button of the unbind-WeChat confirmation: the unbinding "解绑" takes the
 * msg_point_out warning colour. The click itself is handled by the dialog's click listener.
 */
public final class UnbindWechatListener implements Function<TextView> {
    public final SettingItemPresenter presenter;

    public UnbindWechatListener(SettingItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void apply(TextView textView) {
        // Needs presenter.getActivity() to return the attached activity; a null activity here
        // throws a NullPointerException.
        textView.setTextColor(presenter.getActivity().getResources().getColor(R.color.msg_point_out));
    }
}
