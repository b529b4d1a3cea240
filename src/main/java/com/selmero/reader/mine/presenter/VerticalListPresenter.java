/*
 * Drives a paged vertical list fragment: it copies the fragment's title and free-chapter settings
 * at construction, and loads page 1 the first time onStart runs. It also opens books or other
 * screens on request. In this class loadPage only shows the empty view, while loadMore and search
 * do nothing. Unbinding a tenant posts the tenant id and parses the reply as NetInfo<Boolean>. On
 * success it drops the tenant from local user data and reloads page 1; on failure it shows the
 * returned message, and a progress dialog covers the request in both paths.
 */
package com.selmero.reader.mine.presenter;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.Tenant;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.PluginUrlBuilder;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.mine.model.BookSignInfo;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.model.bean.PageParams;
import com.selmero.reader.ui.widget.EmptyViewGroup;

import java.util.HashMap;

public class VerticalListPresenter extends BasePresenter<VerticalListFragment> {
    public final String title;
    public final int gratisChapter;
    public final boolean gratis;
    public final HashMap<String, String> params;
    public final HashMap<String, String> headers;
    public final PageParams<Object> pageParams;

    public static final int TYPE_DEFAULT = 0;
    /**
     * Devices that report as real pads get 40 items per page, others 20.
     */
    public final int pageSize = PluginRely.isRealPad() ? 40 : 20;
    /**
     * One-based page number, read by the first load in onStart.
     */
    public int page = 1;
    public int total;
    public UserReaderInfo readerInfo;
    public boolean firstStart = true;

    public VerticalListPresenter(VerticalListFragment verticalListFragment) {
        super(verticalListFragment);
        this.title = verticalListFragment.title;
        // Free-reading settings are read once here and are passed to the reader only for
        // BookSignInfo entries.
        this.gratisChapter = ((VerticalListFragment) getView()).gratisChapter;
        this.gratis = ((VerticalListFragment) getView()).gratis;
        this.pageParams = new PageParams<>();
        this.params = new HashMap<>();
        this.headers = new HashMap<>();
        // Headers start out declaring a JSON content type.
        this.headers.put("Content-Type", "application/json");
    }
    public final void openTenantGroup(boolean z) {
        String buildPath = PluginUrlBuilder.buildUrl("meta_mine", new StringBuilder(), "/tenantGroup");
        Bundle bundle = new Bundle();
        // The isLast flag reaches the tenant group screen through the bundle unchanged; 888 is the
        // request code given to startUrl, as in openSettings.
        bundle.putBoolean("isLast", z);
        startUrl(buildPath, bundle, 888);
    }
    /**
     * Loads the given page; this base version only shows the empty view for the first page.
     */
    public void loadPage(int i) {
        // Only page 1 touches the empty view, with state code -3; a null empty view is skipped, so
        // a fragment without one does not fail here.
        if (i == 1) {
            EmptyViewGroup emptyViewGroup = ((VerticalListFragment) getView()).emptyView;
            if (emptyViewGroup != null) {
                emptyViewGroup.handleEmptyView(-3, null);
            }
        }
    }
    public void openBook(Object obj) {
        // Bookmark entries reopen at their saved chapter, paragraph and index, using the list's
        // own free-reading settings.
        if (obj instanceof BookSignInfo) {
            BookSignInfo bookSignInfo = (BookSignInfo) obj;
            PluginRely.openBook(bookSignInfo.getUserBookId(), bookSignInfo.getSignBookId(), bookSignInfo.getBookName(), bookSignInfo.getBookAuthors(), bookSignInfo.getBookType(), bookSignInfo.getBookVersion(), 0, bookSignInfo.getCove(), bookSignInfo.getWordCount(), this.gratis, this.gratisChapter, bookSignInfo.getSign().getChapterId(), bookSignInfo.getSign().getStartParagraph(), bookSignInfo.getSign().getStartIndex());
        }
        if (obj instanceof UserReaderInfo) {
            UserReaderInfo userReaderInfo = (UserReaderInfo) obj;
            // Reader-info entries carry their own free-reading settings and open with no chapter
            // and both start positions at 0.
            PluginRely.openBook(userReaderInfo.getUserBookId().longValue(), userReaderInfo.getBookId(), userReaderInfo.getBookName(), userReaderInfo.getBookAuthors(), userReaderInfo.getBookType(), userReaderInfo.getBookVersion(), 0, userReaderInfo.getBookCoverUrl(), userReaderInfo.getWordCount(), userReaderInfo.isGratis(), userReaderInfo.getGratisChapter(), null, 0, 0);
        }
    }
    public void loadMore() {
    }
    public final void openSettings() {
        String buildPath = PluginUrlBuilder.buildUrl("meta_mine", new StringBuilder(), "/SettingItemFragment");
        Bundle bundle = new Bundle();
        bundle.putInt("type", 5);
        startUrl(buildPath, bundle, 888);
    }
    @Override
    public final void onStart() {
        super.onStart();
        // The flag is cleared only after loadPage returns, so if the load throws, the next start
        // tries again.
        if (this.firstStart) {
            loadPage(this.page);
            this.firstStart = false;
        }
    }

    public void search(String str) {
    }

    public final void unbindTenant(Tenant tenant) {
        ((VerticalListFragment) getView()).showProgressDialog(null);
        HashMap hashMap = new HashMap();
        hashMap.put("tenantId", String.valueOf(tenant.getTenantId()));
        // BooleanNetInfoType lets fastjson build NetInfo<Boolean> instead of losing the generic
        // argument.
        Fetcher build = new Fetcher.Build().setParams(hashMap).setOnFetchListener(new UnbindListener(tenant)).build(data -> JSON.parseObject(data, new BooleanNetInfoType(this)));
        build.fetch_Post(UrlManager.getBasePath() + "/api/front/auth/unbind/tenant");
    }

    private class UnbindListener extends Fetcher.OnFetchFinishListener<NetInfo<Boolean>> {
        private final Tenant tenant;

        public UnbindListener(Tenant tenant) {
            this.tenant = tenant;
        }

        @Override
        public final void showView(NetInfo<Boolean> netInfo, boolean z) {
                // The tenant is removed locally before the reload, so page 1 is fetched after the
                // local data has changed.
                UserDataManager.getInstance().removeTenant(tenant.getTenantId());
                ((VerticalListFragment) getView()).hideProgressDialog();
                loadPage(1);
        }

        @Override
        public final void showError(int i, String str) {
            ((VerticalListFragment) getView()).hideProgressDialog();
            // The error message is shown as it arrives, and the list is not reloaded.
            PluginRely.showToast(str);
        }
    }

}
