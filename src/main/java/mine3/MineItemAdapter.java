package mine3;

import android.content.Context;
import android.view.View;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.mine.model.MineItemInfo;
import com.selmero.reader.mine.ui.view.ItemLayout;
import com.selmero.reader.ui.adapter.BaseListAdapter;
import com.selmero.reader.ui.adapter.BaseListViewHolder;

/**
 * Feeds the entry grids of the mine screen; each cell is an ItemLayout row showing the item's icon,
 * name and either its explanation or its coloured description.
 */
public final class MineItemAdapter extends BaseListAdapter<MineItemInfo, MineItemAdapter.ItemViewHolder> {

    public OnItemClickListener<MineItemInfo> onItemClickListener;

    public MineItemAdapter(Context context) {
        super(context);
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(Context context, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(context);
        // One listener is made per holder and never replaced on rebind, so the item and callback
        // it needs live in the holder's fields.
        holder.itemView.setOnClickListener(new MineItemClickListener(holder, 2));
        return holder;
    }

    /**
     * The listener is copied at bind time, since it is set on the adapter after construction.
     */
    @Override
    public final void onBindHolder(BaseListViewHolder viewHolder, MineItemInfo item, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // Kept on the holder so a click after a rebind acts on the item now shown.
        holder.itemInfo = item;
        // May be null if no listener was set on the adapter before binding.
        holder.onItemClickListener = onItemClickListener;
        // This cast holds because getItemView always creates an ItemLayout.
        ItemLayout itemLayout = (ItemLayout) holder.itemView;
        itemLayout.setIconRes(item.getIconRes());
        itemLayout.setTitle(item.getName());
        // The explanation wins over the description; a reused cell with neither is cleared.
        if (item.getExplain0Span() != null) {
            itemLayout.setExplainWithSub(item.getExplain0Span(), item.getExplain1());
        } else if (item.getDesc() != null) {
            itemLayout.setDescColor(item.getDesc(), item.getDescTextColor());
        } else {
            itemLayout.clearDesc();
        }
    }

    public static final class ItemViewHolder extends BaseListViewHolder<View> {
        public MineItemInfo itemInfo;
        /**
         * Raw type, so any item type can be passed to it without a compile-time check.
         */
        public OnItemClickListener onItemClickListener;

        public ItemViewHolder(Context context) {
            super(context);
        }

        @Override
        public final View getItemView(Context context) {
            return new ItemLayout(context);
        }
    }
}
