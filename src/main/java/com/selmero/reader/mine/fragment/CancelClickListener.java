/*
 * Click handler whose only effect is writing an info-level log line under the "pvTime" tag.
 */
package com.selmero.reader.mine.fragment;

import android.util.Log;
import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Log.i("pvTime","onCancelClickListener");
    }
}
