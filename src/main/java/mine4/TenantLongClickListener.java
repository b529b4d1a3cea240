/*
 * Reports a long press on a tenant row as item click code 9, with the holder's current data.
 */
package mine4;

import android.view.View;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.mine.fragment.VerticalListFragment;

public final class TenantLongClickListener implements View.OnLongClickListener {

    public final TenantHolder holder;
    public final OnItemClickListener listener;

    public TenantLongClickListener(TenantHolder holder, VerticalListFragment listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (listener != null) {
            listener.onItemClick(v, 9, holder.getData());
        }
        // Returns true even without a listener, so the long press always counts as handled.
        return true;
    }
}
