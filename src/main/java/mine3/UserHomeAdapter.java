/*
 * Renders a user home feed from a mixed `items` list by mapping each item's class to a view type:
 * business stats header, reading section, review counts or reader info, with anything else drawn
 * as a blank view. `getItemViewType`, `onCreateViewHolder` and `onBindViewHolder` must agree.
 * Binding casts each item according to the holder's class, so a holder only receives the item
 * class its type was chosen from. The header combines the current user from `UserDataManager` with
 * the stats bean, formatting reading time into spanned hour and minute text.
 */
package mine3;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.User;
import com.selmero.reader.font.FontManager;
import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fragment.UserHomeNewFragment;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.mine.presenter.UserHomePresenter;
import com.selmero.reader.model.bean.UserBusinessBean;

import java.util.List;

import mine4.CommentHolder;
import mine4.ToggleTabHolder;
import mine4.UserHeaderHolder;
import mine4.UserTabHolder;
import mine8.StyledTypefaceSpan;

final public class UserHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final UserHomeNewFragment fragment;

    public UserHomeAdapter(UserHomeNewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Assigned from outside; while null the feed has zero rows.
     */
    public List<Object> items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The order of checks matters only if one object matches several classes; the first match
        // wins.
        Object object = items.get(position);
        if (object instanceof UserBusinessBean)
            return 1;
        else if (object instanceof UserHomePresenter.ReadingSection)
            return 2;
        else if (object instanceof UserHomePresenter.ReviewCounts)
            return 3;
        else if (object instanceof UserReaderInfo)
            return 4;
        // Unmatched items fall back to the base adapter's default type 0, which
        // `onCreateViewHolder` turns into a blank view.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object object = items.get(position);
        if (holder instanceof UserHeaderHolder) {
            UserHeaderHolder headHolder = (UserHeaderHolder) holder;
            User currentUser = UserDataManager.getInstance().getCurrentUser();
            // With no current user, avatar, name and signature are left unchanged; the empty-text
            // placeholders apply only when a user exists.
            if (currentUser != null) {
                GlideLoader.setCoverCircle(headHolder.avatar, currentUser.getAvatar());
                String userName = currentUser.getNickName();
                headHolder.userName.setText(TextUtils.isEmpty(userName) ? "昵称" : userName);
                String sign = currentUser.getUserDesc();
                headHolder.userSign.setText(TextUtils.isEmpty(sign) ? "写下你的个性签名吧" : sign);
            }
            UserBusinessBean userBusinessBean = (UserBusinessBean) object;

            StringBuilder stringBuilder = new StringBuilder();

            int readingTime = userBusinessBean.getTotalReadingTime();

            // The total is split by 60 into the values shown as "时" and "分": 125 gives hour 2,
            // minute 5 and the text "2 时 5 分", while 45 gives "45 分".
            int hour = readingTime / 60;
            int minute = readingTime % 60;

            if (hour > 0) {
                stringBuilder.append(hour);
                stringBuilder.append(" 时 ");
            }

            stringBuilder.append(minute);
            stringBuilder.append(" 分");

            SpannableStringBuilder builder = new SpannableStringBuilder(stringBuilder.toString());

            if (hour > 0) {
                String strNum = String.valueOf(hour);
                // The hour digits take the number typeface and 20dp size; for "2 时 5 分" this is
                // range 0 to 1.
                builder.setSpan(
                        new StyledTypefaceSpan(FontManager.getNumTypeface(PluginRely.getResources())),
                        0,
                        strNum.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(
                        new AbsoluteSizeSpan(20, true),
                        0,
                        strNum.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Starts two past the hour digits and stops before the final "分". For "2 时 5 分"
                // (length 7) that is 3 to 6, covering the minute digits and the spaces around
                // them.
                builder.setSpan(
                        new StyledTypefaceSpan(FontManager.getNumTypeface(PluginRely.getResources())),
                        strNum.length() + 2,
                        builder.length() - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(
                        new AbsoluteSizeSpan(20, true),
                        strNum.length() + 2,
                        builder.length() - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Without hours, only the minute digits at the start are styled, for example 0 to
                // 2 for "45 分".
                String strNum = String.valueOf(minute);
                builder.setSpan(
                        new StyledTypefaceSpan(FontManager.getNumTypeface(PluginRely.getResources())),
                        0,
                        strNum.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(
                        new AbsoluteSizeSpan(20, true),
                        0,
                        strNum.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            headHolder.time.setText(builder);

            stringBuilder.delete(0, stringBuilder.length());

            // Liked count fills `zan`, and the following count becomes the text of `followButton`.
            final int zanCount = userBusinessBean.getTotalLikedCount();
            headHolder.zan.setText(String.valueOf(zanCount));

            final int followCount = userBusinessBean.getFollowingCount();
            headHolder.followButton.setText(String.valueOf(followCount));
        }

        if (holder instanceof UserTabHolder) {
            UserTabHolder tabHolder = (UserTabHolder) holder;
            // Each cast below is safe only because the holder class was created for the view type
            // chosen from that item's class.
            tabHolder.bindData((UserHomePresenter.ReadingSection) object);
        }

        if (holder instanceof ToggleTabHolder) {
            ToggleTabHolder tabHolder = (ToggleTabHolder) holder;
            tabHolder.bindData((UserHomePresenter.ReviewCounts) object);
        }

        if (holder instanceof CommentHolder) {
            CommentHolder commentHolder = (CommentHolder) holder;
            // The comment row is the only one that also receives its position.
            commentHolder.bindData(object, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Types 1 to 4 match those returned by `getItemViewType`; each holder except the blank one
        // gets the fragment.
        if (viewType == 1)
            return new UserHeaderHolder(
                    LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.fragment_user_home_head, null),
                    fragment
            );
        if (viewType == 2) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_home_item, null);
            // The `bg_item` background is applied to reading rows only when
            // `PluginRely.isIReader()` is true.
            if (PluginRely.isIReader()) {
                itemView.setBackground(viewGroup.getResources().getDrawable(R.drawable.bg_item));
            }

            return new UserTabHolder(itemView, fragment);
        }

        if (viewType == 3) {
            return new ToggleTabHolder(
                    LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.user_home_item1, null),
                    fragment
            );
        }

        if (viewType == 4)
            return new CommentHolder(
                    LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.dynamic_holder1_layout, null),
                    fragment
            );

        // A bare `View` backs unknown item types, so such items take up a row with no content.
        return new EmptyViewHolder(new View(viewGroup.getContext()));
    }

}
