/*
 * Handles two buttons on the import screen by the type given at construction: 0 closes the screen
 * and any other value empties the input field.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;

public final class ImportClickListener implements View.OnClickListener {

    public final int type;
    public final ImportFragment fragment;

    public ImportClickListener(ImportFragment importFragment, int i) {
        this.type = i;
        this.fragment = importFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.finish();
                return;
            default:
                this.fragment.inputEdit.setText("");
                return;
        }
    }
}
