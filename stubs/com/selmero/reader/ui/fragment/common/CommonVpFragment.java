// Host stand-in: a page holding a title bar above tabs and a pager (TbViewPager); its
// CommonVpPresenter names the tabs and makes each tab's fragment. Arguments: showTitleText, shown
// centred when isShowTitlePosition is 1, else at the start.
package com.selmero.reader.ui.fragment.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.ui.adapter.PageAdapter;
import com.selmero.reader.ui.fragment.common.presenter.CommonVpPresenter;
import com.selmero.reader.ui.tb_pager.TbViewPager;
import com.selmero.reader.ui.titlebar.TitleBar;

public class CommonVpFragment extends BaseFragment<CommonVpPresenter> {

    private TitleBar titleBar;
    private TbViewPager tbViewPager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(context);
        titleBar.setNavigationIconDefault();
        titleBar.setNavigationOnClickListener(v -> finish());
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getString("showTitleText") != null) {
            if (arguments.getInt("isShowTitlePosition") == 1) {
                titleBar.setTitleCenter(arguments.getString("showTitleText"));
            } else {
                titleBar.setTitle(arguments.getString("showTitleText"));
            }
        }
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tbViewPager = new TbViewPager(context);
        root.addView(tbViewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (mPresenter != null) {
            final CommonVpPresenter presenter = mPresenter;
            tbViewPager.getViewPager().setAdapter(new PageAdapter(this, presenter.getChannelPage()) {
                @Override
                public BaseFragment<?> initFragment(int position, Bundle bundle) {
                    return presenter.initFragment(position, bundle);
                }
            });
        }
        super.onViewCreated(view, savedInstanceState);
    }

    public TitleBar getmTitleBarView() {
        return titleBar;
    }

    public TbViewPager getTbViewPager() {
        return tbViewPager;
    }
}
