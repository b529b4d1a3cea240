/*
 * Binds the summary header of a reading leaderboard: the user's nickname, weekly reading time
 * split into hours and minutes, and the user's rank. When no minutes were read, a single message
 * replaces the time and rank. It reports view type 0 and has no item, so getItem returns null.
 */
package mine3;

import android.view.View;
import android.widget.TextView;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.dao.bean.CommentUser;
import com.selmero.reader.font.FontManager;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.UserRankingBillboardInfo;

public class RankingSummaryHolder extends BaseViewHolder {

    TextView nameView;

    TextView hoursView;

    TextView hoursUnitView;

    TextView minutesView;

    TextView minutesUnitView;

    TextView orderView;

    TextView emptyView;

    @Override
    Object getItem() {
        return null;
    }

    @Override
    int getViewType() {
        return 0;
    }

    public RankingSummaryHolder(View itemView, String mode, OnItemClickListener l) {
        super(itemView, mode, l);
        nameView = itemView.findViewById(R.id.mine_user_ranking_name);
        hoursView = itemView.findViewById(R.id.mine_user_ranking_summary_hours_value);
        hoursUnitView = itemView.findViewById(R.id.mine_user_ranking_summary_hours_unit);
        minutesView = itemView.findViewById(R.id.mine_user_ranking_summary_minutes_value);
        minutesUnitView = itemView.findViewById(R.id.mine_user_ranking_summary_minutes_unit);
        orderView = itemView.findViewById(R.id.mine_user_ranking_value);
        emptyView = itemView.findViewById(R.id.mine_user_ranking_empty);

        // The time values and the rank use the numeric typeface from FontManager; the name and
        // unit views keep the layout's font.
        orderView.setTypeface(FontManager.getNumTypeface(itemView.getResources()));
        hoursView.setTypeface(FontManager.getNumTypeface(itemView.getResources()));
        minutesView.setTypeface(FontManager.getNumTypeface(itemView.getResources()));
    }

    public void bindRanking(UserRankingBillboardInfo rankingInfo) {
        // With null info nothing changes, so the views keep whatever the row showed before.
        if(rankingInfo == null) return;

        CommentUser user = rankingInfo.getAuthor();
        if(user != null) {
            //昵称
            nameView.setText(user.getNickName());
        } else {
            // Without an author, the name falls back to a fixed prompt text.
            nameView.setText("设定昵称吧");
        }

        int readerMinute = rankingInfo.getReaderMinute();

        // Zero minutes hides both time pairs and the rank, shows the empty view with its message,
        // and returns before the split below.
        if(readerMinute == 0) {
            hoursView.setVisibility(View.GONE);
            hoursUnitView.setVisibility(View.GONE);
            minutesView.setVisibility(View.GONE);
            minutesUnitView.setVisibility(View.GONE);
            orderView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("本周尚未开始阅读，暂无排名");
            return;
        }
        //阅读时长
        int hour = readerMinute / 60;
        // Integer division and remainder turn, for example, 75 minutes into hour 1 and minute 15.
        int minute = readerMinute % 60;
        // The emptyView is hidden and the time and rank views hidden by the zero case are shown
        // again here, so a recycled row that once had zero minutes does not keep that layout.
        emptyView.setVisibility(View.GONE);
        minutesView.setVisibility(View.VISIBLE);
        minutesUnitView.setVisibility(View.VISIBLE);
        orderView.setVisibility(View.VISIBLE);
        if(hour == 0) {
            hoursView.setVisibility(View.GONE);
            hoursUnitView.setVisibility(View.GONE);
        } else {
            hoursView.setVisibility(View.VISIBLE);
            hoursUnitView.setVisibility(View.VISIBLE);
            hoursView.setText(String.valueOf(hour));
        }

        minutesView.setText(String.valueOf(minute));
        //排名
        int order = rankingInfo.getOrder();
        // The rank from getOrder is shown as given, with no offset added.
        orderView.setText(String.valueOf(order));
    }

}
