/*
 * Shows a list of JSON objects as rows of titles. Each row is a TitleHolder inflated from a layout
 * and given the one shared click listener. Binding stores the row's JSONObject as the item view's
 * tag and shows its "name" string. The items list is assigned from outside, and while it is null
 * the list shows no rows.
 */
package mine3;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.mine.R$layout;

import java.util.List;

import mine4.TitleHolder;

public final class JsonListAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final View.OnClickListener itemClickListener;

    public List<JSONObject> items;

    public JsonListAdapter(Activity activity,View.OnClickListener itemClickListener) {
        this.inflater = LayoutInflater.from(activity);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent, so the inflater does not apply the layout
        // params declared on the layout's root.
        return new TitleHolder(inflater.inflate(R$layout.list_item_layout, null, false),itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag keeps the row's object on the view itself.
        JSONObject jsonObject = items.get(position);
        ((TitleHolder) holder).itemView.setTag(jsonObject);
        ((TitleHolder) holder).title.setText(jsonObject.getString("name"));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
