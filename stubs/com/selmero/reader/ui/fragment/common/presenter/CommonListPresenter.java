// Host stand-in: presenter of a CommonListFragment: it makes, binds and counts the list rows and
// answers pull-to-refresh and load-more.
package com.selmero.reader.ui.fragment.common.presenter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.ui.fragment.common.CommonListFragment;

public abstract class CommonListPresenter extends FragmentPresenter<CommonListFragment> {

    public CommonListPresenter(CommonListFragment view) {
        super(view);
    }

    /** The fragment was attached to the activity (before onCreate). */
    public void onAttach(Activity activity) {
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract int getItemCount();

    /** Decoration of the list, or null. */
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    public void onRefresh() {
    }

    public void onLoadMore() {
    }
}
