/*
 * Fills the profile header with the current user's avatar, nickname and signature, plus reading
 * time, like and following counts from the item passed to bind. Avatar, nickname and signature
 * taps reach the fragment's onItemClick; the base class gets a null listener, so whole-row taps
 * report nothing.
 */
package mine3;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmero.reader.dao.AccountPermissionManager;
import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.User;
import com.selmero.reader.font.FontManager;
import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fragment.UserHomeNewFragment;
import com.selmero.reader.model.bean.UserBusinessBean;

import mine8.StyledTypefaceSpan;

public class UserHeaderViewHolder extends BaseViewHolder implements View.OnClickListener {
    private ImageView avatarView;
    private TextView nickNameView;
    private TextView signatureView;
    private TextView readingTimeView;
    private TextView likedCountView;
    private TextView followingCountView;
    private UserHomeNewFragment listener;

    public UserHeaderViewHolder(View itemView, UserHomeNewFragment l) {
        super(itemView, null, null);

        avatarView = findView(R.id.avatar);
        nickNameView = findView(R.id.nick_name);
        signatureView = findView(R.id.signature);
        readingTimeView = findView(R.id.reading_time);
        likedCountView = findView(R.id.liked_count);
        followingCountView = findView(R.id.following_count);

        likedCountView.setTypeface(FontManager.getNumTypeface(PluginRely.getResources()));
        followingCountView.setTypeface(FontManager.getNumTypeface(PluginRely.getResources()));

        avatarView.setOnClickListener(this);
        nickNameView.setOnClickListener(this);
        signatureView.setOnClickListener(this);

        this.listener = l;
        // When hide returns true for this key, the signature is removed from the layout for the
        // life of this holder.
        if (AccountPermissionManager.getInstance().hide("meta_mine/edit", false)) {
            signatureView.setVisibility(View.GONE);
        }
    }

    @Override
    Object getItem() {
        return null;
    }

    @Override
    int getViewType() {
        return 0;
    }

    public void bind(Object item) {
        User user = UserDataManager.getInstance().getCurrentUser();
        // With no current user, the avatar, nickname and signature keep their previous content;
        // the statistics below are still bound.
        if (user != null) {
            GlideLoader.setCoverCircle(avatarView, user.getAvatar());

            String nickName = user.getNickName();
            nickNameView.setText(TextUtils.isEmpty(nickName) ? "昵称" : nickName);

            String signature = user.getUserDesc();
            signatureView.setText(TextUtils.isEmpty(signature) ? "写下你的个性签名吧" : signature);
        }

        // item must be a non-null UserBusinessBean: any other type throws ClassCastException, and
        // null fails on the next call.
        UserBusinessBean statBean = (UserBusinessBean) item;
        StringBuilder sbTitle = new StringBuilder();

        // Total reading time is split into hours and minutes by 60, so 135 gives hour 2 and minute
        // 15.
        int time = statBean.getTotalReadingTime();
        int hour = time / 60;
        int minute = time % 60;

        // When hours are zero the hour part is left out, so 45 shows only minutes.
        if (hour > 0) {
            sbTitle.append(hour).append(" 时 ");
        }
        sbTitle.append(minute).append(" 分");
        SpannableStringBuilder ssb = new SpannableStringBuilder(sbTitle.toString());
        if (hour > 0) {
            String str = String.valueOf(hour);
            // For 135 the text is "2 时 15 分" with length 8: indices 0 to 1 get the numeric
            // typeface and 20 dp size, and the range 3 to 7 (end exclusive) covers the minute
            // digits with the spaces around them.
            ssb.setSpan(new StyledTypefaceSpan(FontManager.getNumTypeface(PluginRely.getResources())), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(20, true), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ssb.setSpan(new StyledTypefaceSpan(FontManager.getNumTypeface(PluginRely.getResources())), str.length() + 2, ssb.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(20, true), str.length() + 2, ssb.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Without hours, the span covers just the minute digits starting at index 0.
            String str = String.valueOf(minute);
            ssb.setSpan(new StyledTypefaceSpan(FontManager.getNumTypeface(PluginRely.getResources())), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(20, true), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        readingTimeView.setText(ssb);
        sbTitle.delete(0, sbTitle.length());

        // 点赞数
        int likes = statBean.getTotalLikedCount();
        likedCountView.setText(String.valueOf(likes));

        // 关注数
        int following = statBean.getFollowingCount();
        followingCountView.setText(String.valueOf(following));
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // All three views send code 10 and a null item, so the fragment can tell them apart
            // only by v.
            listener.onItemClick(v, 10, null);
        }
    }
}
