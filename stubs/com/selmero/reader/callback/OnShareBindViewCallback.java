// Host stand-in: lets the caller fill the info view of a share dialog.
package com.selmero.reader.callback;

import android.view.View;

public interface OnShareBindViewCallback {
    void bindView(View view);
}
