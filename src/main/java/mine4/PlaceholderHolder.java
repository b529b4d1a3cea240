/*
 * Row with no data: it forwards the label and listener to ClickableHolder, reports view type 0 and
 * always returns null from getData.
 */
package mine4;

import android.view.View;

import com.selmero.reader.callback.OnItemClickListener;

public final class PlaceholderHolder extends ClickableHolder {

    public PlaceholderHolder(View itemView, String label, OnItemClickListener clickListener) {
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
