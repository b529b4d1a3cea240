package mine3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.mine.R;
import com.selmero.reader.model.bean.MsgInfo;

/**
 * Binds one message row and keeps the bound MsgInfo so clicks report it; click type is always 2.
 */
public class MessageViewHolder extends BaseViewHolder {
    private MsgInfo message;
    private TextView titleView, subtitleView, timeView, nickNameView;
    private ImageView avatarView, unreadDot;

    public MessageViewHolder(View itemView, String mode, OnItemClickListener l) {
        super(itemView, mode, l);
        avatarView = itemView.findViewById(R.id.book_avatar);
        unreadDot = itemView.findViewById(R.id.unread_dot);
        nickNameView = itemView.findViewById(R.id.message_nick_name);
        subtitleView = itemView.findViewById(R.id.message_box);
        titleView = itemView.findViewById(R.id.message_title);
        timeView = itemView.findViewById(R.id.message_time);
    }

    @Override
    Object getItem() {
        return message;
    }

    @Override
    int getViewType() {
        return 2;
    }

    public void bind(MsgInfo info) {
        // Mode "1" shows tenant messages: the avatar and subtitle come from the tenant, which must
        // not be null here.
        if ("1".equals(super.mode)) {
            // The bound item is marked with its ext type, so a click handler reading the item sees
            // which layout it came from.
            info.setExt_type((byte) 1);
            GlideLoader.setCoverCircle(avatarView, info.getTenant().getLogo());
            nickNameView.setVisibility(View.GONE);
            subtitleView.setText(info.getTenant().getName());
            titleView.setText(info.getTitle());
        } else {
            info.setExt_type((byte) 0);
            // With no author, nickname visibility and avatar are left as a recycled row set them.
            if (info.getAuthor() != null) {
                GlideLoader.setCoverCircle(avatarView, info.getAuthor().getAvatar());
                nickNameView.setVisibility(View.VISIBLE);
                nickNameView.setText(info.getAuthor().getNickName());
            }
            subtitleView.setText(info.getDesc());
            titleView.setText(info.getContent());
        }
        timeView.setText(info.getTime());
        unreadDot.setVisibility(info.isRead() ? View.GONE : View.VISIBLE);

        // Assigned last, so a bind that throws leaves the previous item as the click payload.
        message = info;
    }
}
