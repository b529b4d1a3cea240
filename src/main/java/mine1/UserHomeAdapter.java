package mine1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fragment.UserHomeNewFragment;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.mine.presenter.UserHomePresenter;
import com.selmero.reader.model.bean.UserBusinessBean;

import java.util.List;

import mine3.CommentHolder;
import mine3.ReaderStatsHolder;
import mine3.TabSwitchHolder;
import mine3.UserHeaderViewHolder;

/**
 * 个人中心适配器
 */
public class UserHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final UserHomeNewFragment fragment;

    /**
     * Mixed list whose element class decides each row's view type; stays null until setItems is
     * called.
     */
    private List<Object> items;

    public UserHomeAdapter(UserHomeNewFragment fragment) {
        this.fragment = fragment;
    }

    public void setItems(List<Object> items) {
        // Keeps the list by reference and does not notify, so the caller must refresh the
        // RecyclerView.
        this.items = items;
    }

    /**
     * Returns the number of items in the adapter's data set.
     *
     * @return the number of items, or 0 if the internal items list is null
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Maps the object at the given position to a predefined view type identifier used by the adapter.
     *
     * @param position Position of the item in the adapter's dataset
     * @return An integer view type: 1 for UserBusinessBean, 2 for ReadingSection, 3 for ReviewCounts, 4 for UserReaderInfo; falls back to the superclass's value for other types
     */
    @Override
    public int getItemViewType(int position) {
        Object data = items.get(position);

        if (data instanceof UserBusinessBean) {
            return 1;
        } else if (data instanceof UserHomePresenter.ReadingSection) {
            return 2;
        } else if (data instanceof UserHomePresenter.ReviewCounts) {
            return 3;
        } else if (data instanceof UserReaderInfo) {
            return 4;
        }

        // Unknown element classes fall through to the default type 0, which onCreateViewHolder
        // turns into an empty placeholder view.
        return super.getItemViewType(position);
    }

    /**
     * Binds the data object at the given position to the provided ViewHolder according to its concrete holder type.
     *
     * @param holder   the RecyclerView.ViewHolder instance to bind data into
     * @param position the adapter position of the item whose data will be bound
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Each holder casts the shared data object itself, so the element order must match the
        // types returned by getItemViewType.
        Object data = items.get(position);

        if (holder instanceof UserHeaderViewHolder) {
            ((UserHeaderViewHolder) holder).bind(data);
        }

        if (holder instanceof ReaderStatsHolder) {
            ((ReaderStatsHolder) holder).bind(data);
        }

        if (holder instanceof TabSwitchHolder) {
            ((TabSwitchHolder) holder).bind(data);
        }

        if (holder instanceof CommentHolder) {
            ((CommentHolder) holder).bind(data, position);
        }

    }

    /**
     * Create the appropriate RecyclerView.ViewHolder for the specified view type.
     *
     * @param parent   the parent ViewGroup into which the new View will be added after it is bound
     * @param viewType integer identifying which ViewHolder/layout to create (values used: 1,2,3,4)
     * @return a RecyclerView.ViewHolder instance configured for the requested viewType
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new UserHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_user_home_new_header, null), fragment);
        }
        if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_user_reader_stats, null);
            // Only under the isIReader check is the stats row given a different background
            // drawable.
            if (PluginRely.isIReader()) {
                itemView.setBackground(parent.getResources().getDrawable(R.drawable.fragment_user_reader_stats_bg_category));
            }
            return new ReaderStatsHolder(itemView, fragment);
        }
        if (viewType == 3) {
            return new TabSwitchHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_user_reader_switch, null), fragment);
        }
        if (viewType == 4) {
            return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_comment_list, null), fragment);
        }
        // Empty placeholder so an unknown type never returns null from the @NonNull method.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }
}
