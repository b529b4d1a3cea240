package com.selmero.reader.mine.fragment;

import android.view.View;

/**
 * Clicks of the tenant page's own views: mode 0 (the title bar's back arrow) closes the page, any
 * other mode (the "新增机构" footer) is handled as the add-tenant action, code 113.
 */
public final class TenantPageClickListener implements View.OnClickListener {
    public final VerticalListFragment fragment;
    public final int mode;

    public TenantPageClickListener(VerticalListFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // Mode is fixed when the listener is built; any mode other than 0 means the footer.
        switch (mode) {
            case 0:
                fragment.finish();
                break;
            default:
                // 113 is passed as the position argument. There is no tenant item for this action,
                // so null is passed.
                fragment.onItemClick(v, 113, null);
                break;
        }
    }
}
