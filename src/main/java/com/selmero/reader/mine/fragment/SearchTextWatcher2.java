/*
 * Drives the tenant search box on a settings screen. On each text change it updates the search
 * button and clear icon, and hides the result list when the text is blank. When the text was typed
 * rather than set, it fetches matching tenants by name. The request is built with the fragment's
 * SettingItemPresenter, whose tenants list TenantAdapter shows.
 */
package com.selmero.reader.mine.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.model.CacheMode;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.mine.presenter.SettingItemPresenter;
import com.selmero.reader.mine.presenter.SettingNetInfoParser;
import com.selmero.reader.mine.presenter.TenantListCallback;
import com.selmero.reader.ui.widget.IconView;
import com.selmero.reader.ui.widget.SuperRecycleView;

public final class SearchTextWatcher2 implements TextWatcher {
    public final SettingItemFragment fragment;
    public final Button button;
    public final SuperRecycleView recycleView;
    public final IconView iconView;
    public final EditText editText;

    public SearchTextWatcher2(SettingItemFragment settingItemFragment, Button button, SuperRecycleView superRecycleView, IconView iconView, EditText editText) {
        this.fragment = settingItemFragment;
        this.button = button;
        this.recycleView = superRecycleView;
        this.iconView = iconView;
        this.editText = editText;
    }

    /**
     * Only onTextChanged reacts to edits; this callback and beforeTextChanged are required by
     * TextWatcher and do nothing.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only text counts as empty: "  " trims to "" and resets the view. The list and
        // icon are hidden, and the button stays visible but is disabled and unselected.
        if (TextUtils.isEmpty(s.toString().trim())) {
            this.button.setVisibility(View.VISIBLE);
            this.recycleView.setVisibility(View.GONE);
            this.iconView.setVisibility(View.GONE);
            this.button.setEnabled(false);
            this.button.setSelected(false);
            return;
        }
        // The list's visibility is not changed on this path; only the blank branch above hides it.
        this.iconView.setVisibility(View.VISIBLE);
        this.button.setEnabled(true);
        this.button.setSelected(true);
        // Only search while the text was typed, not set from a picked tenant
        if (this.editText.getTag() == null) {
            SettingItemPresenter presenter = (SettingItemPresenter) this.fragment.getPresenter();
            String name = s.toString().trim();
            // Every qualifying change starts its own request, sending the trimmed text as the name
            // parameter.
            new Fetcher.Build().setCacheType(CacheMode.NET_ONLY).setParams("name", name)
                    .setOnFetchListener(new TenantListCallback(presenter))
                    .build(new SettingNetInfoParser(presenter, 2))
                    .fetch_Get(UrlManager.getBasePath() + "/api/front/search/tenant");
        }
    }
}
