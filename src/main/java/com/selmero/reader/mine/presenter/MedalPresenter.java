/*
 * Presenter for the medal screen that requests the user's badge data on the first onStart. The
 * result goes to MedalFetchListener, and the body is parsed by PresenterJsonParser with argument
 * 1.
 */
package com.selmero.reader.mine.presenter;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.mine.fragment.MedalFragment;
import com.selmero.reader.mvp.BaseView;
import com.selmero.reader.mvp.FragmentPresenter;

/**
 * @fileName MedalPresenter
 */
public final class MedalPresenter extends FragmentPresenter<MedalFragment> {
    public boolean loaded;
    public MedalPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is set before the request is sent, so later starts never refetch, even if this
        // request fails.
        if (!loaded) {
            loaded = true;
            new Fetcher.Build().setOnFetchListener(new MedalFetchListener(this))
                    .build(new PresenterJsonParser(this, 1))
                    .fetch_Get(UrlManager.getBasePath() + "/api/front/user/badge");
        }
    }
}
