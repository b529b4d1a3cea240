/*
 * Base presenter for the list screens driven by a VerticalListFragment. The constructor copies the
 * fragment's channel and free-reading settings and prepares empty request parameters plus a JSON
 * Content-Type header. On the first onStart, onLoadState(initialState) runs once; subclasses
 * override it to fetch their rows. Row taps reach openBook, which hands a BookSignInfo or
 * UserReaderInfo to PluginRely.openBook. Helpers open the settings and tenant-group pages, and the
 * tenant search hooks here are empty.
 */
package com.selmero.reader.mine.presenter;

import android.os.Bundle;

import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.PluginUrlBuilder;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.mine.model.BookSignInfo;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.model.bean.PageParams;
import com.selmero.reader.ui.widget.EmptyViewGroup;

import java.util.HashMap;

public class BaseRecordPresenter extends CommentPresenter<VerticalListFragment> {
    public final static int DEFAULT_TYPE = 0;

    public UserReaderInfo readerInfo;
    public int selectedPosition;
    /**
     * Set once from the fragment's channel in the constructor.
     */
    public final String fragmentTag;
    public final PageParams<Object> pageParams;
    public final HashMap<String, String> params;
    public final HashMap<String, String> headers;
    /**
     * Copied from the fragment's isFree and freeNum at construction, so later changes on the
     * fragment are not seen here. openBook uses them only for BookSignInfo rows.
     */
    public final boolean gratis;
    public final int gratisChapter;

    /**
     * Rows per page: 40 when PluginRely.isRealPad() reports a pad, 20 otherwise.
     */
    public final int pageSize = PluginRely.isRealPad() ? 40 : 20;
    public int initialState = 1;
    /**
     * Cleared after the first onStart, so returning to the screen does not reload it.
     */
    public boolean pendingLoad = true;

    public BaseRecordPresenter(VerticalListFragment fragment) {
        super(fragment);
        fragmentTag = fragment.channel;
        gratisChapter = getView().freeNum;
        gratis = getView().isFree;
        pageParams = new PageParams<>();
        params = new HashMap<>();
        headers = new HashMap<>();
        // Every request built from these headers declares a JSON body.
        headers.put("Content-Type", "application/json");
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (pendingLoad) {
            onLoadState(initialState);
            pendingLoad = false;
        }
    }

    public final void openSettings() {
        final Bundle data = new Bundle();
        data.putInt("type", 5);
        startUrl(PluginUrlBuilder.buildUrl("meta_mine", new StringBuilder(), "/SettingItemFragment"), data, 888);
    }

    public final void openTenantGroup(boolean isTenantLast) {
        final Bundle data = new Bundle();
        data.putBoolean("isLast", isTenantLast);
        startUrl(PluginUrlBuilder.buildUrl("meta_mine", new StringBuilder(), "/tenantGroup"), data, 888);
    }

    public void openBook(Object info) {
        // A bookmark row opens at its saved chapter, paragraph and index. Any other type, or null,
        // does nothing.
        if (info instanceof BookSignInfo) {
            final BookSignInfo b = ((BookSignInfo) info);
            PluginRely.openBook(b.getUserBookId(), b.getSignBookId(), b.getBookName(), b.getBookAuthors(), b.getBookType(),
                    b.getBookVersion(), DEFAULT_TYPE, b.getCove(), b.getWordCount(), gratis, gratisChapter,
                    b.getSign().getChapterId(), b.getSign().getStartParagraph(), b.getSign().getStartIndex());
        }
        // A reading-history row carries its own free-reading values and opens with a null chapter
        // and 0 offsets.
        if (info instanceof UserReaderInfo) {
            final UserReaderInfo b = ((UserReaderInfo) info);
            PluginRely.openBook(b.getUserBookId(), b.getBookId(), b.getBookName(), b.getBookAuthors(), b.getBookType(),
                    b.getBookVersion(), DEFAULT_TYPE, b.getBookCoverUrl(), b.getWordCount(), b.isGratis(), b.getGratisChapter(),
                    null, 0, 0);
        }
    }

    /**
     * A tapped row opens its book; subclasses whose rows are not books handle the tap themselves.
     */
    public void onItemClick(Object info) {
        openBook(info);
    }

    public void onLoadState(int tag) {
        // Only tag 1 touches the empty view, putting it into state -3 before a subclass starts its
        // own load. The null check covers fragments without an empty view.
        if (tag == 1) {
            final EmptyViewGroup empty = getView().emptyView;
            if (empty != null) {
                empty.handleEmptyView(-3, null);
            }
        }
    }

    /**
     * No-op here; UserTenantPresenter overrides this and filterTenants.
     */
    public void showAllTenants() {
    }

    public void filterTenants(String keywords) {
    }
}
