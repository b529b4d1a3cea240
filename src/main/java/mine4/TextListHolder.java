/*
 * Holds a text list row with view type 0 and no data, since getData always returns null. The
 * constructor only passes the label and listener to ClickableHolder and looks up none of the seven
 * text view fields, so they stay null after construction.
 */
package mine4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selmero.reader.callback.OnItemClickListener;

/**
 * 文本列表项控件。
 */
public final class TextListHolder extends ClickableHolder {

    public TextView titleView;
    public TextView subtitleView;
    public TextView dateView;
    public TextView statusView;
    public TextView countView;
    public TextView tagView;
    public TextView actionView;

    public TextListHolder(@NonNull View itemView, String label, OnItemClickListener clickListener) {
        super(itemView, label, clickListener);

    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final Object getData() {
        return null;
    }

}
