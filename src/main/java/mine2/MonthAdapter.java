/*
 * Holds the settings object, a year and a month for a BaseRecyclerAdapter of MonthItem, plus a
 * view holder whose monthView field carries a BaseMonthView.
 */
package mine2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.h;

public final class MonthAdapter extends BaseRecyclerAdapter<MonthItem> {

    public h settings;
    public int year;
    public int month;

    public static final class MonthViewHolder extends RecyclerView.ViewHolder {
        public BaseMonthView monthView;

        public MonthViewHolder(View itemView) {
            super(itemView);
        }
    }
}
