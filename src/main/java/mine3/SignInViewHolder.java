/*
 * Renders one activity entry (a like, a comment, or a comment with its text) from either a
 * BookSignInfo or a UserReaderInfo into the same row layout. Both bind methods follow the same
 * steps: they store the item for click reporting, show or hide the chapter heading, reset the
 * detail area, set the time, then pick the text color and icon from the entry type. Clicks report
 * view type 4 with whichever object was bound last.
 */
package mine3;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.BookSignInfo;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.ui.widget.IconView;
import com.selmero.reader.util.DateUtil;

public class SignInViewHolder extends BaseViewHolder {
    private final TextView chapterNameView;
    private final RelativeLayout container;
    private final IconView iconView;
    private final TextView timeView;
    private final TextView contentView;
    private final TextView detailView;
    private final View divider;
    /**
     * Resolved once in the constructor: the normal color is used for types 1 and 2, and the
     * highlight color for type 3.
     */
    private final int normalColor, highlightColor;
    /**
     * Holds either a BookSignInfo or a UserReaderInfo, depending on which bind method ran last;
     * getItem returns it as is.
     */
    private Object data;

    public SignInViewHolder(View itemView, String mode, OnItemClickListener l) {
        super(itemView, mode, l);
        chapterNameView = findView(R.id.chapter_name);
        container = findView(R.id.container);
        iconView = findView(R.id.icon);
        timeView = findView(R.id.time);
        contentView = findView(R.id.content);
        detailView = findView(R.id.content_detail);
        divider = findView(R.id.divider);

        Resources resources = itemView.getResources();
        normalColor = resources.getColor(R.color.black999);
        highlightColor = resources.getColor(R.color.red_book);
    }

    @Override
    Object getItem() {
        return data;
    }

    @Override
    int getViewType() {
        return 4;
    }

    public void bindSignInfo(boolean isHeader, BookSignInfo info) {
        this.data = info;

        // Only rows flagged as headers show the chapter name above the entry; all other rows hide
        // it.
        if (isHeader) {
            chapterNameView.setVisibility(View.VISIBLE);
            chapterNameView.setText(info.getSign().getChapterName());
        } else {
            chapterNameView.setVisibility(View.GONE);
        }

        contentView.setText(info.getSign().getChapterContent());

        // Detail text and divider are hidden first so a recycled row that last showed a type 3
        // entry does not keep them; only case 3 turns them back on.
        detailView.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);

        // The time is the sign's client time formatted by DateUtil, whereas bindUserInfo shows the
        // comment time string as it is.
        timeView.setText(DateUtil.getDateHMS(info.getSign().getClientTime()));

        int resId = -1;
        switch (info.getSign().getType()) {
            case 1:
                contentView.setTextColor(normalColor);
                resId = R.string.iconaddlike;
                break;
            case 2:
                contentView.setTextColor(normalColor);
                resId = R.string.iconaddcomment;
                break;
            case 3:
                contentView.setTextColor(highlightColor);

                detailView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);

                detailView.setText(info.getSign().getContent());
                resId = R.string.iconcomment2;
                break;
        }
        // Any type outside 1 to 3 leaves resId at -1, so the icon text is not changed.
        if (resId != -1) {
            iconView.setText(iconView.getResources().getString(resId));
        }
    }

    public void bindUserInfo(boolean isHeader, UserReaderInfo info) {
        this.data = info;

        if (isHeader) {
            chapterNameView.setVisibility(View.VISIBLE);
            chapterNameView.setText(info.getChapterName());
        } else {
            chapterNameView.setVisibility(View.GONE);
        }

        contentView.setText(info.getChapterContent());

        detailView.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);

        timeView.setText(info.getCommentTime());

        int resId = -1;
        switch (info.getType()) {
            case 1:
                contentView.setTextColor(normalColor);
                resId = R.string.iconaddlike;
                break;
            case 2:
                contentView.setTextColor(normalColor);
                resId = R.string.iconaddcomment;
                break;
            case 3:
                contentView.setTextColor(highlightColor);

                detailView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);

                detailView.setText(info.getContent());
                resId = R.string.iconcomment2;
                break;
        }
        if (resId != -1) {
            iconView.setText(iconView.getResources().getString(resId));
        }
    }
}
