/*
 * Fills one comment row from a UserReaderInfo with the cover, book name, authors, comment time,
 * content and a recommendation label, and reports view type 4 with the bound info as its item.
 */
package mine3;

import android.text.TextUtils;
import android.widget.TextView;

import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.ui.widget.XBookView;

public class CommentHolder2 extends BaseViewHolder {

    private XBookView coverView;

    private TextView nameView;

    private TextView authorView;

    private TextView commentTimeView;

    private TextView contentView;

    private TextView recommendView;

    private UserReaderInfo info;

    @Override
    Object getItem() {
        // Returns the info from the last bindComment call, or null before any bind.
        return info;
    }

    @Override
    int getViewType() {
        return 4;
    }

    protected CommentHolder2() {
        super(null, null, null);
    }

    public void bindComment(UserReaderInfo info) {
        this.info = info;
        GlideLoader.setCover(coverView, info.getBookCoverUrl());
        nameView.setText(info.getBookName());
        authorView.setText(info.getBookAuthors());
        commentTimeView.setText(info.getCommentTime());

        // Empty content clears any earlier text, which may come from a recycled row.
        if(!TextUtils.isEmpty(info.getContent())) {
            contentView.setText(info.getContent());
        } else {
            contentView.setText("");
        }

        String action;
        // Maps the recommend code to a label: codes 1, 2 and 3 each get their own text, and any
        // other value, 0 included, falls back to the same label as 1.
        switch (info.getRecommend()) {
            case 1:
                action = "推荐";
                break;
            case 2:
                action = "一般";
                break;
            case 3:
                action = "不行";
                break;
            default:
                action = "推荐";
                break;
        }
        recommendView.setText(action);
    }
}
