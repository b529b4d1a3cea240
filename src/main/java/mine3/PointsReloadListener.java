/*
 * Relays an empty-view reload to the points module's extra click listener, passing a null view,
 * and does nothing when the module has none.
 */
package mine3;

import com.selmero.reader.mine.model.PointsInfo;
import com.selmero.reader.ui.widget.EmptyViewGroup;

final public class PointsReloadListener implements EmptyViewGroup.OnReloadListener {

    public final PointsInfo.PointsModule module;

    public PointsReloadListener(PointsInfo.PointsModule module) {
        this.module = module;
    }

    @Override
    public void onReload() {
        if (module.getExtOnClickListener() != null) {
            module.getExtOnClickListener().onClick(null);
        }
    }
}
