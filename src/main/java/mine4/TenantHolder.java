/*
 * Holds one tenant row with view type 6 and the assigned Tenant as its data. The constructor only
 * passes the label and listener to ClickableHolder, so every view field stays null until it is set
 * after construction.
 */
package mine4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.dao.bean.Tenant;

/**
 * 租户列表项控件。
 */
public final class TenantHolder extends ClickableHolder {

    public TextView titleView;
    public TextView subtitleView;
    public TextView dateView;
    public TextView statusView;
    public TextView countView;
    public TextView actionView;
    public LinearLayout buttonLayout;

    public Tenant tenant;

    public TenantHolder(@NonNull View itemView, String label, OnItemClickListener clickListener) {
        super(itemView, label, clickListener);


    }

    @Override
    public final int getViewType() {
        return 6;
    }

    @Override
    public final Object getData() {
        return tenant;
    }

}
