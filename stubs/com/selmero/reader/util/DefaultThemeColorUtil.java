// Host stand-in: the default colours a themed dialog (ShareOrMoreDialog) paints itself with.
package com.selmero.reader.util;

import android.content.res.Resources;
import com.selmero.reader.ui.dialog.ShareOrMoreDialog;

public class DefaultThemeColorUtil implements ShareOrMoreDialog.OnThemeListener {

    private final Resources resources;

    public DefaultThemeColorUtil(Resources resources) {
        this.resources = resources;
    }

    @Override
    public int getBackgroundColor() {
        return resources.getColor(android.R.color.white, null);
    }

    @Override
    public int getTextColor() {
        return resources.getColor(android.R.color.black, null);
    }
}
