/*
 * Binds one address row: the constructor finds the address, name, phone, select, edit and delete
 * views and routes clicks on the select icon, select text, edit and delete buttons to this
 * holder's onClick. onClick turns the clicked view into an action code and hands it, with the
 * bound item, to the fragment passed in as the listener. Code that binds data must set item, since
 * clicks are dropped while it is null.
 */
package mine4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fragment.MineAddressFragment;
import com.selmero.reader.ui.widget.IconView;
import com.selmero.reader.util.ViewUtil;

/**
 * 地址列表项控件。
 *
 * @param <T> 数据类型。
 */
public final class AddressHolder<T> extends ClickableHolder implements View.OnClickListener {

    /**
     * 地址字段视图。
     */
    public final TextView addressView;

    /**
     * 姓名字段视图。
     */
    public final TextView nameView;

    /**
     * 手机号字段视图。
     */
    public final TextView phoneView;

    /**
     * 选择图标字段视图。
     */
    public final IconView selectIcon;

    /**
     * 选择文本字段视图。
     */
    public final TextView selectView;

    /**
     * 编辑按钮字段视图。
     */
    public final TextView editView;

    /**
     * 删除按钮字段视图。
     */
    public final TextView deleteView;

    /**
     * 与当前视图绑定的数据项。
     */
    public T item;

    /**
     * Item 点击事件回调监听器。
     */
    public final OnItemClickListener<T> clickListener;

    public final StringBuilder buffer = new StringBuilder();

    public AddressHolder(@NonNull View itemView, MineAddressFragment clickListener) {
        super(itemView, "", clickListener);
        // The fragment is cast to OnItemClickListener, so it must implement that interface or
        // construction throws ClassCastException.
        this.clickListener = (OnItemClickListener) clickListener;
        addressView = itemView.findViewById(R.id.tv_address);
        nameView = itemView.findViewById(R.id.tv_name);
        phoneView = itemView.findViewById(R.id.tv_phone);
        selectIcon = itemView.findViewById(R.id.iv_select);
        selectView = itemView.findViewById(R.id.tv_select);
        editView = itemView.findViewById(R.id.bt_edit);
        deleteView = itemView.findViewById(R.id.bt_delete);

        selectIcon.setOnClickListener(this);
        selectView.setOnClickListener(this);
        editView.setOnClickListener(this);
        deleteView.setOnClickListener(this);

        // Edit and delete get the same framed background, built from the dialog frame color and
        // the page background color of the view's context.
        editView.setBackground(ViewUtil.frameDrawable2(1,4,
                ContextCompat.getColor(itemView.getContext(), R.color.frame_dialog_color),
                ContextCompat.getColor(itemView.getContext(), R.color.bg_color)));
        deleteView.setBackground(ViewUtil.frameDrawable2(1,4,
                ContextCompat.getColor(itemView.getContext(), R.color.frame_dialog_color),
                ContextCompat.getColor(itemView.getContext(), R.color.bg_color)));
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final T getData() {
        return item;
    }

    @Override
    public final void onClick(View v) {
        // A click before item is set, or with no listener, does nothing.
        if (item == null || clickListener == null) return;
        // Action codes passed to the listener: the select icon or select text gives 1, edit gives
        // 0 and delete gives 2; clicks on any other view are ignored.
        if (v == selectIcon || v == selectView) {
            clickListener.onItemClick(v, 1, item);
        } else if (v == editView) {
            clickListener.onItemClick(v, 0, item);
        } else if (v == deleteView) {
            clickListener.onItemClick(v, 2, item);
        }
    }

}
