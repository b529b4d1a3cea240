/*
 * Shows the tenant search results of the settings screen as a list of fixed-height rows. On every
 * count and bind it reads the tenants list from the fragment's SettingItemPresenter, so it keeps
 * no copy of the data. Each row holds its Tenant as the view tag and gets an ItemClickListener
 * built with the search EditText.
 */
package com.selmero.reader.mine.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.dao.bean.Tenant;
import com.selmero.reader.mine.presenter.SettingItemPresenter;
import com.selmero.reader.mine.ui.view.ItemLayout2;

import java.util.List;

public final class TenantAdapter extends RecyclerView.Adapter<SettingItemFragment.ItemHolder> {
    public final SettingItemFragment fragment;
    /**
     * Row height in pixels, applied to every row created.
     */
    public final int itemHeight;
    public final EditText editText;

    public TenantAdapter(SettingItemFragment settingItemFragment, int i, EditText editText) {
        this.fragment = settingItemFragment;
        this.itemHeight = i;
        this.editText = editText;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any search result
        // exists.
        List<Tenant> tenants = ((SettingItemPresenter) this.fragment.getPresenter()).tenants;
        if (tenants == null) {
            return 0;
        }
        return tenants.size();
    }

    @Override
    public final void onBindViewHolder(SettingItemFragment.ItemHolder holder, int i) {
        // This relies on the adapter being notified whenever the presenter's tenants list changes,
        // so that i stays within its current size.
        Tenant tenant = ((SettingItemPresenter) this.fragment.getPresenter()).tenants.get(i);
        ItemLayout2 itemLayout2 = holder.layout;
        // The Tenant is kept as the row's tag, tying the row view to its data.
        itemLayout2.setTag(tenant);
        itemLayout2.setLeftText(tenant.getName());
        // The first item has no divider line
        boolean showLine = true;
        if (i == 0) {
            showLine = false;
        }
        // Rows 1 and up show the line and row 0 hides it. Visibility is set on every bind because
        // recycled rows keep their previous state.
        int visibility = View.GONE;
        if (showLine) {
            visibility = View.VISIBLE;
        }
        itemLayout2.line.setVisibility(visibility);
    }

    @Override
    public final SettingItemFragment.ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Activity context = this.fragment.getContext();
        ItemLayout2 itemLayout2 = new ItemLayout2(context);
        itemLayout2.initLayout(context, null);
        // Each row is full width with a fixed height.
        itemLayout2.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.itemHeight));
        return new SettingItemFragment.ItemHolder(itemLayout2, new ItemClickListener(this, this.editText, 1));
    }
}
