// Host stand-in: the host's check before binding a tenant (organisation). The host asks for what
// the tenant's register limit needs and then tells the listener how to go on; the stand-in asks for
// nothing itself (no location, no activity) and hands the limit code on, so the listener binds
// directly (0), asks for a redeem/pass code (9/11) or refuses.
package com.selmero.reader.util;

import android.content.Intent;

public class BindTenantHelp {

    /** Told how the bind goes on: code 0 binds, 9/11 need a code, others refuse. */
    public interface BindListener {
        void gotoRegister(int code, boolean isCompulsion);
    }

    private final BindListener listener;

    public BindTenantHelp(BindListener listener) {
        this.listener = listener;
    }

    public void register(int registerLimit) {
        listener.gotoRegister(registerLimit, false);
    }

    /** True when the result answered a request of this helper; the stand-in starts none. */
    public boolean activityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Permission answers for this helper; the stand-in asks for none. */
    public void permissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
