/*
 * Holds one message row, reporting view type 2 and the assigned MsgInfo as its data. The
 * constructor only passes the label and listener to ClickableHolder and looks up none of the view
 * fields, so they stay null after construction.
 */
package mine4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.model.bean.MsgInfo;

public final class MsgHolder extends ClickableHolder {

    public ImageView coverView;
    public ImageView badgeView;
    public TextView contentView;
    public TextView titleView;
    public TextView timeView;
    public TextView countView;

    public MsgInfo msg;

    public MsgHolder(View itemView, String label, OnItemClickListener clickListener) {
        super(itemView, label, clickListener);

    }

    @Override
    public final int getViewType() {
        return 2;
    }

    @Override
    public final Object getData() {
        return msg;
    }

}
