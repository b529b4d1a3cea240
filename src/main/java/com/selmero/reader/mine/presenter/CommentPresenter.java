/*
 * Base presenter for comment list fragments. It opens a comment detail page through the router and
 * sends delete requests, and a successful delete calls onItemRemoved with the row's position. The
 * remaining hooks are empty here, so subclasses such as ReaderRecordPresenter decide how the shown
 * list changes.
 */
package com.selmero.reader.mine.presenter;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.selmero.reader.fetcher.Comment;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.model.CacheMode;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.mvp.BaseView;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.router.Router;

import java.util.HashMap;

public class CommentPresenter<V extends BaseCommentFragment<?>> extends FragmentPresenter<V> {

    public CommentPresenter(BaseView view) {
        super((V) view);
    }

    /**
     * Passes noteId under the "noteId" key with two flags, and hands 888 to startUrl together with
     * the CommentDetailFragment page URL.
     */
    public final void openCommentDetail(long noteId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("newActivity", true);
        bundle.putLong("noteId", noteId);
        bundle.putBoolean("isShowFinishAnim", true);
        startUrl(Router.makePageUrl("CommentDetailFragment")
                , bundle
                , 888);
    }

    /**
     * The progress dialog is shown first and hidden in both callbacks, so it closes whether the
     * delete succeeds or fails; position is captured so the success path removes the same row.
     */
    public final void deleteComment(final long id, final int position) {
        BaseCommentFragment fragment = getView();
        fragment.showProgressDialog(null);
        JSONArray ids = new JSONArray();
        ids.add(id);
        HashMap params = new HashMap();
        HashMap<String, String> headParams = new HashMap<>();
        headParams.put("Content-Type", "application/json");
        // The body is a JSON array holding the one id, e.g. id 42 gives "[42]", sent under the
        // params key as JSON and never served from cache.
        String postData = JSON.toJSONString(ids);
        params.put("params", postData);
        Fetcher.Build<Comment.DeleteCommentFetcher> build = new Fetcher.Build<Comment.DeleteCommentFetcher>()
                .setParams(params)
                .setPostParamsType(0)
                .setHeadParams(headParams)
                .setCacheType(CacheMode.NET_ONLY)
                .setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<Boolean>>() {
                    @Override
                    public void showView(NetInfo<Boolean> d, boolean isCache) {
                        NetInfo netInfo = (NetInfo) d;
                        getView().hideProgressDialog();
                        onItemRemoved(position);
                    }

                    @Override
                    public void showError(int errCode, String errMessage) {
                        PluginRely.showToast(errMessage);
                        getView().hideProgressDialog();
                    }
                });

        build.build(Comment.DeleteCommentFetcher.class).fetch_Delete(UrlManager.getBasePath() + "/api/front/books/note/delete");
    }

    /**
     * Empty hooks; ReaderRecordPresenter overrides them to change its adapter items and notify the
     * RecyclerView.
     */
    public void onLikeChanged(int position, boolean isLiked) {

    }

    public void onItemDeleted() {
    }

    public void onItemRemoved(int position) {
    }

    public void onCountsChanged(int commentsCount, int likesCount) {
    }

    public void clearState() {
    }


}
