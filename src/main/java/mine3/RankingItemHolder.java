/*
 * Binds one row of a user reading leaderboard: avatar and nickname, a like toggle with its count,
 * a score or a reading time, and a medal icon or a rank number. The constructor finds the views,
 * sets the number typeface and wires the like area to the item click listener. bind stores the
 * info, so both that click and getItem report the row's current data. The mode string held by the
 * base holder selects the score display when it is "1" and reading time otherwise.
 */
package mine3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.dao.bean.CommentUser;
import com.selmero.reader.font.FontManager;
import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.UserRankingBillboardInfo;

public class RankingItemHolder extends BaseViewHolder {

    ImageView rankIconView;

    TextView rankNumberView;

    ImageView avatarView;

    TextView nickNameView;

    TextView readHoursView;

    TextView readHoursUnitView;

    TextView readMinutesView;

    TextView readMinutesUnitView;

    TextView likeView;

    LinearLayout likeLayout;

    TextView likeCountView;

    private UserRankingBillboardInfo info;

    public RankingItemHolder(View itemView, String mode, OnItemClickListener l) {
        super(itemView, mode, l);
        // Sets full-width, wrap-content layout params on the row view itself, so the row spans the
        // list's width whatever the inflation parent was.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rankIconView = itemView.findViewById(R.id.mine_user_ranking_icon);
        rankNumberView = itemView.findViewById(R.id.mine_user_ranking_number);
        avatarView = itemView.findViewById(R.id.mine_user_ranking_avatar);
        nickNameView = itemView.findViewById(R.id.mine_user_ranking_nick_name);

        readHoursView = itemView.findViewById(R.id.mine_user_ranking_hours_value);
        readHoursUnitView = itemView.findViewById(R.id.mine_user_ranking_hours_unit);
        readMinutesView = itemView.findViewById(R.id.mine_user_ranking_minutes_value);
        readMinutesUnitView = itemView.findViewById(R.id.mine_user_ranking_minutes_unit);

        likeView = itemView.findViewById(R.id.mine_user_ranking_icon_like);
        likeLayout = itemView.findViewById(R.id.mine_user_ranking_like_layout);
        likeCountView = itemView.findViewById(R.id.mine_user_ranking_count_like);

        rankNumberView.setTypeface(FontManager.getNumTypeface(itemView.getResources()));
        readHoursView.setTypeface(FontManager.getNumTypeface(itemView.getResources()));
        readMinutesView.setTypeface(FontManager.getNumTypeface(itemView.getResources()));
        // The lambda reads the info field at tap time, so it reports the item from the latest bind
        // rather than anything present at construction.
        likeLayout.setOnClickListener(view -> dispatchClick(l, view));
    }

    private void dispatchClick(OnItemClickListener listener, View view) {
        // Does nothing without a listener; otherwise passes the tapped view, the fixed code 50 and
        // the bound info.
        if(listener != null) listener.onItemClick(view, 50, info);
    }

    /**
     * Maps positions 0, 1 and 2 to the three medal drawables, and any other value to 0; bind calls
     * this only when position is below 3.
     */
    private int getRankIcon(int ranking) {
        switch (ranking) {
            case 0:
                return R.drawable.img_ranking_icon_1;
            case 1:
                return R.drawable.img_ranking_icon_2;
            case 2:
                return R.drawable.img_ranking_icon_3;
            default:
                return 0;
        }
    }

    @Override
    Object getItem() {
        return info;
    }

    @Override
    int getViewType() {
        return 5;
    }

    public void bind(UserRankingBillboardInfo info, int position) {
        if(info == null) return;

        // Writes the position into the model before storing it, so a listener that receives info
        // can read its row.
        info.setPosition(position);

        this.info = info;

        CommentUser user = info.getAuthor();
        if(user != null) {
            //头像
            GlideLoader.setCoverCircle(avatarView, user.getAvatar());
            //昵称
            nickNameView.setText(user.getNickName());
        }

        //点赞
        likeView.setText(itemView.getResources().getString(info.isLiked() ? R.string.ptl_ranking_liked_icon : R.string.ptl_ranking_like_icon));
        // The like glyph and its color both follow isLiked, switching together between the liked
        // and unliked strings and colors.
        likeView.setTextColor(itemView.getResources().getColor(info.isLiked() ? R.color.book_disconnect_color : R.color.text_common_hint));
        likeCountView.setText(String.valueOf(info.getLikedCount()));

        //阅读时长、积分
        if("1".equals(mode)) {
            // In mode "1" only the score shows, placed in the minutes value view with a fixed unit
            // text, and the hours views are hidden.
            int score = info.getScore();
            readHoursView.setVisibility(View.GONE);
            readHoursUnitView.setVisibility(View.GONE);
            readMinutesView.setText(String.valueOf(score));
            readMinutesUnitView.setText("积分");
        } else {
            //阅读时长
            int readerMinule = info.getReaderMinute();
            // Other modes split the minute total with division and remainder, for example 135
            // gives hour 2 and minute 15; when hour is 0 the hours views are hidden and only
            // minutes show.
            int hour = readerMinule / 60;
            int minute = readerMinule % 60;
            if(hour == 0) {
                readHoursView.setVisibility(View.GONE);
                readHoursUnitView.setVisibility(View.GONE);
            } else {
                readHoursView.setVisibility(View.VISIBLE);
                readHoursUnitView.setVisibility(View.VISIBLE);
                readHoursView.setText(String.valueOf(hour));
            }
            readMinutesView.setText(String.valueOf(minute));
        }

        // The first three positions show a medal icon instead of text. From position 3 on, the
        // number is shown one-based, so position 3 reads 4.
        if(position < 3) {
            rankIconView.setVisibility(View.VISIBLE);
            rankNumberView.setVisibility(View.GONE);
            rankIconView.setImageDrawable(itemView.getResources().getDrawable(getRankIcon(position)));
        } else {
            rankIconView.setVisibility(View.GONE);
            rankNumberView.setVisibility(View.VISIBLE);
            rankNumberView.setText(String.valueOf(position + 1));
        }
    }
}
