/*
 * Builds the edit-school form: a title bar with back navigation and a save menu, seven item rows,
 * and a click handler on the enrolment-time row. When the isEdit argument is true, the current
 * school info is requested with a GET to the base path plus /api/front/user/school.
 * SchoolInfoParser parses the response and SchoolInfoFetchListener receives it, both holding this
 * fragment.
 */
package com.selmero.reader.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.model.CacheMode;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.ui.view.ItemLayout2;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.ui.titlebar.TitleBar;

public class EditSchoolFragment extends BaseFragment<FragmentPresenter<EditSchoolFragment>> {
    public static final int DEFAULT_VALUE = 0;
    public TitleBar titleBar;
    public ItemLayout2 schoolNameItem, schoolChildNameItem, schoolMajorItem, schoolAgeItem, schoolClassItem, schoolIdItem, schoolInTimeItem;
    public boolean isEdit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments the form opens in non-edit mode and no request is made.
            isEdit = bundle.getBoolean("isEdit", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_school_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        titleBar = view.findViewById(R.id.titleBar);
        schoolNameItem = view.findViewById(R.id.school_name);
        schoolChildNameItem = view.findViewById(R.id.school_child_name);
        schoolMajorItem = view.findViewById(R.id.school_major);
        schoolAgeItem = view.findViewById(R.id.school_age);
        schoolClassItem = view.findViewById(R.id.school_class);
        schoolIdItem = view.findViewById(R.id.school_id);
        schoolInTimeItem = view.findViewById(R.id.school_in_time);
        titleBar.setImmersive(true);
        titleBar.setNavigationIconDefault();
        // SchoolClickListener is shared by two targets and told apart by its second argument: 0
        // for navigation and 1 for the enrolment-time row.
        titleBar.setNavigationOnClickListener(new SchoolClickListener(this, 0));
        titleBar.setTitleCenter("编辑学校");
        titleBar.addMenu(new SaveMenu(this));
        schoolInTimeItem.setOnClickListener(new SchoolClickListener(this, 1));
        super.onViewCreated(view, savedInstanceState);
        // The request starts only after every row field has been bound and super.onViewCreated has
        // run.
        if (isEdit){
            StringBuilder builder = new StringBuilder();
            builder.append(UrlManager.getBasePath())
                    .append("/api/front/user/school");
            new Fetcher.Build()
                    .setCacheType(CacheMode.NET_ONLY)
                    .setOnFetchListener(new SchoolInfoFetchListener(this))
                    .build(new SchoolInfoParser(this, 0))
                    .fetch_Get(builder.toString());
        }
    }


}
