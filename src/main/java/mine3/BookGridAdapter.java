/*
 * Shows UserReaderInfo books in a RecyclerView, inflating one grid item per book with the
 * activity's context and filling in cover, title and authors.
 */
package mine3;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.UserReaderInfo;

import java.util.ArrayList;

import mine4.BookHolder;

public final class BookGridAdapter extends RecyclerView.Adapter<BookHolder> {

    public final Context context;
    public final ArrayList items;

    public BookGridAdapter(Activity activity) {
        context = activity;
        items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull BookHolder bookHolder, int position) {
        UserReaderInfo item = (UserReaderInfo) items.get(position);
        // Keeps the book on the holder; MineItemClickListener type 3 reads this info to open the
        // book's detail page.
        bookHolder.info = item;
        GlideLoader.setBookCover(bookHolder.cover, item.getBookCoverUrl());
        bookHolder.name.setText(item.getBookName());
        bookHolder.author.setText(item.getBookAuthors());
    }

    @NonNull
    @Override
    public final BookHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fargment_book_grid_item_layout, null, false);
        return new BookHolder(view);
    }
}
