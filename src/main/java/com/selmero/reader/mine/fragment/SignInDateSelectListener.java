package com.selmero.reader.mine.fragment;

import com.haibin.calendarview.CalendarView;
import com.selmero.reader.fetcher.Book;
import com.selmero.reader.global.rely.PluginRely;

/**
 * Handles taps on calendar days. Only dates that appear in signedDates load the recommended book.
 */
public final class SignInDateSelectListener implements CalendarView.e {
    public final SignInFragment fragment;

    public SignInDateSelectListener(SignInFragment signInFragment) {
        this.fragment = signInFragment;
    }

    public final void a(mine2.c calendar) {
        // The date is formatted as yyyy-MM-dd, for example 2 Mar of year 5 gives "0005-03-02",
        // which must match the format of the stored signed dates.
        String date = String.format("%04d-%02d-%02d", calendar.a, calendar.b, calendar.c);
        if (this.fragment.signedDates.contains(date)) {
            PluginRely.showToast("显示书");
            PluginRely.showLoading("加载中");
            // The same book ID is requested for every marked date; only the date passed to the
            // listener changes.
            Book.bookDetail(false, "451149467928662044", new ShareBookListener(this.fragment, date));
        }
    }
}
