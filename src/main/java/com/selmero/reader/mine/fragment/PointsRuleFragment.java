/*
 * Displays the points rules as Markdown in a text view under an immersive title bar. The rule text
 * is read once in onViewCreated, so it must be assigned before the view is created, as
 * PointsFragment.onDialogAction does, and setting it later does not re-render.
 */
package com.selmero.reader.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.ui.titlebar.TitleBar;

public class PointsRuleFragment extends BaseFragment<FragmentPresenter<PointsRuleFragment>> {

    public static final int DEFAULT_TYPE = 0;

    public TitleBar titleBar;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //只需要布局文件
        return inflater.inflate(R.layout.fragment_points_rule_layout, container, false);
    }

    public TextView contentText;

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        //1.findViewById
        titleBar = view.findViewById(R.id.title_bar);
        contentText = view.findViewById(R.id.tv_content);

        //2.绑定事件
        titleBar.setImmersive(true);
        titleBar.setNavigationIconDefault();
        titleBar.setNavigationOnClickListener(new MineClickListener(this, 14));
        titleBar.setTitleCenter("积分规则");

        PluginRely.setMarkDown(contentText, rule);

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Held only in this field and not in the arguments Bundle, so a fragment recreated by the
     * system starts with rule set to null.
     */
    public String rule;
}
