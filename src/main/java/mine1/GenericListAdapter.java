package mine1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.mine.R;

import java.util.ArrayList;
import java.util.List;

import mine3.AddressHolder;
import mine3.ScoreRecordHolder;

/**
 * A single-type list adapter whose viewType, fixed at construction, chooses the holder: 0 for
 * address rows, 1 for score records, anything else for an empty TextView.
 */
public class GenericListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> items = new ArrayList<>();
    private OnItemClickListener<T> listener;
    private final int viewType;

    /**
     * Creates a GenericListAdapter configured for the specified view type.
     *
     * @param viewType opaque integer identifier for this adapter's view type/layout
     */
    public GenericListAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Remove all items from the adapter's backing list.
     */
    public void clear() {
        // Does not notify the RecyclerView; the caller must refresh afterward.
        items.clear();
    }

    /**
     * Retrieve the item at the specified position.
     *
     * @param position the zero-based index of the item to retrieve
     * @return the item at the given position
     */
    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Replace the adapter's backing list with the provided items.
     *
     * @param list the list of items to set as the adapter's current dataset; copied into the adapter's internal storage
     */
    public void setItems(List<T> list) {
        items.clear();
        // Copies the given items into the internal list, so later changes to the caller's list are
        // not seen; no notification is sent.
        items.addAll(list);
    }

    /**
     * Registers a listener to receive item click events emitted by the adapter.
     *
     * @param listener the OnItemClickListener to receive item click events for items of type T; may be null to remove the current listener
     */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Returns the number of items currently in the adapter.
     *
     * @return the total number of items in this adapter
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    /**
     * Return the view type for the item at the given position.
     *
     * @param position the position of the item whose view type is requested
     * @return the configured view type constant for items in this adapter
     */
    public int getItemViewType(int position) {
        // Every position reports the same type, so all holders come from a single branch of
        // onCreateViewHolder.
        return viewType;
    }

    /**
     * Bind the data for the item at the given position to the provided ViewHolder.
     *
     * If the holder is an AddressHolder or ScoreRecordHolder, delegates binding of the
     * item at the specified position to that holder's bind(...) method.
     *
     * @param holder   the ViewHolder to bind data into
     * @param position the adapter position of the data item to bind
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any other holder type, such as the empty fallback, gets no binding.
        if (holder instanceof AddressHolder) {
            ((AddressHolder) holder).bind(getItem(position), position);
        }
        if (holder instanceof ScoreRecordHolder) {
            ((ScoreRecordHolder) holder).bind(getItem(position), position);
        }
    }

    /**
     * Create a RecyclerView.ViewHolder for the specified view type using the provided parent ViewGroup.
     *
     * @param parent   the ViewGroup into which the new ViewHolder's item view will be placed
     * @param viewType the view type identifier previously assigned (0 for address, 1 for score record;
     *                 other values produce an empty view holder)
     * @return a RecyclerView.ViewHolder corresponding to the given viewType
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_address_list_item, parent, false);
            // The listener is captured when the holder is created, so setOnItemClickListener has
            // to be called before the rows are first built.
            return new AddressHolder<>(view, "", listener);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_account_record_item, parent, false);
            return new ScoreRecordHolder<>(view);
        } else {
            // Fallback holder for unknown view types so that the @NonNull return is never null.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }
    }
}
