/*
 * Forwards taps on a comment row's buttons to an OnItemClickListener, tagging each tap with an
 * event number and the comment bound to the holder. The holder, callback and button type are fixed
 * at construction. The comment is read from holder.info at click time, so it reflects the latest
 * bindData.
 */
package mine4;

import android.view.View;

import com.selmero.reader.callback.OnItemClickListener;

/**
 * 评论条目中各按钮的点击监听，把点击连同条目数据转给 {@link OnItemClickListener}。
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final CommentHolder holder;
    public final OnItemClickListener listener;

    public ItemClickListener(CommentHolder holder, OnItemClickListener listener, int type) {
        this.type = type;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        CommentHolder commentHolder;
        OnItemClickListener listener;
        // Type 0 maps to event 113 and type 1 to 111; every other type, including the delete
        // button's 2, maps to 112.
        switch (this.type) {
            case 0:
                commentHolder = this.holder;
                listener = this.listener;
                // When the callback is null, the click is dropped.
                if (listener != null) {
                    listener.onItemClick(v, 113, commentHolder.info);
                } else {
                    commentHolder.getClass();
                }
                return;
            case 1:
                commentHolder = this.holder;
                listener = this.listener;
                if (listener != null) {
                    listener.onItemClick(v, 111, commentHolder.info);
                } else {
                    commentHolder.getClass();
                }
                return;
            default:
                commentHolder = this.holder;
                listener = this.listener;
                if (listener != null) {
                    listener.onItemClick(v, 112, commentHolder.info);
                } else {
                    commentHolder.getClass();
                }
                return;
        }
    }
}
