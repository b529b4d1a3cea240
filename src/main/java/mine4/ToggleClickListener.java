/*
 * Handles taps on the two tabs of a ToggleTabHolder using the ReviewCounts bound to it. A tap
 * changes tabType only when that tab is not already selected and its count is non-zero. The
 * fragment, if present, then refreshes item 2 and switches to the matching tab. Unlike
 * TabClickListener, an empty tab is ignored without a toast.
 */
package mine4;

import android.view.View;

import com.selmero.reader.mine.fragment.UserHomeNewFragment;

/**
 * 切换 {@link ToggleTabHolder} 两个标签的点击监听；选中后刷新条目并切换标签。
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int type;
    public final ToggleTabHolder holder;
    public final UserHomeNewFragment fragment;

    public ToggleClickListener(ToggleTabHolder holder, UserHomeNewFragment fragment, int type) {
        this.type = type;
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.type) {
            case 0:
                // Type 0 selects tab 0 and needs a non-zero reviewCount; a null state means
                // bindData has not run, so nothing happens.
                if (this.holder.state != null && this.holder.state.tabType != 0) {
                    if (this.holder.state.reviewCount != 0) {
                        this.holder.state.tabType = 0;
                        // tabType is updated even when fragment is null; only the refresh and
                        // tab switch are skipped.
                        if (this.fragment != null) {
                            this.fragment.refreshItem(2);
                            this.fragment.switchTab(0);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every other type selects tab 1 and needs bookReviewCount: with tabType 0 and
                // bookReviewCount 4 it switches, while bookReviewCount 0 leaves everything
                // unchanged.
                if (this.holder.state != null && this.holder.state.tabType != 1) {
                    if (this.holder.state.bookReviewCount != 0) {
                        this.holder.state.tabType = 1;
                        if (this.fragment != null) {
                            this.fragment.refreshItem(2);
                            this.fragment.switchTab(1);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
