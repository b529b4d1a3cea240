package com.selmero.reader.mine.fragment;

import com.selmero.reader.mvp.CeilingBaseFragment;

/**
 * Follows the collapsing header of the medal page: the user header fades out as it slides up
 * under the title bar and is fully shown again when expanded.
 */
public final class HeaderOffsetListener implements CeilingBaseFragment.OnOffsetChangedListener {
    public final MedalFragment fragment;

    public HeaderOffsetListener(MedalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(int offset, int range) {
        // A zero range would divide by zero below.
        if (range <= 0 || fragment.getHeadRoot() == null) {
            return;
        }
        // Example: an offset of -60 in a range of 120 gives alpha 0.5. At or beyond the full
        // range, alpha stays 0.
        float alpha = 1f - Math.min(1f, Math.abs(offset) / (float) range);
        fragment.getHeadRoot().setAlpha(alpha);
    }
}
