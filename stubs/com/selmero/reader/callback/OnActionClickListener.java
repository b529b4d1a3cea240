// Host stand-in: callback for an action chosen in a menu (action code, clicked view, extra data).
package com.selmero.reader.callback;

import android.view.View;

public interface OnActionClickListener {
    void onActionClick(int action, View view, Object data);
}
