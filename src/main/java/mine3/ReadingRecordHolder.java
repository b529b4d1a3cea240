/*
 * Binds one row of a user's reading records in one of three layouts, chosen by the base holder's
 * mode string. Mode "0" shows the start time, then either reading progress or a reading status in
 * the hour value view. Mode "2" hides the time block and lists the counts from getScribeNumber,
 * getMarkNumber and getLabelNumber. Any other mode shows the finish time and the total reading
 * time in hours and minutes. getViewType returns 3 for mode "2" and 1 otherwise, and getItem
 * returns the last bound info.
 */
package mine3;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.ui.widget.XBookView;

import java.math.BigDecimal;

public class ReadingRecordHolder extends BaseViewHolder {

    private final XBookView coverView;

    private final TextView nameView;

    private final TextView detailView;

    private LinearLayout timeLayout;

    private TextView timeTitleView;

    private LinearLayout progressLayout;

    private TextView hourValueView;

    private TextView hourUnitView;

    private TextView minuteValueView;

    private TextView minuteUnitView;

    private UserReaderInfo info;

    public ReadingRecordHolder(View itemView, String mode, OnItemClickListener l) {
        super(itemView, mode, l);
        coverView = itemView.findViewById(R.id.mine_user_reading_record_cover);

        nameView = itemView.findViewById(R.id.mine_user_reading_record_name);

        detailView = itemView.findViewById(R.id.mine_user_reading_record_state);

        // The time-block views are looked up through the base holder's findView and cast, while
        // the three views above go through itemView directly.
        timeLayout = (LinearLayout) findView(R.id.mine_user_reading_record_time_layout);

        timeTitleView = (TextView) findView(R.id.mine_user_reading_record_time_label);

        progressLayout = (LinearLayout) findView(R.id.mine_user_reading_record_progress_layout);

        hourValueView = (TextView) findView(R.id.mine_user_reading_record_hour_value);

        hourUnitView = (TextView) findView(R.id.mine_user_reading_record_hour_unit);

        minuteValueView = (TextView) findView(R.id.mine_user_reading_record_minute_value);

        minuteUnitView = (TextView) findView(R.id.mine_user_reading_record_minute_unit);
    }

    public void bindReadRecord(UserReaderInfo info) {
        this.info = info;

        GlideLoader.setCover(coverView, info.getBookCoverUrl());

        nameView.setText(this.info.getBookName());

        // mode must not be null, because a switch on a null String throws NullPointerException.
        switch (mode) {
            case "0":
                detailView.setText(info.getStartReadTimeStr() + "开始阅读");

                timeLayout.setVisibility(View.VISIBLE);

                // Mode "0" uses the hour value view for progress or status and hides the minute
                // pair.
                hourValueView.setVisibility(View.VISIBLE);
                minuteValueView.setVisibility(View.GONE);
                minuteUnitView.setVisibility(View.GONE);

                // An empty read status means progress is shown. An "mp3" book shows it as a whole
                // count, with the cast dropping any fraction, and other book types show it as a
                // percentage.
                if(TextUtils.isEmpty(info.getReadStatus())) {
                    if("mp3".equals(info.getBookType())) {
                        int progress = (int) info.getProgress();
                        hourValueView.setText(String.valueOf(progress));
                        hourUnitView.setVisibility(View.VISIBLE);
                        hourUnitView.setText("集");
                    } else {
                        // The progress is scaled by 100 and rounded half up to two places, so 0.5
                        // gives 50.00 and 0.25 gives 25.00.
                        String progress = new BigDecimal(info.getProgress())
                                .multiply(new BigDecimal(100))
                                .setScale(2, BigDecimal.ROUND_HALF_UP)
                                .toString();
                        hourValueView.setText(progress);
                        hourUnitView.setVisibility(View.VISIBLE);
                        hourUnitView.setText("%");
                    }
                    timeTitleView.setText("阅读进度");
                } else {
                    String text;
                    // Status codes "10", "20" and "30" pick three labels, and any other non-empty
                    // code gets a fourth.
                    if("10".equals(info.getReadStatus())) {
                        text = "在读";
                    } else if("20".equals(info.getReadStatus())) {
                        text = "读过";
                    } else if("30".equals(info.getReadStatus())) {
                        text = "读完";
                    } else {
                        text = "全书完";
                    }
                    hourValueView.setText(text);
                    hourUnitView.setVisibility(View.GONE);
                    timeTitleView.setText("阅读状态");
                }
                break;
            case "2":
                // Mode "2" hides the whole time block and puts the three counts into the detail
                // line instead.
                timeLayout.setVisibility(View.GONE);
                String text = info.getScribeNumber() + "条划线 ·" + info.getMarkNumber() + "个想法 ·" + info.getLabelNumber()
                        + "个书签";
                detailView.setText(text);
                break;
            default:
                detailView.setText(info.getLastReadTimeStr() + "读完");
                timeLayout.setVisibility(View.VISIBLE);

                // The minute pair is made visible again here because mode "0" hides it, and this
                // row may have been bound in that mode before.
                minuteValueView.setVisibility(View.VISIBLE);
                minuteUnitView.setVisibility(View.VISIBLE);

                // getReaderTime is split as minutes, for example 95 gives 1 hour and 35 minutes;
                // under one hour the hour pair is hidden and only minutes show.
                int readerMinute = info.getReaderTime();
                int readerHour = readerMinute / 60;
                int minute = readerMinute % 60;
                if (readerHour > 0) {
                    hourValueView.setVisibility(View.VISIBLE);
                    hourUnitView.setVisibility(View.VISIBLE);
                    hourValueView.setText(String.valueOf(readerHour));
                    hourUnitView.setText("小时");
                } else {
                    hourValueView.setVisibility(View.GONE);
                    hourUnitView.setVisibility(View.GONE);
                }

                minuteValueView.setText(String.valueOf(minute));
                minuteUnitView.setText("分钟");

                timeTitleView.setText("阅读时长");
                break;
        }
    }

    @Override
    Object getItem() {
        return info;
    }

    @Override
    int getViewType() {
        // Mode "2" rows report type 3, while mode "0" and every other mode report 1.
        if("2".equals(mode)) return 3;

        return 1;
    }

}
