/*
 * Shows one badge in full on its own page. onCreate reads the badge back from the arguments
 * bundle, so it is set before onViewCreated uses it. onViewCreated then paints the header
 * background, binds the views and sets up the title bar. It fills each view from that badge, and
 * the rule block stays only when a description is present.
 */
package com.selmero.reader.mine.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.MedalInfo;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.util.Device;

import mine8.LayeredColorDrawable;

/**
 * Full-screen detail page for a single badge, opened from a grid item in MedalFragment. It shows
 * the badge icon, name, remark, obtain time and, when present, the rule text. The badge is kept in
 * the arguments, so a page the system makes again shows it too.
 */
public class MedalDetailFragment extends BaseFragment<FragmentPresenter<MedalFragment>> {

    /**
     * Used as the zero left and top edge of the background image bounds.
     */
    public static final int DEFAULT_FLAG = 0;
    public MedalInfo.Badge badge;
    public TitleBar titleBar;
    public ImageView medalIcon;
    public TextView medalNameView;
    public TextView medalRemarkView;
    public TextView obtainTimeView;
    public TextView ruleView;

    public MedalDetailFragment() {
    }

    /**
     * The badge goes into the arguments under the key "badge", and onCreate reads it back with the
     * same key. Changing either side alone would leave the badge null.
     */
    public MedalDetailFragment(MedalInfo.Badge badge) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("badge", badge);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the stored value to be a MedalInfo.Badge.
        badge = (MedalInfo.Badge) getArguments().getSerializable("badge");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_medal_detail_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Drawable bg = ContextCompat.getDrawable(getContext(), R.mipmap.bg_medal_head);
        if (bg != null) {
            // The image is sized to a square one screen wide. For example, a real width of 1080
            // gives bounds (0, 0, 1080, 1080), so the picture covers the top of the page at any
            // height.
            bg.setBounds(DEFAULT_FLAG, DEFAULT_FLAG, Device.DisplayRealWidth(),
                    Device.DisplayRealWidth());
            // The sized image is layered over the theme color. If the mipmap cannot be loaded, the
            // page falls back to the plain theme color alone.
            view.setBackground(new LayeredColorDrawable(bg,
                    ContextCompat.getColor(getContext(), R.color.app_theme_color)));
        } else {
            view.setBackgroundColor(ContextCompat
                    .getColor(getContext(), R.color.app_theme_color));
        }
        titleBar = view.findViewById(R.id.title_bar);
        medalIcon = view.findViewById(R.id.iv_imager);
        medalNameView = view.findViewById(R.id.tv_title);
        medalRemarkView = view.findViewById(R.id.tv_desc);
        obtainTimeView = view.findViewById(R.id.tv_time);
        ruleView = view.findViewById(R.id.tv_rule);

        titleBar.setImmersive(true);
        titleBar.setNavigationIconDefault();
        titleBar.setNavigationOnClickListener(new MineClickListener(this, 6));
        titleBar.setTitleCenter("我的勋章");

        // 设置数据
        GlideLoader.setCover(medalIcon, badge.getLightIcon());
        medalNameView.setText(badge.getName());
        medalRemarkView.setText(badge.getRemark());
        // Whatever getObtainTime returns is joined directly with the fixed suffix, with no date
        // formatting.
        obtainTimeView.setText(badge.getObtainTime() + "获得");
        // TextUtils.isEmpty is true for both null and "", so either case hides the rule view
        // completely rather than showing only the "rule" heading.
        if (!TextUtils.isEmpty(badge.getDescription())) {
            ruleView.setText("获取规则：\n" + badge.getDescription());
        } else {
            ruleView.setVisibility(View.GONE);
        }
    }
}
