/*
 * Drop-down menu dialog anchored at the top end of the window, with three clickable rows and a
 * horn-shaped background. Each row click is forwarded to the PointsMenuClickListener with the
 * dialog and an index of 0, 1 or 2. The vertical offset places it dp_44 below the top, plus the
 * status bar height unless PluginRely.isIReader() is true.
 */
package mine7;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fragment.PointsMenuClickListener;
import com.selmero.reader.mine.ui.view.HornBg;
import com.selmero.reader.ui.dialog.BaseDialog;
import com.selmero.reader.ui.widget.IconView;
import com.selmero.reader.util.Util;

/**
 * 积分页顶部菜单对话框
 */
public final class PointsMenuDialog extends BaseDialog implements View.OnClickListener {
    public final RelativeLayout item1Root;
    public final RelativeLayout item2Root;
    public final RelativeLayout item3Root;
    public final PointsMenuClickListener menuListener;
    public final HornBg hornBg;

    public PointsMenuDialog(Activity activity, PointsMenuClickListener menuListener) {
        super(activity);
        this.menuListener = menuListener;
        View mRootView = LayoutInflater.from(activity).inflate(R.layout.layout_points_top_menu, null);
        setContentView(mRootView);
        // Unlike the confirmation dialogs, tapping outside closes this menu.
        setCanceledOnTouchOutside(true);
        hornBg = mRootView.findViewById(R.id.horn_bg_view);

        item1Root = mRootView.findViewById(R.id.item1_root);
        IconView item1Icon = mRootView.findViewById(R.id.item1_iv);
        TextView item1Text = mRootView.findViewById(R.id.item1_tv);
        View lineView = mRootView.findViewById(R.id.view_line1);

        item2Root = mRootView.findViewById(R.id.item2_root);
        IconView item2Icon = mRootView.findViewById(R.id.item2_iv);
        TextView item2Text = mRootView.findViewById(R.id.item2_tv);
        View lineView2 = mRootView.findViewById(R.id.view_line2);

        item3Root = mRootView.findViewById(R.id.item3_root);
        IconView item3Icon = mRootView.findViewById(R.id.item3_iv);
        TextView item3Text = mRootView.findViewById(R.id.item3_tv);

        // 设置角标高度与中心偏移
        int hornHeight = activity.getResources().getDimensionPixelSize(R.dimen.dp_6);
        // The dp_14 value is negated before it is stored as the horn offset.
        int centerOffset = -activity.getResources().getDimensionPixelSize(R.dimen.dp_14);
        hornBg.hornHeight = hornHeight;
        hornBg.hornOffset = centerOffset;
        // The horn fields are plain assignments, so a layout pass is requested for the new size to
        // take effect.
        hornBg.requestLayout();

        item1Root.setOnClickListener(this);
        item2Root.setOnClickListener(this);
        item3Root.setOnClickListener(this);
    }

    @Override
    public int getDialogGravity() {
        return Gravity.TOP | Gravity.END;
    }

    @Override
    public int getDialogWidth() {
        // Width is a fixed 130 dp, converted with the application context.
        return Util.dipToPixel(PluginRely.getAppContext(), 130);
    }

    @Override
    public int getOffsetX() {
        return getContext().getResources().getDimensionPixelOffset(R.dimen.dp_6);
    }

    @Override
    public int getOffsetY() {

        // Presumably the dp_44 offset alone already clears the status bar in this mode; otherwise
        // the status bar height is added below.
        if (PluginRely.isIReader()) {
            return getContext().getResources().getDimensionPixelOffset(R.dimen.dp_44);
        } else {
            // 加上状态栏高度
            int y = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_44);
            return y + Util.getStatusBarHeight();
        }
    }

    @Override
    public void onClick(View v) {
        // Row 1 maps to index 0, row 2 to 1 and row 3 to 2. With no listener, clicks do nothing,
        // and the dialog is not dismissed here either way.
        if (item1Root == v && menuListener != null) {
            menuListener.onClick(this, 0, v);
        }
        if (item2Root == v && menuListener != null) {
            menuListener.onClick(this, 1, v);
        }
        if (item3Root == v && menuListener != null) {
            menuListener.onClick(this, 2, v);
        }
    }
}
