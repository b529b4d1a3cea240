/*
 * Base holder for list rows: a tap on the row calls the OnItemClickListener, if there is one, with
 * the subclass's getViewType code and getItem object. findView is an unchecked cast of
 * findViewById, so a wrong target type fails at the caller's assignment.
 */
package mine3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.callback.OnItemClickListener;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    final String mode;

    public BaseViewHolder(View itemView, String m, OnItemClickListener l) {
        super(itemView);

        this.mode = m;

        itemView.setOnClickListener(v -> dispatchClick(l, v));
    }

    private void dispatchClick(OnItemClickListener l, View v) {
        if (l != null) {
            l.onItemClick(v, getViewType(), getItem());
        }
    }

    abstract int getViewType();

    abstract Object getItem();

    @SuppressWarnings("unchecked")
    public final <T extends View> T findView(int resId) {
        return (T) itemView.findViewById(resId);
    }
}
