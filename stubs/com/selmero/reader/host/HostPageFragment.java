// Host stand-in (see the class comment below): part of the reading app that loads this plug-in.
package com.selmero.reader.host;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.FragmentPresenter;

/**
 * Host stand-in: a page that belongs to the host or to another plug-in (reader, login, bookstore,
 * comments, WeChat, jump codes …). It is not rebuilt; it only shows which page was asked for.
 */
public class HostPageFragment extends BaseFragment<FragmentPresenter<?>> {
    public static final String KEY_WHAT = "hostPage";

    public static HostPageFragment of(String what) {
        HostPageFragment fragment = new HostPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WHAT, what);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** What this page stands for. */
    public String getWhat() {
        Bundle bundle = getArguments();
        return bundle == null ? "" : bundle.getString(KEY_WHAT, "");
    }

    @Override
    public void setArguments(Bundle args) {
        Bundle merged = getArguments() == null ? new Bundle() : new Bundle(getArguments());
        if (args != null) {
            merged.putAll(args);
        }
        super.setArguments(merged);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextSize(18);
        text.setText("Host page: " + getWhat());
        return text;
    }
}
