/*
 * Shows a sign-in calendar limited to the current month and marks each date in signedDates with a
 * highlighted text scheme. onViewCreated fills the set, restricts the calendar range, turns every
 * date string into a scheme Calendar keyed by a compact date key, and passes the whole map to the
 * CalendarView in one call.
 */
package com.selmero.reader.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.haibin.calendarview.CalendarView;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.ui.titlebar.TitleBar;

import java.util.HashMap;
import java.util.HashSet;

import org.jetbrains.annotations.Nullable;

import mine2.Calendar;

/**
 * @description : 签到
 */
public class SignInFragment extends BaseFragment<FragmentPresenter<SignInFragment>> {

    public TitleBar titleBar;
    public CalendarView calendarView;

    // 已签到的日期
    public final HashSet<String> signedDates = new HashSet<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.framgnet_sign_in_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        titleBar = view.findViewById(R.id.titleBar);
        calendarView = view.findViewById(R.id.calendarView);

        titleBar.setTitleCenter("签到");
        titleBar.setImmersive(true);
        titleBar.setNavigationIconDefault();
        titleBar.setNavigationOnClickListener(v -> getActivity().onBackPressed());

        signedDates.add("2026-04-18");
        signedDates.add("2026-04-17");
        signedDates.add("2026-04-16");

        // The range starts at day 1 and ends at day 31 of the current year and month. The same end
        // value is passed for every month.
        calendarView.setRange(calendarView.getCurYear(), calendarView.getCurMonth(), 1
                , calendarView.getCurYear(), calendarView.getCurMonth(), 31);

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {

            }
        });

        HashMap<String, Calendar> schemeMap = new HashMap<>();

        // Each entry must be year, month and day joined by hyphens. A string with fewer than three
        // parts throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
        // NumberFormatException.
        for (String dateStr : signedDates) {
            String[] parts = dateStr.split("-");
            int year = Integer.parseInt(parts[0]);
            int month = Integer.parseInt(parts[1]);
            int day = Integer.parseInt(parts[2]);

            Calendar scheme = new Calendar();
            scheme.setYear(year);
            scheme.setMonth(month);
            scheme.setDay(day);
            scheme.setScheme("卡"); // 图标文字
            scheme.setSchemeColor(PluginRely.getHighlightColor()); // 图标颜色

            // Month and day are padded to two digits with no separators, so month 4 and day 7 give
            // the suffix "0407" after the year. Unpadded, month 1 day 12 and month 11 day 2 would
            // both give "112" and overwrite each other in the map.
            String key = year + "" + (month < 10 ? "0" + month : month) + "" + (day < 10 ? "0" + day : day);
            schemeMap.put(key, scheme);
        }

        // The map is handed over once after the loop, so all marks are applied in a single call.
        calendarView.setSchemeDate(schemeMap);

        super.onViewCreated(view, savedInstanceState);
    }
}
