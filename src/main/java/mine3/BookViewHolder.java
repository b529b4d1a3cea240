/*
 * Shows a book's cover, name and authors in a row and opens that book's detail screen when the row
 * is tapped, using whatever item bind last stored.
 */
package mine3;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.ui.widget.XBookView;

public class BookViewHolder extends RecyclerView.ViewHolder {
    private final XBookView coverView;
    private final TextView authorsView, nameView;

    /**
     * Set by bind and null until the first bind, so a tap before then does nothing.
     */
    private UserReaderInfo info;

    public BookViewHolder(View itemView) {
        super(itemView);
        coverView = itemView.findViewById(R.id.book_cover);
        nameView = itemView.findViewById(R.id.book_name);
        authorsView = itemView.findViewById(R.id.author_name);

        itemView.setOnClickListener(this::openDetail);
    }

    private void openDetail(View v) {
        if (info != null) {
            // Passes the id, version, name and type of the bound book to open its detail page.
            PluginRely.openBookDetail(info.getBookId(), info.getBookVersion(), info.getBookName(), info.getBookType());
        }
    }

    public void bind(UserReaderInfo item) {
        this.info = item;

        GlideLoader.setBookCover(coverView, item.getBookCoverUrl());
        nameView.setText(item.getBookName());
        authorsView.setText(item.getBookAuthors());
    }
}
