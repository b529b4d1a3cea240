/*
 * Labels a row with a JSON object's name field and hands clicks to a shared listener, which can
 * read the clicked object back from the view's tag.
 */
package mine3;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.mine.R;

public class JsonViewHolder extends RecyclerView.ViewHolder {
    private final TextView nameView;

    public JsonViewHolder(View itemView, View.OnClickListener l) {
        super(itemView);
        nameView = itemView.findViewById(R.id.icon_label);

        itemView.setOnClickListener(l);
    }

    public void bind(JSONObject object) {
        itemView.setTag(object);
        nameView.setText(object.getString("name"));
    }
}
