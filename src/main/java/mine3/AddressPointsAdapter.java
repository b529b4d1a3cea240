/*
 * Binds JSON records into a RecyclerView as either address rows or points-history rows. The
 * constructor's type picks the row kind, and getItemViewType returns it for every position.
 * onCreateViewHolder inflates an address layout for type 0, a points-detail layout for type 1, and
 * a bare TextView holder for anything else. onBindViewHolder then tests the holder's class and
 * fills it from the JSONObject at that position in items. addressFragment must be set before
 * address holders are created, because it is handed to each AddressHolder only at creation.
 */
package mine3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fragment.MineAddressFragment;
import com.selmero.reader.util.ViewUtil;

import java.util.ArrayList;

import mine4.AddressHolder;
import mine4.TextHolder;

public final class AddressPointsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int viewType;
    /**
     * Raw list of fastjson JSONObject records; address rows also accept null entries, which are
     * shown collapsed.
     */
    public final ArrayList items = new ArrayList();
    public MineAddressFragment addressFragment;

    public AddressPointsAdapter(int type) {
        viewType = type;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddressHolder) {
            final AddressHolder addressHolder = (AddressHolder) holder;
            final Object object = items.get(position);

            // The holder's own StringBuilder is emptied before each bind, so no text from an
            // earlier binding carries over.
            final StringBuilder buffer = addressHolder.buffer;
            final TextView selectView = addressHolder.selectView;
            final TextView selectIcon = addressHolder.selectIcon;
            if (object == null) {
                // A null entry keeps its position but collapses the row with GONE; the next
                // non-null bind on that holder makes it visible again.
                addressHolder.itemView.setVisibility(View.GONE);
            } else {
                addressHolder.itemView.setVisibility(View.VISIBLE);
                addressHolder.item = object;
                final JSONObject address = (JSONObject) object;
                buffer.delete(0, buffer.length());
                // Joins province, city, district and street address into one line with single
                // spaces between them.
                final StringBuilder addressBuffer = buffer.append(address.getString("provinceName")).append(" ")
                        .append(address.getString("cityName")).append(" ")
                        .append(address.getString("districtName")).append(" ")
                        .append(address.getString("address"));
                addressHolder.addressView.setText(addressBuffer.toString());
                addressHolder.nameView.setText(address.getString("realName"));
                addressHolder.phoneView.setText(address.getString("phone"));
                // The default address gets the selected icon in the highlight colour and a label
                // saying it is already the default. Any other address gets the normal icon,
                // second-level colours and a label offering to make it the default.
                if (address.getBoolean("isDefault")) {
                    selectIcon.setText(addressHolder.itemView.getResources().getString(R.string.icon_select2));
                    selectIcon.setTextColor(PluginRely.getHighlightColor());
                    selectView.setTextColor(ContextCompat.getColor(addressHolder.itemView.getContext(), R.color.text_one_level_color));
                    selectView.setText("已默认");
                } else {
                    selectIcon.setText(addressHolder.itemView.getResources().getString(R.string.icon_select_normal));
                    selectIcon.setTextColor(ContextCompat.getColor(addressHolder.itemView.getContext(), R.color.text_two_level_color));
                    selectView.setTextColor(ContextCompat.getColor(addressHolder.itemView.getContext(), R.color.text_two_level_color));
                    selectView.setText("设为默认");
                }
            }
        }

        if (holder instanceof TextHolder) {
            TextHolder textHolder = (TextHolder) holder;

            final Object object = items.get(position);
            final View extraView = textHolder.extraView;
            final TextView negativeNumberView = textHolder.infoView;

            // Only JSONObject entries are bound into points rows.
            if (object instanceof JSONObject) {
                JSONObject item = (JSONObject) object;
                textHolder.titleView.setText(item.getString("remark"));
                textHolder.subtitleView.setText(item.getString("createdTime"));
                String actionType = item.getString("actionType");
                // The score always gets a leading plus sign, whatever the actionType.
                negativeNumberView.setText("+" + item.getString("score"));
                // extraView is hidden first on every bind, so a recycled row shows it only for an
                // "exp" entry, which also gets the third-level colour; "add" entries get the
                // highlight colour.
                extraView.setVisibility(View.GONE);
                if ("add".equals(actionType)) {
                    negativeNumberView.setTextColor(PluginRely.getHighlightColor());
                } else if ("exp".equals(actionType)) {
                    negativeNumberView.setTextColor(ContextCompat.getColor(textHolder.itemView.getContext(), R.color.text_three_level_color));
                    extraView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_layout, null, false);
            // The fragment is passed in only here, so a later change to addressFragment does not
            // reach holders that already exist.
            return new AddressHolder(view, addressFragment);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_points_details_layout, null, false);
            // Views are looked up once when the holder is created, so binding only sets text,
            // colours and visibility.
            TextHolder textHolder = new TextHolder(view);
            textHolder.titleView = view.findViewById(R.id.tv_title);
            textHolder.subtitleView = view.findViewById(R.id.tv_time);
            LinearLayout numberRoot = view.findViewById(R.id.number_root);
            textHolder.infoView = view.findViewById(R.id.tv_number);
            textHolder.extraView = (TextView) view.findViewById(R.id.iv_old);
            // The marker view gets a background from ViewUtil.normalDrawable, built with the
            // bg_color resource.
            textHolder.extraView.setBackground(ViewUtil.normalDrawable(4.0F, ContextCompat.getColor(view.getContext(), R.color.bg_color)));
            return textHolder;
        }
        // Any other view type gets a holder around an empty TextView, so the list never receives a
        // null holder.
        return new EmptyViewHolder(new TextView(parent.getContext()));
    }
}
