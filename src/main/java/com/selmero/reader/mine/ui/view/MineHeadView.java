/*
 * Header of the mine page: inflates layout_mine_head, sizes its app bar to the status bar height
 * and routes taps on the avatar, title, description, end icon and the whole header to a single
 * onClick. The visibility of the login view, set through setLoginVisibility, decides whether a tap
 * opens login or is passed on to the listener as a numbered action.
 */
package com.selmero.reader.mine.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fragment.MineFragment;
import com.selmero.reader.ui.widget.IconView;
import com.selmero.reader.util.Util;

public class MineHeadView extends RelativeLayout implements View.OnClickListener {
    public final ImageView avatar;
    public final TextView title;
    public final TextView desc;
    public final View loginView;
    public final IconView endIcon;


    public void setOnHeadClickListener(HeadClickListener headClickListener) {
        this.headClickListener = headClickListener;
    }

    /**
     * The interface declares no methods; onClick casts the listener to MineFragment, so any other
     * implementation throws ClassCastException on the first routed tap.
     */
    public HeadClickListener headClickListener;
    public interface HeadClickListener {
    }

    public MineHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_mine_head, this);
        findViewById(R.id.app_bar_view).getLayoutParams().height = Util.getStatusBarHeight();

        avatar = findViewById(R.id.mine_head_avatar);
        title = findViewById(R.id.mine_head_title);
        desc = findViewById(R.id.tv_mine_head_desc);
        findViewById(R.id.mine_head_home_layout);
        loginView=findViewById(R.id.tv_login);

        endIcon = findViewById(R.id.name_end_iv);
        avatar.setOnClickListener(this);
        title.setOnClickListener(this);
        desc.setOnClickListener(this);
        endIcon.setOnClickListener(this);

        setOnClickListener(this);
    }

    public ImageView getAvatar() {
        return avatar;
    }

    public void setDesc(String descStr) {
        desc.setText(descStr);
    }

    public void setTitle(String titleStr) {
        title.setText(titleStr);
    }

    @Override
    public final void onClick(View v) {
        // Without a listener, taps are dropped, including the login case.
        if (headClickListener == null) {
            return;
        }

        // A visible login view counts as logged out; any tap then opens login instead of reaching
        // the fragment.
        if (loginView.getVisibility() == VISIBLE) {
            //未登录状态
            PluginRely.openLogin(0);
            return;
        }

        // Action codes: 3 for the avatar, 1 for the title, end icon or description, 2 for taps on
        // the header itself.
        if (v == avatar) {
            ((MineFragment) headClickListener).handleUserGroupAction(3);
            return;
        }
        if (v == title || v == endIcon || v == desc) {
            ((MineFragment) headClickListener).handleUserGroupAction(1);
            return;
        }
        if (v == this) {
            ((MineFragment) headClickListener).handleUserGroupAction(2);
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE, not a boolean flag.
     */
    public void setLoginVisibility(int isLogin) {
        loginView.setVisibility(isLogin);
    }
}
