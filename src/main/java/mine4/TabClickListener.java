/*
 * Handles taps on the two tabs of a UserTabHolder through the holder's ReadingSection, which both
 * listeners share. A tab with no items only shows a toast, and a tap on the tab that is already
 * active does nothing. Otherwise loaded is switched and refreshItem(1) is called on the fragment.
 */
package mine4;

import android.view.View;

import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.UserHomeNewFragment;

/**
 * 切换 {@link UserTabHolder} 两个标签的点击监听；无数据时提示，否则切换并刷新条目。
 */
public final class TabClickListener implements View.OnClickListener {
    public final int type;
    public final UserTabHolder holder;
    public final UserHomeNewFragment fragment;

    public TabClickListener(UserTabHolder holder, UserHomeNewFragment fragment, int type) {
        this.type = type;
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // Type 0 is the first tab (loaded 0, gated on progressCount); UserTabHolder wires it to
        // bt_tab1 and type 1 to bt_tab2.
        switch (this.type) {
            case 0:
                // data is null until bindData runs, so a tap before that is ignored.
                if (this.holder.data != null) {
                    // A count of 0 only shows a toast and leaves loaded unchanged, so the user
                    // cannot switch to an empty list; refreshItem(1) runs only when loaded actually
                    // changes.
                    if (this.holder.data.progressCount == 0) {
                        PluginRely.showToast("没有数据！");
                    } else if (this.holder.data.loaded != 0) {
                        this.holder.data.loaded = 0;
                        this.fragment.refreshItem(1);
                    }
                }
                return;
            // Any type other than 0 selects loaded 1 and is gated on finishCount.
            default:
                if (this.holder.data != null) {
                    if (this.holder.data.finishCount == 0) {
                        PluginRely.showToast("没有数据！");
                    } else if (this.holder.data.loaded != 1) {
                        this.holder.data.loaded = 1;
                        this.fragment.refreshItem(1);
                    }
                }
                return;
        }
    }
}
