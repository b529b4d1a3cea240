/*
 * Presenter bound to a PointsDetailsFragment that adds no behaviour of its own beyond the
 * FragmentPresenter it extends.
 */
package com.selmero.reader.mine.presenter;

import com.selmero.reader.mine.fragment.PointsDetailsFragment;
import com.selmero.reader.mvp.FragmentPresenter;

public class PointsDetailsPresenter extends FragmentPresenter<PointsDetailsFragment> {
    public PointsDetailsPresenter(PointsDetailsFragment view) {
        super(view);
    }
}
