/*
 * Base presenter for the vertical list fragment. The factory picks a subclass from the list type
 * and channel. The constructor copies the list type, channel and free-reading settings from the
 * view once, and it prepares the paging object, the parameter map and a header map preset to JSON.
 * onStart loads the first page only once. The base loadPage only hides the empty view for page 1.
 * Opening books, settings, tenant groups and user homes all go through PluginRely or startUrl.
 * unbindTenant posts to the server, then updates local tenant data and reloads page 1.
 */
package com.selmero.reader.mine.presenter;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.Tenant;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fetcher.MsgHandleFetcher;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.mine.model.BookSignInfo;
import com.selmero.reader.mine.model.UserRankingBillboardInfo;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.model.bean.MsgInfo;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.model.bean.PageParams;
import com.selmero.reader.router.Router;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerticalListPresenter2 extends CommentPresenter<VerticalListFragment> {

    /**
     * Set together with readerInfo in setReaderInfo.
     */
    protected int sourceType;
    protected UserReaderInfo readerInfo;

    protected int listType;

    protected PageParams<Object> pageParams;
    protected HashMap<String, String> params;
    protected HashMap<String, String> headers;

    /**
     * currentPage starts at 1. loadNextPage asks for currentPage + 1, but the base loadPage never
     * changes currentPage itself.
     */
    protected int pageSize = 20;
    protected int currentPage = 1;
    /**
     * Cleared after the first onStart, so later starts do not load again.
     */
    private boolean firstLoad = true;

    /**
     * These are read from the view in the constructor and used only when opening a BookSignInfo.
     * Later changes in the fragment are not seen here.
     */
    protected final boolean isGratis;
    protected int gratisChapter;

    protected String key;

    public VerticalListPresenter2(VerticalListFragment mView) {
        super(mView);

        listType = mView.getType();
        key = mView.getChannel();

        gratisChapter = getView().getFreeNum();
        isGratis = getView().isFree();


        pageParams = new PageParams<>();
        params = new HashMap<>();
        headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
    }

    /**
     * Mapping: 0 gives MsgPresenter, 5 gives UserTenantPresenter, 3 gives BookSignPresenter, and 2
     * gives VerticalListPresenter. For 4, channel "0" gives ChapterListPresenter and any other
     * channel gives BookSignPresenter, so create(4, "1", v) returns a BookSignPresenter. Any other
     * type returns null, which callers must handle.
     */
    public static VerticalListPresenter2 create(int type, String channel, VerticalListFragment mView) {
        switch (type) {
            case 0:
                return new MsgPresenter(mView);
            case 5:
                return new UserTenantPresenter(mView);
            case 4:
                // Comparing from the literal means a null channel simply falls through to
                // BookSignPresenter.
                if ("0".equals(channel)) {
                    return new ChapterListPresenter(mView);
                }
                return new BookSignPresenter(mView);
            case 3:
                return new BookSignPresenter(mView);
            case 2:
                return new VerticalListPresenter(mView);
            default:
                break;
        }
        return null;
    }

    /**
     * readerInfo must not be null, because its note id is passed straight to openDetail.
     */
    public void setReaderInfo(UserReaderInfo readerInfo, int sourceType) {
        this.readerInfo = readerInfo;
        this.sourceType = sourceType;
        super.openDetail(readerInfo.getNoteId());
    }

    public void openSettings() {
        String url = Router.makePluginUrl("meta_mine") + "/SettingItemFragment";
        Bundle bundle = new Bundle();
        bundle.putInt("type", 5);
        startUrl(url, bundle, 888);
    }

    public void openTenantGroup(int id, boolean isLast) {
        String url = Router.makePluginUrl("meta_mine") + "/tenantGroup";
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLast", isLast);
        // The tenant group id goes into the same startUrl slot that openSettings fills with 888.
        startUrl(url, bundle, id);
    }

    public void openBookDetail(UserReaderInfo readerInfo) {
        PluginRely.openBookDetail(readerInfo.getBookId(), readerInfo.getBookVersion()
                , readerInfo.getBookName(), readerInfo.getBookType());
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart may run many times, and this flag makes only the first one call loadPage.
        if (firstLoad) {
            loadPage(currentPage);
            firstLoad = false;
        }
    }

    public void search(String searchText) {

    }

    public void resetSearch() {

    }

    public void loadPage(int page) {
        // Only a first-page load clears the empty view.
        if (page == 1) {
            getView().hideEmptyView();
        }
    }

    public void loadNextPage() {
        loadPage(currentPage + 1);
    }

    /**
     * The two type checks are independent, and any other type is ignored.
     */
    public void openBook(Object data) {
        if (data instanceof BookSignInfo) {
            BookSignInfo info = (BookSignInfo) data;
            // A BookSignInfo opens with this presenter's free flags and resumes at the sign's
            // chapter, paragraph and index.
            PluginRely.openBook(info.getUserBookId(), info.getSignBookId(), info.getBookName()
                    , info.getBookAuthors(), info.getBookType(), info.getBookVersion()
                    , 0, info.getCove(), info.getWordCount(), isGratis, gratisChapter
                    , info.getSign().getChapterId(), info.getSign().getStartParagraph(), info.getSign().getStartIndex());
        }
        if (data instanceof UserReaderInfo) {
            UserReaderInfo readerInfo = (UserReaderInfo) data;
            // A UserReaderInfo opens with its own free flags, a null chapter and start 0, 0.
            PluginRely.openBook(readerInfo.getUserBookId(), readerInfo.getBookId(), readerInfo.getBookName()
                    , readerInfo.getBookAuthors(), readerInfo.getBookType(), readerInfo.getBookVersion()
                    , 0, readerInfo.getBookCoverUrl(), readerInfo.getWordCount(), readerInfo.isGratis(), readerInfo.getGratisChapter(), null, 0, 0);
        }
    }

    public void openUserHome(UserReaderInfo readerInfo) {
        String url = Router.makePluginUrl("meta_mine") + "/UserHomeFragment";
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putParcelable("data", readerInfo);
        startUrl(url, bundle);
    }

    public void readMessage(MsgInfo msgInfo) {
        // Only type 1 also jumps to a page. Marking as read and the server call happen for every
        // type.
        if (msgInfo.getExt_type() == 1) {
            PluginRely.jump(msgInfo.getTitle(), 101, String.valueOf(msgInfo.getMsgId()));
        }
        msgInfo.setRead(true);
        getView().finishLoadMore();

        // The read request sends a list holding just this message's id.
        List<Long> ids = new ArrayList<>();
        ids.add(msgInfo.getId());

        MsgHandleFetcher.readMsg(msgInfo.getExt_type(), ids, null);
    }

    public void unbindTenant(Tenant tenant) {
        // Both callbacks hide this dialog.
        getView().showProgressDialog(null);

        Map<String, String> params = new HashMap<>();
        params.put("tenantId", String.valueOf(tenant.getTenantId()));

        Fetcher<NetInfo<Boolean>> unbindFetcher = new Fetcher.Build<NetInfo<Boolean>>()
                .setParams(params)
                .setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<Boolean>>() {
                    @Override
                    public void showView(NetInfo<Boolean> data, boolean fromCache) {
                        // Success only removes the tenant locally and reloads page 1. The Boolean
                        // inside the response is not checked.
                        UserDataManager.getInstance().removeTenant(tenant.getTenantId());
                        getView().hideProgressDialog();
                        loadPage(1);
                    }

                    @Override
                    public void showError(int errorCode, String errorMsg) {
                        getView().hideProgressDialog();
                        PluginRely.showToast(errorMsg);
                    }
                }).build(json -> parseResult(json));
        unbindFetcher.fetch_Post(UrlManager.getBasePath() + "/api/front/auth/unbind/tenant");
    }

    /**
     * Parses the body as a NetInfo of Boolean for the fetcher's build step.
     */
    private NetInfo parseResult(String json) {
        return JSONObject.parseObject(json, new TypeReference<NetInfo<Boolean>>() {
        });
    }

    public void onRankingLoaded(UserRankingBillboardInfo billboardInfo) {

    }
}
