package com.selmero.reader.mine.fragment;

import android.content.Context;

import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.mine.model.MedalInfo;
import com.selmero.reader.ui.adapter.BaseListAdapter;
import com.selmero.reader.ui.adapter.BaseListViewHolder;

/**
 * Feeds the badge grid of one badge group: each cell shows the badge's light icon when it is
 * obtained, its gray icon otherwise, and its name.
 */
public final class MedalGridAdapter extends BaseListAdapter<MedalInfo.Badge, MedalFragment.MedalItemHolder> {
    public final MedalFragment fragment;

    public MedalGridAdapter(Context context, MedalFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final MedalFragment.MedalItemHolder onCreateViewHolder(Context context, int viewType) {
        // The holder is given the fragment so that a tap on it can open the badge's detail page.
        return new MedalFragment.MedalItemHolder(context, fragment);
    }

    @Override
    public final void onBindHolder(BaseListViewHolder viewHolder, MedalInfo.Badge badge, int position) {
        // Holders here come from onCreateViewHolder above, so the cast holds.
        MedalFragment.MedalItemHolder holder = (MedalFragment.MedalItemHolder) viewHolder;
        // The badge is kept on the holder so that a tap opens its detail page.
        holder.badge = badge;
        // isLight selects the icon. An obtained badge shows the light icon, and the gray icon
        // stands for one not yet obtained.
        GlideLoader.setCover(holder.iconView, badge.isLight() ? badge.getLightIcon() : badge.getGrayIcon());
        holder.titleView.setText(badge.getName());
    }
}
