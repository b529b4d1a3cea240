/*
 * Holds one title text for a header row; the caller's click listener, which may be null, is set on
 * the whole row.
 */
package mine4;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.mine.R;

/** 标题条目 */
public final class TitleHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public TitleHolder(View view, View.OnClickListener clickListener) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.title_txt);
        view.setOnClickListener(clickListener);
    }
}
