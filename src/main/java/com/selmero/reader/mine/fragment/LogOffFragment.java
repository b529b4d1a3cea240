/*
 * Shows the account deactivation screen: a title bar whose back icon uses listener type 0, and a
 * gradient button using type 1. The presenter is attached in the constructor, before any lifecycle
 * call.
 */
package com.selmero.reader.mine.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmero.reader.mine.R;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.util.ViewUtil;

/**
 * 功能: 帐号注销
 */
public class LogOffFragment extends BaseFragment<FragmentPresenter<LogOffFragment>> {

    public TitleBar titleBar;

    public static final int DEFAULT_PADDING = 0;
    public TextView jumpText;

    public LogOffFragment() {
        setPresenter(new FragmentPresenter(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because a null root is passed, layout parameters declared on the layout's root element
        // are not applied.
        return inflater.inflate(R.layout.fragment_log_off_layout,null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar = (TitleBar) findViewById(R.id.title_view);
        jumpText = (TextView) findViewById(R.id.tv_jump);
        titleBar.setNavigationIconDefault();
        titleBar.setImmersive(true);
        titleBar.setNavigationOnClickListener(new LogOffClickListener(this,DEFAULT_PADDING));
        titleBar.setTitleCenter("注销账号");
        // Converted from a dp resource to pixels for the current screen density before it is
        // passed to the gradient drawable.
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_22);
        jumpText.setBackground(ViewUtil.gradientThemeDrawable(GradientDrawable.Orientation.LEFT_RIGHT,padding));
        jumpText.setOnClickListener(new LogOffClickListener(this, 1));
    }

}
