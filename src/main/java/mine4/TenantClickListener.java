/*
 * Turns a click on a tenant row button into an item click: action 0 reports code 6, action 1
 * reports 7, and any other action reports 8, each with the holder's current data.
 */
package mine4;

import android.view.View;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.mine.fragment.VerticalListFragment;

/**
 * 租户列表项按钮点击监听器，action 决定回调的点击类型。
 */
public final class TenantClickListener implements View.OnClickListener {

    public final int action;
    public final TenantHolder holder;
    public final OnItemClickListener listener;

    /**
     * The fragment is stored as an OnItemClickListener, so it must implement that interface.
     */
    public TenantClickListener(TenantHolder holder, VerticalListFragment listener, int action) {
        this.action = action;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                if (listener != null) {
                    // getData is read at click time, so a rebound holder reports its new tenant;
                    // with no listener the click is dropped.
                    listener.onItemClick(v, 6, holder.getData());
                }
                return;
            case 1:
                if (listener != null) {
                    listener.onItemClick(v, 7, holder.getData());
                }
                return;
            default:
                if (listener != null) {
                    listener.onItemClick(v, 8, holder.getData());
                }
                return;
        }
    }

}
