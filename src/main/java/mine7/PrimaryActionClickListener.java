/*
 * Forwards every click to OnActionClickListener as action 1010, with the clicked view and a null
 * extra argument. Without a listener the click does nothing.
 */
package mine7;

import android.view.View;

import com.selmero.reader.callback.OnActionClickListener;

public final class PrimaryActionClickListener implements View.OnClickListener {

    public final OnActionClickListener actionListener;

    public PrimaryActionClickListener(OnActionClickListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onClick(View v) {
        if (actionListener != null) {
            actionListener.onActionClick(1010, v, null);
        }
    }
}
