package mine4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.mine.fragment.ItemClickListener;

/**
 * 可点击的 ViewHolder 基类，内置 {@code label} 和点击监听。
 * <p>
 * 子类通过实现 {@link #getData()} 和 {@link #getViewType()} 来提供列表项数据和类型。
 */
public abstract class ClickableHolder extends RecyclerView.ViewHolder {

    /** 列表项标签名 */
    public final String label;

    /**
     * The click listener is always installed, even when clickListener is null; ActionClickListener
     * receives this holder and type 7, so subclasses passing null still get an item-level listener
     * object.
     */
    public ClickableHolder(View itemView, String label, final OnItemClickListener clickListener) {
        super(itemView);
        this.label = label;
        itemView.setOnClickListener(new ItemClickListener(this, clickListener, 7));
    }

    /** 返回该列表项的绑定数据对象 */
    public abstract Object getData();

    /** 返回该列表项的类型常量 */
    public abstract int getViewType();
}
