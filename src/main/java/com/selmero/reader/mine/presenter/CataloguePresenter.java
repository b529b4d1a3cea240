/*
 * Loads a book's table of contents, flattens it for a vertical list, marks paid chapters and opens
 * the reader when a chapter is clicked. Only page 1 triggers a fetch. The callback fills
 * flatChapters for display and keeps chapters for click lookup. It then posts a
 * VerticalListRunnable to the UI thread, with 0 on error and 1 on results.
 */
package com.selmero.reader.mine.presenter;

import android.app.Activity;

import com.selmero.reader.fetcher.Catalogue;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.model.bean.CatalogueInfo;
import com.selmero.reader.model.bean.Chapter;
import com.selmero.reader.util.Logger;

import java.util.ArrayList;
import java.util.List;

public final class CataloguePresenter extends BaseRecordPresenter {

    /**
     * Lookup list for clicks, taken straight from the response and separate from the displayed
     * flatChapters.
     */
    public volatile List<Chapter> chapters;
    /**
     * Display order: each top-level entry followed directly by its children.
     */
    public volatile ArrayList flatChapters;


    public CataloguePresenter(VerticalListFragment mFragment) {
        super(mFragment);
    }


    //*** override methods start

    @Override
    public void onLoadState(int pageno) {
        super.onLoadState(pageno);
        // The whole catalogue arrives in one response, so page numbers other than 1 do nothing
        // beyond the super call.
        switch (pageno) {
            case 1:
                Catalogue.getBookCatalogue(false, getView().signBookId, new Fetcher.OnFetchFinishListener<CatalogueInfo>() {
                    @Override
                    public void showError(int errorCode, String errMsg) {
                        Logger.e("BookCataloguePresenter--" + errMsg);
                        // The fragment may have been removed while the request ran; the UI post is
                        // skipped then.
                        if (getView() != null && !getView().isRemoving() && !getView().isDetached())
                            ((Activity) getView().getActivity()).runOnUiThread(new VerticalListRunnable(CataloguePresenter.this, 0));
                    }

                    @Override
                    public void showView(CatalogueInfo catalogueInfo, boolean cache) {
                        if (catalogueInfo.getToc() == null || catalogueInfo.getToc().size() == 0)
                            updateView();
                        else {
                            List<Chapter> toc = catalogueInfo.getToc();
                            flatChapters = new ArrayList();
                            chapters = catalogueInfo.getChapters();

                            // state carries across iterations: once a top-level index reaches
                            // gratisChapter it stays 1, and children take the current value. With
                            // gratisChapter 2 and four entries, entries 0 and 1 and their children
                            // get 0, and entries 2 and 3 and their children get 1. When gratis is
                            // true, state stays 0 and every child is set to 0.
                            int state = 0;
                            for (int i = 0; i < toc.size(); i++) {
                                Chapter chapter = toc.get(i);
                                // When gratis is set, states are left as the server sent them.
                                if (!gratis)
                                    if (i < gratisChapter) {
                                        chapter.setState(0);
                                    } else {
                                        state = 1;
                                        chapter.setState(1);
                                    }
                                flatChapters.add(chapter);
                                List<Chapter> children = chapter.getChildren();
                                if (children != null && children.size() > 0)
                                    for (int j = 0; j < children.size(); j++) {
                                        Chapter item = children.get(j);
                                        item.setState(state);
                                        flatChapters.add(item);
                                    }
                            }
                            updateView();
                        }

                    }
                });
                break;
        }
    }

    public void updateView() {
        if (getView() == null || getView().isRemoving() || getView().isDetached())
            return;
        ((Activity) getView().getActivity()).runOnUiThread(new VerticalListRunnable(this, 1));
    }

    @Override
    public void onItemClick(Object clickObj) {
        if (clickObj instanceof Chapter) {
            int index;
            Chapter chapter = (Chapter) clickObj;

            // Chapters in state 1 stop here with a toast and never open the reader.
            if (chapter.getState() == 1) {
                PluginRely.showToast("当前章节为收费章节");
                return;
            }
            // The clicked entry is looked up in chapters, not flatChapters; if it isn't found, the
            // first chapter is opened instead.
            index = chapters.indexOf(chapter);
            if (index < 0 || index >= chapters.size())
                index = 0;
            chapter = chapters.get(index);
            PluginRely.openBook(getView().signId, chapter.getBookId(), getView().signName, getView().signAuthor, getView().signType, getView().signVersion,
                    0, getView().signCover, getView().signWordCount, gratis, gratisChapter, chapter.getId());
        }
    }
}
