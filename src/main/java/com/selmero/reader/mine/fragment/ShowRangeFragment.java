/*
 * Shows a visibility-range screen with five switch rows, set up in two steps. onCreateView
 * inflates the themed root and keeps it in rootLayout. onViewCreated then finds the rows, sets up
 * the title bar and makes this fragment the listener for every switch. All five switches start on,
 * and toggles are delivered to onCheckedChanged.
 */
package com.selmero.reader.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.selmero.reader.mine.R;
import com.selmero.reader.mine.ui.view.ItemLayout;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.ui.widget.ThemeLinearLayout;

/**
 * @description : 展示范围
 */
public class ShowRangeFragment extends BaseFragment<FragmentPresenter<ShowRangeFragment>>
        implements CompoundButton.OnCheckedChangeListener {

    public TitleBar titleBar;
    public ItemLayout bookShelfItem; //书架
    public ItemLayout bookListItem;//书单
    public ItemLayout certificateItem;//证书
    public ItemLayout commentItem;//评论
    public ItemLayout singItem;
    public ThemeLinearLayout rootLayout;

    public ShowRangeFragment() {
        setPresenter(new FragmentPresenter<>(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated against container without attaching. It is cast to
        // ThemeLinearLayout because onViewCreated later calls setThemeHeight_all through
        // rootLayout, so the layout's root must be that type or this cast throws.
        rootLayout = (ThemeLinearLayout) inflater.inflate(R.layout.fragment_show_range_layout, container, false);
        return rootLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        titleBar = view.findViewById(R.id.titleBar);
        TextView subTitle = view.findViewById(R.id.subtitle);
        bookShelfItem = view.findViewById(R.id.bookShelf);
        bookListItem = view.findViewById(R.id.bookList);
        certificateItem = view.findViewById(R.id.certificate);
        commentItem = view.findViewById(R.id.comment);
        singItem = view.findViewById(R.id.sing);

        rootLayout.setThemeHeight_all(0.33f);
        titleBar.setImmersive(true);
        titleBar.setNavigationIconDefault();
        titleBar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        titleBar.setTitleCenter("可见范围");

        // Each row shows its switch turned on, with an empty label, and reports changes to this
        // fragment.
        bookShelfItem.showSwitch(true, "", this);
        bookListItem.showSwitch(true, "", this);
        certificateItem.showSwitch(true, "", this);
        commentItem.showSwitch(true, "", this);
        singItem.showSwitch(true, "", this);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
