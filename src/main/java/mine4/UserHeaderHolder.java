/*
 * Holds the profile header row: avatar, user name, signature, time, and two text fields shown in a
 * numeric typeface. Taps on the avatar, name or signature all go to onClick, which reports event
 * 10 with no data to the fragment. The signature is hidden when the account permission manager
 * reports the edit feature as hidden. The base class gets no data and view type 0.
 */
package mine4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmero.reader.dao.AccountPermissionManager;
import com.selmero.reader.font.FontManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fragment.UserHomeNewFragment;

/** 用户头像、昵称、签名条目 */
public final class UserHeaderHolder extends ClickableHolder implements View.OnClickListener {
    public final ImageView avatar;
    public final TextView userName;
    public final TextView userSign;
    public final TextView time;
    public final TextView zan;
    public final TextView followButton;
    public final UserHomeNewFragment fragment;

    public UserHeaderHolder(View view, UserHomeNewFragment fragment) {
        super(view, null, null);
        this.avatar = (ImageView) this.itemView.findViewById(R.id.user_home_head_avatar);
        this.userName = (TextView) this.itemView.findViewById(R.id.user_home_user_name);
        this.userSign = (TextView) this.itemView.findViewById(R.id.user_home_user_sign);
        this.time = (TextView) this.itemView.findViewById(R.id.user_home_time);
        this.zan = (TextView) this.itemView.findViewById(R.id.user_home_zan);
        this.followButton = (TextView) this.itemView.findViewById(R.id.user_home_gz);
        // The numeric typeface comes from the plugin's resources and is applied only to zan and
        // the follow text.
        this.zan.setTypeface(FontManager.getNumTypeface(PluginRely.getResources()));
        this.followButton.setTypeface(FontManager.getNumTypeface(PluginRely.getResources()));
        this.avatar.setOnClickListener(this);
        this.userName.setOnClickListener(this);
        this.userSign.setOnClickListener(this);
        this.fragment = fragment;
        if (AccountPermissionManager.getInstance().hide("meta_mine/edit", false)) {
            this.userSign.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View v) {
        // When fragment is null, taps are ignored. The clicked view is passed on, so the three
        // targets share event 10 but differ by view.
        if (this.fragment != null) {
            this.fragment.onItemClick(v, 10, null);
        }
    }

    @Override
    public final Object getData() {
        return null;
    }

    @Override
    public final int getViewType() {
        return 0;
    }
}
