/*
 * Binds one postal address record, a fastjson JSONObject, into a list row showing the full
 * address, the recipient's name and phone, and whether it is the default address. Taps on the
 * default toggle, edit and delete controls become typed callbacks. bind stores the record in item,
 * which getItem and onClick both read, so taps before a non-null bind report nothing. The generic
 * T is cast to JSONObject in bind, so callers must pass JSONObject data.
 */
package mine3;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.ui.widget.IconView;
import com.selmero.reader.util.ViewUtil;

/**
 * The same OnItemClickListener is given to the base class and also kept here for onClick.
 */
public class AddressHolder<T> extends BaseViewHolder implements View.OnClickListener {
    private final OnItemClickListener<T> listener;
    private TextView addressText;
    private TextView nameText;
    private TextView phoneText;
    private IconView defaultIcon;
    private TextView defaultText;
    private TextView editButton;
    private TextView deleteButton;

    /**
     * Reused on every bind to build the address line. It is cleared at the start of each bind so
     * text from a recycled row never carries into the next one.
     */
    private StringBuilder addressBuilder = new StringBuilder();
    private T item;

    /**
     * The id argument is only passed on to the base class. All seven views are looked up by id, so
     * a layout missing one of them makes the setOnClickListener calls below throw a
     * NullPointerException.
     */
    public AddressHolder(View v,String id, OnItemClickListener<T> l){
        super(v,id,l);

        this.listener = l;

        addressText = (TextView) v.findViewById(R.id.tv_address);
        nameText = (TextView) v.findViewById(R.id.tv_name);
        phoneText = (TextView) v.findViewById(R.id.tv_phone);
        defaultIcon = (IconView) v.findViewById(R.id.iv_select);
        defaultText = (TextView) v.findViewById(R.id.tv_select);
        editButton = (TextView) v.findViewById(R.id.bt_edit);
        deleteButton = (TextView) v.findViewById(R.id.bt_delete);

        defaultIcon.setOnClickListener(this);
        defaultText.setOnClickListener(this);
        editButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // Both buttons get a framed background built from the dialog frame colour and the page
        // background colour. The numeric arguments are passed unchanged to
        // ViewUtil.frameDrawable2.
        editButton.setBackground(ViewUtil.frameDrawable2(1.0f,4.0f,ContextCompat.getColor(v.getContext(),R.color.frame_dialog_color),ContextCompat.getColor(v.getContext(),R.color.bg_color)));
        deleteButton.setBackground(ViewUtil.frameDrawable2(1.0f,4.0f,ContextCompat.getColor(v.getContext(),R.color.frame_dialog_color),ContextCompat.getColor(v.getContext(),R.color.bg_color)));
    }

    @Override
    T getItem() {
        return this.item;
    }

    @Override
    int getViewType() {
        return 0;
    }

    public void bind(T data, int position) {

        // A null record hides the whole row and leaves item unchanged. A recycled row therefore
        // still holds its previous record for getItem and onClick.
        if(data == null){
            this.itemView.setVisibility(View.GONE);
            return;
        }

        this.itemView.setVisibility(View.VISIBLE);

        this.item = data;

        // Throws ClassCastException if T is anything other than a JSONObject.
        JSONObject record = (JSONObject) data;

        this.addressBuilder.delete(0,this.addressBuilder.length());
        // The parts are joined with single spaces in province, city, district, street order. For
        // example, "A", "B", "C" and "D" give "A B C D". fastjson's getString returns null for a
        // missing key, and StringBuilder appends that as the text "null".
        this.addressBuilder.append(record.getString("provinceName")).append(" ")
                .append(record.getString("cityName")).append(" ")
                .append(record.getString("districtName")).append(" ")
                .append(record.getString("address"));

        this.addressText.setText(this.addressBuilder.toString());
        this.nameText.setText( record.getString("realName"));
        this.phoneText.setText(record.getString("phone"));

        // getBoolean yields a Boolean that is unboxed here, so a record with no isDefault value
        // throws at this line.
        if(record.getBoolean("isDefault")){
            // A default row shows the selected icon in the plugin highlight colour with a
            // first-level label colour. Other rows use the normal icon with second-level colours.
            this.defaultIcon.setText(this.itemView.getResources().getString(R.string.icon_select2));
            this.defaultIcon.setTextColor(PluginRely.getHighlightColor());
            this.defaultText.setTextColor(ContextCompat.getColor(this.itemView.getContext(),R.color.text_one_level_color));
            this.defaultText.setText("已默认");
        }else {
            this.defaultIcon.setText(this.itemView.getResources().getString(R.string.icon_select_normal));
            this.defaultIcon.setTextColor(ContextCompat.getColor(this.itemView.getContext(),R.color.text_two_level_color));
            this.defaultText.setTextColor(ContextCompat.getColor(this.itemView.getContext(),R.color.text_two_level_color));
            this.defaultText.setText("设为默认");
        }

    }

    @Override
    public void onClick(View view) {
        // Taps are ignored until a non-null record has been bound, and also when there is no
        // listener.
        if(this.item == null || this.listener == null){
            return;
        }

        int type;
        // The tapped view maps to a type code: 1 for either part of the default toggle, 0 for edit
        // and 2 for delete. Any other view is ignored.
        if(view == this.defaultIcon || view == this.defaultText){
            type = 1;
        }else if(view == this.editButton){
            type = 0;
        }else if(view == this.deleteButton){
            type = 2;
        }else {
            return;
        }
        this.listener.onItemClick(view,type,this.item);
    }
}
