/*
 * Plain RecyclerView holder for text rows with no click handling or data binding; the constructor
 * looks up none of its four text views, so they stay null after construction.
 */
package mine4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 文本控件。
 *
 * @param <T> 数据类型。
 */
public final class TextHolder<T> extends RecyclerView.ViewHolder {
    /**
     * 标题字段视图。
     */
    public TextView titleView;

    /**
     * 副标题字段视图。
     */
    public TextView subtitleView;

    /**
     * 信息字段视图。
     */
    public TextView infoView;

    /**
     * 额外信息字段视图。
     */
    public TextView extraView;

    public TextHolder(@NonNull View itemView) {
        super(itemView);

    }
}
