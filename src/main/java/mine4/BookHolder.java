/*
 * Holds the views of one book row in a RecyclerView: a cover, a name and an author text. Each is
 * looked up once from the inflated row, and a click listener is set on the whole row.
 */
package mine4;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.ui.widget.XBookView;
import mine3.MineItemClickListener;

/** 书籍条目：封面、书名、作者 */
public final class BookHolder extends RecyclerView.ViewHolder {
    public final XBookView cover;
    public final TextView name;
    public final TextView author;
    /**
     * Not set in the constructor; it stays null until the binding code assigns it.
     */
    public UserReaderInfo info;

    public BookHolder(View view) {
        super(view);
        this.cover = (XBookView) view.findViewById(R.id.book_cove);
        this.name = (TextView) view.findViewById(R.id.book_name);
        this.author = (TextView) view.findViewById(R.id.book_ar);
        view.setOnClickListener(new MineItemClickListener(this, 3));
    }
}
