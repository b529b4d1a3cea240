// Host stand-in: the host's catalogue request, whose server path is not part of this plug-in. The
// host keeps no book contents here, so the answer (on the main thread) is an empty catalogue.
package com.selmero.reader.fetcher;

import android.os.Handler;
import android.os.Looper;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.model.bean.CatalogueInfo;
import com.selmero.reader.model.bean.Chapter;

import java.util.ArrayList;

public final class Catalogue {

    private Catalogue() {
    }

    public static void getBookCatalogue(boolean useCache, String bookId, final Fetcher.OnFetchFinishListener<CatalogueInfo> listener) {
        final CatalogueInfo info = new CatalogueInfo();
        info.setToc(new ArrayList<Chapter>());
        info.setChapters(new ArrayList<Chapter>());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.showView(info, false);
            }
        });
    }
}
