/*
 * Loads a book's catalogue when page 1 is requested and flattens its table of contents, with each
 * top-level entry followed by its children, into one display list shown on the UI thread. When the
 * book is not free, the first gratisChapter top-level entries get state 0 and the rest get state
 * 1, and children take their parent's state. openBook refuses state-1 entries and opens a tapped
 * entry through its match in the separate reading list taken from the same catalogue.
 */
package com.selmero.reader.mine.presenter;

import android.os.Bundle;
import android.view.View;

import com.selmero.reader.fetcher.Catalogue;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.model.bean.CatalogueInfo;
import com.selmero.reader.model.bean.Chapter;
import com.selmero.reader.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ChapterListPresenter extends VerticalListPresenter2 {
    /**
     * Both lists are written in the fetch callback and read on the UI thread in showChapters and
     * openBook, hence volatile.
     */
    private volatile List<Chapter> chapters;
    private volatile List<Chapter> tocChapters;

    public ChapterListPresenter(VerticalListFragment view) {
        super(view);
    }

    /**
     * Example with gratisChapter 2 and top-level entries A, B and C, each with one child: A, A1, B
     * and B1 get state 0, while C and C1 get state 1.
     */
    protected boolean buildChapterList(CatalogueInfo cata) {
        List<Chapter> toc = cata.getToc();
        //根据目录生成显示用列表，chapters为实际阅读列表
        tocChapters = new ArrayList<>();
        // Counts top-level entries only, so children never use up the free allowance.
        int index = 0;
        chapters = cata.getChapters();
        boolean isPay = false;
        Chapter chapter;
        for (int i = 0; i < toc.size(); i++) {
            chapter = toc.get(i);
            // When the book is free, top-level states are left as they are, and isPay stays false,
            // so children are set to 0.
            if (!isGratis) {
                if (index < this.gratisChapter) {
                    isPay = false;
                    chapter.setState(0);
                } else {
                    isPay = true;
                    chapter.setState(1);
                }
            }
            index++;
            tocChapters.add(chapter);
            List<Chapter> list = chapter.getChildren();
            if (list != null && list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    chapter = list.get(j);
                    chapter.setState(isPay ? 1 : 0);
                    tocChapters.add(chapter);
                }
            }
        }
        // The cata argument is not used by postChapters; the UI reads tocChapters.
        postChapters(cata);
        return true;
    }

    private void showChapters() {
        getView().updateList(tocChapters, true);
    }

    private void postChapters(CatalogueInfo c) {
        // Skips the UI hop once the fragment is gone or closing, so nothing is drawn on a dead
        // view.
        if (getView() == null || getView().isFinishing() || getView().isDetached())
            return;
        getView().getActivity().runOnUiThread(() -> showChapters());
    }

    private void showLoadFailed() {
        getView().showNetworkError();
    }

    private void postLoadFailed() {
        if (getView() == null || getView().isFinishing() || getView().isDetached())
            return;
        getView().getActivity().runOnUiThread(() -> showLoadFailed());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void openBook(Object data) {
        if (!(data instanceof Chapter))
            return;
        Chapter c = (Chapter) data;
        if (c.getState() == 1) {
            PluginRely.showToast("当前章节为收费章节");
            return;
        }
        // The tapped entry comes from the display list, so it is looked up in the reading list; if
        // it is not found, the first reading chapter opens instead.
        int index = chapters.indexOf(c);
        if (index < 0 || index >= chapters.size())
            index = 0;
        c = chapters.get(index);
        PluginRely.openBook(getView().getSignId(), c.getBookId(), getView().getSignName(),
                getView().getSignAuthor(), getView().getSignType(), getView().getSignVersion(), 0,
                getView().getSignCover(), getView().getSignWordCount(), isGratis, gratisChapter, c.getId());
    }

    @Override
    public void loadPage(int page) {
        super.loadPage(page);
        // The catalogue arrives whole, so only the first page triggers a fetch.
        if (page != 1)
            return;
        Catalogue.getBookCatalogue(false, getView().getSignBookId(), new Fetcher.OnFetchFinishListener<CatalogueInfo>() {
            @Override
            public void showView(CatalogueInfo cataInfo, boolean is_cache) {
                // An empty table of contents skips the build step and goes straight to the UI
                // post.
                if (cataInfo.getToc() == null || cataInfo.getToc().size() == 0)
                    postChapters(cataInfo);
                else
                    buildChapterList(cataInfo);
            }

            @Override
            public void showError(int i, String msg) {
                Logger.e("BookCataloguePresenter--" + msg);
                postLoadFailed();
            }
        });
    }
}
