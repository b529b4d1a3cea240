/*
 * Forwards every click to OnActionClickListener as action 1011, with the clicked view and a null
 * extra argument. Without a listener the click does nothing.
 */
package mine7;

import android.view.View;

import com.selmero.reader.callback.OnActionClickListener;

public final class SecondaryActionClickListener implements View.OnClickListener {

    public final OnActionClickListener actionListener;

    public SecondaryActionClickListener(OnActionClickListener actionClickListener) {
        this.actionListener = actionClickListener;
    }

    @Override
    public void onClick(View v) {
        if (actionListener != null) {
            actionListener.onActionClick(1011,v,null);
        }
    }
}
