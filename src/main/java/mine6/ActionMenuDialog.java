/*
 * Shows a three-entry menu at the top end of the screen, 130dp wide, over a horn-shaped
 * background. Each row reports a click to the OnDialogClickListener2 given at construction,
 * passing the dialog itself and index 0, 1 or 2 for the first, second and third rows. A click does
 * not dismiss the dialog, which is left to the listener, while taps outside close it. getOffsetX
 * and getOffsetY give a 10dp horizontal and a 1dp vertical offset, the latter plus the status bar
 * height unless PluginRely.isIReader() is true.
 */
package mine6;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmero.reader.callback.OnDialogClickListener2;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.ui.view.HornBg;
import com.selmero.reader.ui.dialog.BaseDialog;
import com.selmero.reader.ui.widget.IconView;
import com.selmero.reader.util.Util;

public class ActionMenuDialog extends BaseDialog implements View.OnClickListener {
    private final OnDialogClickListener2 clickListener;

    private HornBg hornBackground;

    private RelativeLayout firstItem;

    private IconView firstIcon;

    private TextView firstLabel;

    private View firstDivider;


    private RelativeLayout secondItem;

    private IconView secondIcon;

    private TextView secondLabel;

    private View secondDivider;


    private RelativeLayout thirdItem;

    private IconView thirdIcon;

    private TextView thirdLabel;

    public ActionMenuDialog(Context context, OnDialogClickListener2 clickListener) {
        super(context);

        this.clickListener = clickListener;

        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_action_menu, null);
        setContentView(dialogView);
        // Taps outside the menu close it.
        setCanceledOnTouchOutside(true);

        hornBackground = (HornBg) dialogView.findViewById(R.id.hub_bg);

        firstItem = (RelativeLayout) dialogView.findViewById(R.id.ll_first_item);
        firstIcon = (IconView) dialogView.findViewById(R.id.icon_select);
        firstLabel = (TextView) dialogView.findViewById(R.id.tv_select);
        firstDivider = (View) dialogView.findViewById(R.id.first_divider);

        secondItem = (RelativeLayout) dialogView.findViewById(R.id.ll_second_item);
        secondIcon = (IconView) dialogView.findViewById(R.id.icon_fresh);
        secondLabel = (TextView) dialogView.findViewById(R.id.tv_fresh);
        secondDivider = (View) dialogView.findViewById(R.id.second_divider);

        thirdItem = (RelativeLayout) dialogView.findViewById(R.id.ll_third_item);
        thirdIcon = (IconView) dialogView.findViewById(R.id.tv_menu);
        thirdLabel = (TextView) dialogView.findViewById(R.id.tv_menu_name);
        // A 10dp horn whose base starts 4dp in from the right edge (negative offset), toward the
        // anchor above the dialog.
        hornBackground.hornHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
        hornBackground.hornOffset = -context.getResources().getDimensionPixelSize(R.dimen.dp_4);

        // Listeners sit on the row containers, so the v passed to onClick is the row view itself.
        firstItem.setOnClickListener(this);
        secondItem.setOnClickListener(this);
        thirdItem.setOnClickListener(this);
    }


    @Override
    protected int getDialogGravity() {
        return Gravity.TOP | Gravity.END;
    }

    @Override
    protected int getDialogWidth() {
        // Width is converted with the application context, while the offsets below use the
        // dialog's own context.
        return Util.dipToPixel(PluginRely.getAppContext(),130);
    }

    protected int getOffsetX() {
        return getContext().getResources().getDimensionPixelOffset(R.dimen.dp_10);
    }

    protected int getOffsetY() {
        // When PluginRely.isIReader() is false the status bar height is added, e.g. a 1dp offset
        // of 3 px and a 72 px status bar give 75 px.
        if(PluginRely.isIReader()) {
            return getContext().getResources().getDimensionPixelOffset(R.dimen.dp_1);
        }else {
            return getContext().getResources().getDimensionPixelOffset(R.dimen.dp_1) + Util.getStatusBarHeight();
        }
    }


    /**
     * Compares v with each row by identity; a view matches at most one row, so at most one
     * callback fires, and nothing is dismissed here. With a null listener a click does nothing.
     */
    @Override
    public void onClick(View v) {
        if(firstItem == v){
            if (clickListener != null) {
                clickListener.onClick(this, 0, v);
            }
        }
        if(secondItem == v){
            if (clickListener != null) {
                clickListener.onClick(this, 1, v);
            }
        }
        if(thirdItem == v){
            if (clickListener != null) {
                clickListener.onClick(this, 2, v);
            }
        }
    }
}
