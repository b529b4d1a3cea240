/*
 * Ranking billboard presenter that adds nothing to FragmentPresenter beyond binding its view type.
 */
package com.selmero.reader.mine.presenter;

import com.selmero.reader.mine.fragment.RankingBillboardFragment;
import com.selmero.reader.mvp.FragmentPresenter;

public class RankingPresenter extends FragmentPresenter<RankingBillboardFragment> {

    public RankingPresenter(RankingBillboardFragment view) {
        super(view);
    }
}
