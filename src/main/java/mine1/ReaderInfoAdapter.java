package mine1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.UserReaderInfo;

import java.util.ArrayList;
import java.util.List;

import mine3.BookViewHolder;

/**
 * Adapter for a list of UserReaderInfo rows, each shown through a BookViewHolder with the book
 * list item layout.
 */
public class ReaderInfoAdapter extends RecyclerView.Adapter<BookViewHolder> {

    private List<UserReaderInfo> items;
    private final Context context;

    /**
     * Constructs an adapter for displaying UserReaderInfo items in a RecyclerView.
     *
     * Initializes the adapter with the provided Context and prepares an empty backing list.
     *
     * @param context Context used to inflate item views and access application resources.
     */
    public ReaderInfoAdapter(Context context) {
        this.context = context;
        // Starts as an empty list, so addItems and getItemCount work before any data arrives.
        this.items = new ArrayList<>();
    }

    /**
     * Appends the provided UserReaderInfo items to the adapter's internal list.
     *
     * @param items List of UserReaderInfo objects to append; elements are added in iteration order.
     */
    public void addItems(List<UserReaderInfo> items) {
        // Appends only and never notifies the RecyclerView, so the caller must call a notify
        // method after adding or the new rows stay hidden.
        this.items.addAll(items);
    }

    /**
     * Binds the UserReaderInfo at the given position to the provided ViewHolder.
     *
     * @param holder   The ViewHolder to bind data to.
     * @param position The adapter position of the item whose data will be bound.
     */
    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    /**
     * Creates a new BookViewHolder for the given item view type and inflates the standard book list item layout.
     *
     * @param parent    The parent ViewGroup into which the new view will be added.
     * @param viewType  The view type of the new view (not used to differentiate layouts in this implementation).
     * @return          A new BookViewHolder containing the inflated layout.
     */
    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with a null root, so layout params from the item XML root are not applied and
        // the row takes RecyclerView's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_book_list, null, false);
        return new BookViewHolder(view);
    }

    /**
     * Returns the number of items in the adapter's data set.
     *
     * @return the number of items, or 0 if the internal item list is null
     */
    @Override
    public int getItemCount() {
        // The null check cannot fire here because the constructor always sets the list and nothing
        // clears it.
        return items == null ? 0 : items.size();
    }
}
