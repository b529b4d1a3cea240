/*
 * Shows a list of JSON objects in a RecyclerView, one row per object. Each row is inflated from
 * layout_choose_key and handed to JsonViewHolder with the click listener given at construction,
 * and bind fills it from the object at that position.
 */
package mine1;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.mine.R;

import java.util.List;

import mine3.JsonViewHolder;

public class JsonListAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private final View.OnClickListener itemClickListener;
    private List<JSONObject> items;

    public JsonListAdapter(Activity activity, View.OnClickListener listener) {
        this.inflater = LayoutInflater.from(activity);
        this.itemClickListener = listener;
    }

    /**
     * Keeps the caller's list by reference and does not notify; the caller must trigger the
     * refresh, and a null list shows zero rows.
     */
    public void setItems(List<JSONObject> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((JsonViewHolder) holder).bind(items.get(position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new JsonViewHolder(inflater.inflate(R.layout.layout_choose_key, null, false), itemClickListener);
    }

}
