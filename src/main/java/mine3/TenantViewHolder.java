/*
 * Renders one tenant row with its name, abbreviation, expired tag, usage status and an optional
 * group picker. Row, unbind and group-name taps, plus long presses when PluginRely.isIReader() is
 * true, go to one listener with codes 6, 7, 8 and 9. bind compares the item's tenant id with the
 * current user's to pick the status and unbind labels.
 */
package mine3;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.Tenant;
import com.selmero.reader.dao.bean.User;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;

public class TenantViewHolder extends BaseViewHolder {
    private TextView unbindView, nameView, abbreviationView, groupNameView, expiredLabel, statusView;
    private LinearLayout groupContainer;
    private RelativeLayout itemContainer;
    private Tenant tenant;

    public TenantViewHolder(View itemView, String mode, OnItemClickListener l) {
        // Passes null to the base class so its whole-row listener never fires; clicks are wired to
        // the inner container and the buttons below instead.
        super(itemView, mode, null);
        unbindView = itemView.findViewById(R.id.unbind);
        nameView = itemView.findViewById(R.id.tv_name);
        abbreviationView = itemView.findViewById(R.id.tenant_abbreviation);
        groupContainer = itemView.findViewById(R.id.tenant_group_container);
        groupNameView = itemView.findViewById(R.id.group_name);
        expiredLabel = itemView.findViewById(R.id.tag_expired);
        statusView = itemView.findViewById(R.id.status);
        itemContainer = itemView.findViewById(R.id.tenant_item_container);

        itemContainer.setOnClickListener(v -> dispatchClick(l, v));
        unbindView.setOnClickListener(v -> dispatchUnbind(l, v));
        groupNameView.setOnClickListener(v -> dispatchGroupClick(l, v));

        if (PluginRely.isIReader()) {
            itemContainer.setOnLongClickListener(v -> dispatchLongClick(l, v));
        }
    }

    private void dispatchClick(OnItemClickListener l, View v) {
        if (l != null) {
            l.onItemClick(v, getViewType(), getItem());
        }
    }

    private void dispatchUnbind(OnItemClickListener l, View v) {
        if (l != null) {
            // These codes are offsets from getViewType (6), so changing that value shifts all four
            // codes the listener receives.
            l.onItemClick(v, getViewType() + 1, getItem());
        }
    }

    private void dispatchGroupClick(OnItemClickListener l, View v) {
        if (l != null) {
            l.onItemClick(v, getViewType() + 2, getItem());
        }
    }

    /**
     * Returns true either way, so the long press is consumed even when no listener is set.
     */
    private boolean dispatchLongClick(OnItemClickListener l, View v) {
        if (l != null) {
            l.onItemClick(v, getViewType() + 3, getItem());
            return true;
        }

        return true;
    }

    @Override
    Object getItem() {
        return tenant;
    }

    @Override
    int getViewType() {
        return 6;
    }

    public void bind(Tenant item) {
        tenant = item;

        nameView.setText(item.getName());
        String abbreviation = item.getAbbreviation();
        // A null or empty abbreviation falls back to a fixed label.
        abbreviationView.setText(TextUtils.isEmpty(abbreviation) ? "专属图书馆" : abbreviation);

        if (item.getExpired()) {
            expiredLabel.setVisibility(View.VISIBLE);
        } else {
            expiredLabel.setVisibility(View.GONE);
        }
        // With no current user, only the name, abbreviation and expired tag are updated; the
        // status, unbind text and group visibility stay as they were.
        User user = UserDataManager.getInstance().getCurrentUser();
        if (user != null) {
            long userTenantId = user.getTenantId();
            long itemTenantId = item.getTenantId();
            // Matching tenant ids give the in-use status text, drawable and color, along with a
            // fixed label on the unbind control.
            if (userTenantId == itemTenantId) {
                statusView.setText("使用中");
                statusView.setBackground(ContextCompat.getDrawable(statusView.getContext(), R.drawable.tag_reading));
                statusView.setTextColor(statusView.getResources().getColor(R.color.read_progress));

                unbindView.setText("不能解绑");

                // A positive userGroupEnabled shows the group picker with the group name or a
                // placeholder, clears the abbreviation for expired tenants, and returns early so
                // the picker is not hidden below.
                if (item.getUserGroupEnabled() > 0) {
                    groupContainer.setVisibility(View.VISIBLE);

                    String groupName = item.getGroupName();
                    if (TextUtils.isEmpty(groupName)) {
                        groupName = "请选择分组";
                    }

                    if (item.getExpired()) {
                        abbreviationView.setText("");
                    }

                    groupNameView.setText(groupName);
                    return;
                }
            } else {
                statusView.setText("使用");
                statusView.setTextColor(statusView.getResources().getColor(PluginRely.isIReader() ? R.color.black666 : R.color.read_progress));
                statusView.setBackground(ContextCompat.getDrawable(statusView.getContext(), R.drawable.tag_unread));

                unbindView.setText("解绑");
            }

            // Reached both by a non-current tenant and by the current tenant without groups
            // enabled; both cases hide the group picker.
            groupContainer.setVisibility(View.GONE);
        }
    }
}
