/*
 * Click handler for the user home screen: kind 0 closes it, and any other kind hands the fragment
 * to the static UserHomeFragment.openBook.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;

public final class UserHomeClickListener implements View.OnClickListener{
    public final int kind;
    public final UserHomeFragment fragment;

    public UserHomeClickListener(UserHomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:
                fragment.finish();
                break;
            default:
               UserHomeFragment.openBook(fragment);
                break;
        }
    }
}
