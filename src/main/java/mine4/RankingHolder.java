/*
 * Shows one entry of the weekly ranking: avatar, name, like state and count, and either reading
 * time or score depending on the label. The constructor finds the views, gives the rank text and
 * the hour and minute views the number typeface, and wires the like button to an ItemClickListener
 * with code 8. bindRanking stores the position in the info, keeps the info for getData and fills
 * the views. The first three positions get medal images instead of a number.
 */
package mine4;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.dao.bean.CommentUser;
import com.selmero.reader.font.FontManager;
import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fragment.ItemClickListener;
import com.selmero.reader.mine.model.UserRankingBillboardInfo;

/**
 * 周排行榜的排行控件。
 *
 */
public final class RankingHolder extends ClickableHolder {

    public final TextView hourView;
    public final TextView hourLabelView;
    public final TextView minView;
    public final TextView minLabelView;
    public final TextView strtView;
    public final TextView strtCountView;
    public final TextView signText;
    public final TextView nameView;
    public final ImageView coverView;
    public final ImageView signIcon;

    public UserRankingBillboardInfo info;

    public RankingHolder(@NonNull View itemView, String label, OnItemClickListener clickListener) {
        super(itemView, label, clickListener);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        signIcon = itemView.findViewById(R.id.hodler4_ranking_sign1);
        signText = itemView.findViewById(R.id.hodler4_ranking_sign2);
        coverView = itemView.findViewById(R.id.hodler4_ranking_cove);
        nameView = itemView.findViewById(R.id.hodler4_ranking_name);
        hourView = itemView.findViewById(R.id.hodler4_ranking_hour);
        hourLabelView = itemView.findViewById(R.id.hodler4_ranking_hour_txt);
        minView = itemView.findViewById(R.id.hodler4_ranking_min);
        minLabelView = itemView.findViewById(R.id.hodler4_ranking_min_txt);
        strtView = itemView.findViewById(R.id.hodler4_ranking_strt);
        LinearLayout strtButton = itemView.findViewById(R.id.hoder4_ranking_strt_bt);
        strtCountView = itemView.findViewById(R.id.hodler4_ranking_strt_count);

        signText.setTypeface(FontManager.getNumTypeface(itemView.getResources()));
        hourView.setTypeface(FontManager.getNumTypeface(itemView.getResources()));
        minView.setTypeface(FontManager.getNumTypeface(itemView.getResources()));
        // Like-button clicks go to an ItemClickListener built from this holder, the same listener
        // and code 8.
        strtButton.setOnClickListener(new ItemClickListener(this, clickListener, 8));
    }

    @Override
    public final Object getData() {
        return info;
    }

    @Override
    public final int getViewType() {
        return 5;
    }

    public final void bindRanking(int position, UserRankingBillboardInfo info) {
        // A null info leaves the holder and its views as they were.
        if (info == null) return;
        // The position is written into the info itself, so the object returned by getData carries
        // its rank.
        info.setPosition(position);
        this.info = info;

        CommentUser author = info.getAuthor();
        // Avatar and name are only set when the info has an author.
        if (author != null) {
            GlideLoader.setCoverCircle(coverView, author.getAvatar());
            nameView.setText(author.getNickName());
        }
        strtView.setText(itemView.getResources().getString(info.isLiked() ? R.string.icon_like : R.string.icon_no_like));
        strtView.setTextColor(itemView.getResources().getColor(info.isLiked() ? R.color.msg_point_out : R.color.two_level_color));
        strtCountView.setText(String.valueOf(info.getLikedCount()));
        // Label "1" shows the score: the hour views are hidden and the minute view holds the score
        // under the 积分 label.
        if ("1".equals(label)) {
            //积分
            int score = info.getScore();
            hourView.setVisibility(View.GONE);
            hourLabelView.setVisibility(View.GONE);
            minView.setText(String.valueOf(score));
            minLabelView.setText("积分");
        } else {
            // Any other label splits reading minutes into hours and minutes, e.g. 135 gives hour 2
            // and min 15; under an hour, e.g. 45, the hour views are hidden and only 45 is shown.
            int time = info.getReaderMinute();
            int hour = time / 60;
            int min = time % 60;
            if (hour == 0) {
                hourView.setVisibility(View.GONE);
                hourLabelView.setVisibility(View.GONE);
            } else {
                hourView.setVisibility(View.VISIBLE);
                hourLabelView.setVisibility(View.VISIBLE);
                hourView.setText(String.valueOf(hour));
            }
            minView.setText(String.valueOf(min));
        }
        // Positions 0, 1 and 2 show the r_one, r_two and r_three images and hide the number; later
        // positions show the one-based rank, so position 3 displays 4.
        if (position < 3) {
            signIcon.setVisibility(View.VISIBLE);
            signText.setVisibility(View.GONE);
            Resources resources = itemView.getResources();
            int drawableId = 0;
            switch (position) {
                case 0:
                    drawableId = R.mipmap.r_one;
                    break;
                case 1:
                    drawableId = R.mipmap.r_two;
                    break;
                case 2:
                    drawableId = R.mipmap.r_three;
                    break;
            }
            signIcon.setImageDrawable(resources.getDrawable(drawableId));
        } else {
            signIcon.setVisibility(View.GONE);
            signText.setVisibility(View.VISIBLE);
            signText.setText(String.valueOf(position + 1));
        }
    }
}
