/*
 * A holder with no fields of its own; AddressPointsAdapter wraps a plain TextView in it for view
 * types it does not handle.
 */
package mine3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
