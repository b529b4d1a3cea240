/*
 * Builds the points home screen: a title bar with a menu, over a recycler list whose inflated
 * header shows the totals. The constructor gives the fragment a PointsPresenter with pageLoaded
 * false and publishes the fragment in a static field that onDestroy clears. onDialogAction routes
 * a dialog choice to the rules page, the details page or the ranking page. sign either hands a
 * task to the presenter's signIn or sends a GET sign request whose outcome goes to the presenter's
 * listeners.
 */
package com.selmero.reader.mine.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.PointsInfo;
import com.selmero.reader.mine.presenter.PointsPresenter;
import com.selmero.reader.mine.presenter.SignFetchListener;
import com.selmero.reader.mine.presenter.SignResultListener;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.ui.dialog.BaseDialog;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.ui.widget.IconView;
import com.selmero.reader.ui.widget.LinearLayoutManager;
import com.selmero.reader.ui.widget.SuperRecycleView;
import com.selmero.reader.util.Util;
import com.selmero.reader.util.ViewUtil;

import mine3.PointsAdapter;

/**我的积分主页面*/
public class PointsFragment extends BaseFragment<PointsPresenter> {

    /**
     * Refers to the most recently constructed fragment. Any instance's onDestroy resets it to
     * null, even if a newer fragment was created since.
     */
    public static PointsFragment instance;

    public TitleBar titleBar;

    public View titleBg;

    public SuperRecycleView recyclerView;

    @Override
    public final void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //只需要布局文件
        return inflater.inflate(R.layout.fragment_points_layout, container, false);
    }

    /**
     * Dismisses the dialog for every action. Actions 0, 1 and 2 then open a page, and any other
     * value does nothing more. Action 0 dereferences pointsInfo, so pointsInfo must be set by
     * then.
     */
    public static void onDialogAction(PointsFragment fragment, BaseDialog dialog, int action) {
        dialog.dismiss();
        if (action == 0) {
            PointsRuleFragment fragment1 = new PointsRuleFragment();
            // rule is set before the fragment starts because PointsRuleFragment reads it once in
            // its onViewCreated.
            fragment1.rule = fragment.pointsInfo.getRule();
            fragment.getCustomFragmentManager().startFragment(fragment1);
        }
        if (action == 1) {
            fragment.mPresenter.showPointsDetails();
        }
        if (action == 2) {
            fragment.mPresenter.showRanking();
        }
    }

    public static FragmentPresenter presenterOf(PointsFragment fragment) {
        return fragment.mPresenter;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        //1.findViewById
        recyclerView = view.findViewById(R.id.recycler_view);
        titleBar = view.findViewById(R.id.title_bar);
        titleBg = view.findViewById(R.id.title_bg);

        //2.绑定事件
        titleBar.setImmersive(true);
        titleBar.setNavigationIconDefault();
        titleBar.setNavigationOnClickListener(new MineClickListener(this, 11));
        titleBar.setTitleCenter("我的积分");
        titleBar.addMenu(new PointsMenu(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PointsAdapter();
        recyclerView.setAdapter(adapter);

        headView = LayoutInflater.from(getContext()).inflate(R.layout.item_points_head_layout, null);
        int statusBar = Util.getStatusBarHeight();
        // Top padding clears the status bar plus the title bar, for example 24 + 48 = 72 px, so
        // the header content starts below the immersive title bar.
        headView.setPadding(0, statusBar + getResources().getDimensionPixelSize(R.dimen.title_bar_height), 0, 0);

        recyclerView.addHeaderView(headView);

        allNumText = headView.findViewById(R.id.tv_all_num);

        headTitleRoot = headView.findViewById(R.id.head_title_root);
        indexText = headView.findViewById(R.id.tv_index);

        int radius = getResources().getDimensionPixelSize(R.dimen.dp_16);
        headTitleRoot.setBackground(ViewUtil.radiusThemeDrawable(radius, radius, 0, 0, Color.parseColor("#80F5F7FA")));

        recyclerView.addOnScrollListener(new ScrollListener(this));

        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));

        super.onViewCreated(view, savedInstanceState);
    }

    public PointsAdapter adapter;
    public TextView allNumText;
    public View headView;
    public LinearLayout headTitleRoot;
    public TextView indexText;
    public IconView iconView;

    /**
     * Read by onDialogAction for the rules text. Nothing in this class assigns it.
     */
    public PointsInfo pointsInfo;

    public PointsFragment() {
        PointsPresenter presenter = new PointsPresenter(this);
        presenter.pageLoaded = false;
        setPresenter(presenter);

        instance = this;
    }

    /**
     * A finished task clears its extObj and goes straight to the presenter's signIn. Otherwise a
     * loading message is shown and a GET with the task id is sent to the sign endpoint, with
     * SignFetchListener and SignResultListener reporting back to the presenter.
     */
    public final void sign(PointsInfo.PointsTask task) {
        PointsPresenter presenter = this.mPresenter;
        if (task.isFinish()) {
            task.setExtObj(null);
            presenter.signIn();
        } else {
            PluginRely.showLoading("签到中...");
            new Fetcher.Build().setParams("id", task.getId()).setOnFetchListener(new SignFetchListener(presenter, task)).build(new SignResultListener(presenter, 1)).fetch_Get(UrlManager.getBasePath() + "/api/front/user/points/sign");
        }
    }
}
