package mine3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Blank placeholder holder for rows with no matching type.
 */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
