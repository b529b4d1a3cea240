/*
 * Binds one points-history record, a fastjson JSONObject, into a list row showing its remark,
 * creation time and score with a leading plus sign. The record's actionType decides the score's
 * colour and whether an expired tag is shown.
 */
package mine3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.util.ViewUtil;

public class ScoreRecordHolder<T> extends RecyclerView.ViewHolder {
    private TextView remarkText;
    private TextView timeText;
    private LinearLayout rowLayout;
    private TextView scoreText;
    private TextView expiredTag;

    public ScoreRecordHolder(View item){
        super(item);

        this.remarkText = (TextView) item.findViewById(R.id.tv_title);
        this.timeText = (TextView) item.findViewById(R.id.tv_time);
        this.rowLayout = (LinearLayout) item.findViewById(R.id.number_root);
        this.scoreText = (TextView) item.findViewById(R.id.tv_number);
        this.expiredTag = (TextView) item.findViewById(R.id.iv_old);
        // The expired tag's rounded background, in the page background colour, is built once per
        // holder here.
        this.expiredTag.setBackground(ViewUtil.normalDrawable(4.0f, ContextCompat.getColor(item.getContext(),R.color.bg_color)));
    }

    public void bind(T item, int position){
        // Items that are not a JSONObject leave every view exactly as it was last bound.
        if(item instanceof JSONObject){
            JSONObject record = (JSONObject) item;
            this.remarkText.setText(record.getString("remark"));
            this.timeText.setText(record.getString("createdTime"));

            String action = record.getString("actionType");
            // A plus sign is always added, so score "20" shows "+20" and a missing score shows
            // "+null".
            this.scoreText.setText("+" + record.getString("score"));
            // The tag is hidden first and shown again only for "exp", so a recycled row never
            // keeps it. An action other than "add" or "exp" leaves the score's previous text
            // colour in place.
            this.expiredTag.setVisibility(View.GONE);
            if("add".equals(action)){
                this.scoreText.setTextColor(PluginRely.getHighlightColor());
            }else if("exp".equals(action)){
                this.scoreText.setTextColor(ContextCompat.getColor(this.itemView.getContext(),R.color.text_three_level_color));
                this.expiredTag.setVisibility(View.VISIBLE);
            }
        }
    }
}
