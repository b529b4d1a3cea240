/*
 * Lets the user drill down through a tree of groups and bind their account to the chosen one. The
 * presenter delivers root groups through showRootGroups, or an error or empty state through the
 * two message methods. Each pick goes through pushGroup, which pushes the group onto pathStack,
 * turns the last breadcrumb in pathLayout into a label for it, and slides the other of the two
 * RecyclerViews in with the group's children, so primaryList and secondaryList take turns as the
 * visible level. Tapping a breadcrumb trims pathStack and the labels back to that level. After
 * every change, refreshCommitButton re-checks the top of pathStack to decide whether submitting is
 * allowed.
 */
package com.selmero.reader.mine.fragment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.GroupInfo;
import com.selmero.reader.mine.presenter.TenantGroupFetchListener;
import com.selmero.reader.mine.presenter.TenantGroupParseFunction;
import com.selmero.reader.mine.presenter.TenantGroupPresenter;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.ui.widget.EmptyViewGroup;
import com.selmero.reader.ui.widget.IconView;
import com.selmero.reader.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择分组
 */
public class TenantGroupFragment extends BaseFragment<TenantGroupPresenter> {
    public static final int DEFAULT_INT = 0;

    public TitleBar titleBar;
    public RecyclerView primaryList;
    public RecyclerView secondaryList;
    /**
     * activeList and listAdapter point at the list currently in view and its adapter. They are
     * always assigned together, and pushGroup relies on both pointing at the same pair (primary or
     * secondary) so it can pick the other pair.
     */
    public RecyclerView activeList;
    public GroupAdapter primaryAdapter;
    public GroupAdapter secondaryAdapter;
    public GroupAdapter listAdapter;
    public Button commitButton;
    public EmptyViewGroup emptyView;
    public LinearLayout pathLayout;

    //记录选择分组
    public final ArrayList<GroupInfo> pathStack = new ArrayList<>();
    //默认不是最后一级
    public boolean isLast = false;
    //提交监听
    public final SubmitClickListener submitListener = new SubmitClickListener();
    //路径点击监听
    public final PathClickListener pathListener = new PathClickListener();

    /**
     * Measured once in onViewCreated; the item decoration and the breadcrumb padding both read
     * these.
     */
    public int dividerHeight;
    public int pageLeftMargin;
    public Paint dividerPaint;

    //提交按钮背景
    public Drawable enabledBackground;
    public Drawable disabledBackground;

    public TenantGroupFragment() {
        // The presenter is created in the constructor, so it already exists before any lifecycle
        // callback. loadSubgroups and presenterOf read it directly.
        setPresenter(new TenantGroupPresenter(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments or a missing key leave isLast false. That switches off the
            // isChildren() check in refreshCommitButton.
            isLast = bundle.getBoolean("isLast", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tenant_group_layout, container, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        titleBar = findViewById(R.id.titleBar);
        primaryList = findViewById(R.id.recycler_View1);
        secondaryList = findViewById(R.id.recycler_View2);
        commitButton = findViewById(R.id.bt_commit);
        titleBar.setImmersive(true);
        titleBar.setTitleCenter("选择分组");
        titleBar.setNavigationIconDefault();
        titleBar.setNavigationOnClickListener(new MineClickListener(this, 21));

        // Both commit backgrounds share the dp_22 corner radius. The disabled one uses the
        // highlight colour at alpha 38 on both gradient ends, so it is a flat fill; the enabled
        // one uses the theme gradient.
        int radius = getResources().getDimensionPixelSize(R.dimen.dp_22);
        int colorAlpha1 = ViewUtil.alphaColor(PluginRely.getHighlightColor(), 38);
        enabledBackground = ViewUtil.gradientThemeDrawable(GradientDrawable.Orientation.LEFT_RIGHT, radius);
        disabledBackground = ViewUtil.gradientThemeDrawable(GradientDrawable.Orientation.LEFT_RIGHT, radius, new int[]{colorAlpha1, colorAlpha1});

        //分组列表数据适配
        primaryList.setLayoutManager(new LinearLayoutManager(getContext()));
        primaryAdapter = new GroupAdapter();
        primaryList.setAdapter(primaryAdapter);
        dividerHeight = getResources().getDimensionPixelSize(R.dimen.dp_1);
        pageLeftMargin = getResources().getDimensionPixelSize(R.dimen.page_left_margin);
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(getResources().getColor(R.color.segment_line_color));
        // Only primaryList gets this divider; secondaryList is drawn without one.
        primaryList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                final int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = parent.getChildAt(i);
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The divider starts below the row's bottom margin and follows the row's
                    // translationY. For example, a bottom of 120 with margin 0, translationY 0 and
                    // dividerHeight 3 gives a rect from y 120 to 123, indented by pageLeftMargin
                    // past the left padding.
                    final int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
                    final int bottom = top + dividerHeight;
                    c.drawRect(left + pageLeftMargin, top, right, bottom, dividerPaint);
                }
            }
        });
        secondaryList.setLayoutManager(new LinearLayoutManager(getContext()));
        secondaryAdapter = new GroupAdapter();
        secondaryList.setAdapter(secondaryAdapter);

        emptyView = findViewById(R.id.empty_view);
        pathLayout = findViewById(R.id.ll_path);

        // The base call comes only after every view and adapter above is bound.
        super.onViewCreated(rootView, savedInstanceState);

        ((TextView) pathLayout.getChildAt(0)).setTextColor(PluginRely.getHighlightColor());
        // refreshCommitButton reads commitButton and both backgrounds, so it must run after they
        // are assigned. With pathStack still empty, the button starts disabled and has no click
        // listener.
        refreshCommitButton();
    }

    /**
     * The button is enabled only when a group has been picked and, if isLast is set, the picked
     * group's isChildren() is false. Enabling attaches submitListener and disabling removes every
     * listener, so SubmitClickListener only runs while pathStack is non-empty.
     */
    public final void refreshCommitButton() {
        if (pathStack.isEmpty()) {
            commitButton.setBackground(disabledBackground);
            commitButton.setOnClickListener(null);
            return;
        }
        GroupInfo groupInfo = pathStack.get(pathStack.size() - 1);
        boolean enable = true;
        if (isLast && groupInfo.isChildren()) {
            enable = false;
        }
        commitButton.setBackground(enable ? enabledBackground : disabledBackground);
        commitButton.setOnClickListener(enable ? submitListener : null);
    }

    /**
     * Shows the root groups in the primary list, which becomes the active list that later levels
     * slide over.
     */
    public final void showRootGroups(List<GroupInfo> groups) {
        // Passes code 0 to the empty view, unlike the -1 used for errors and the -2 used for empty
        // results below.
        emptyView.handleEmptyView(0, null);
        activeList = primaryList;
        listAdapter = primaryAdapter;
        // The list is kept by reference, so later selection changes act on these same GroupInfo
        // objects.
        primaryAdapter.groups = groups;
        primaryAdapter.notifyDataSetChanged();
    }

    public final void showErrorMessage(String message) {
        emptyView.handleEmptyView(-1, message);
    }

    public final void showEmptyMessage(String message) {
        emptyView.handleEmptyView(-2, message);
    }

    /**
     * 选择某个组
     * 加载下级分组
     */
    public static void loadSubgroups(TenantGroupFragment fragment, GroupInfo groupInfo) {
        // Shows a loading indicator, then asks the presenter for the children of groupInfo by its
        // id. The result goes to a GroupInfoFetchListener that holds both the fragment and the
        // group.
        PluginRely.showLoading("加载下级分组中！");

        fragment.mPresenter.loadGroups(groupInfo.getId(), new GroupInfoFetchListener(fragment, groupInfo));
    }

    public static FragmentPresenter presenterOf(TenantGroupFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * 创建列表的横向滑动动画
     */
    public static AnimationSet createSlideAnimation(int from, int to, RecyclerSwapListener animationListener) {
        // RELATIVE_TO_SELF makes from and to fractions of the view's own width. So (0, -1) moves a
        // list one full width to the left, and (1, 0) brings one in from its right edge; Y never
        // changes.
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, from, TranslateAnimation.RELATIVE_TO_SELF, to,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.setAnimationListener(animationListener);
        // The whole set runs for 300 ms with the shared interpolator that AnimationSet(true)
        // requests.
        animationSet.setDuration(300);
        return animationSet;
    }

    /**
     * Resets isSelected on every group. A null list is ignored, so callers can pass getChildren()
     * or getCurrentList() results unchecked.
     */
    public static void clearSelection(List<GroupInfo> groups) {
        if (groups == null) {
            return;
        }
        for (GroupInfo group : groups) {
            group.setSelected(false);
        }
    }


    /**
     * Must run after showRootGroups has set activeList and listAdapter, since both are read below
     * without a null check.
     */
    public final void pushGroup(GroupInfo groupInfo) {
        pathStack.add(groupInfo);

        // The last breadcrumb child is always the open slot for the next pick. It becomes a
        // clickable label tagged with groupInfo, which PathClickListener reads back, and a fresh
        // highlight-coloured placeholder is appended after it.
        TextView lastTextView = (TextView) pathLayout.getChildAt(pathLayout.getChildCount() - 1);
        lastTextView.setTag(groupInfo);
        lastTextView.setText(groupInfo.getName());
        lastTextView.setTextColor(getResources().getColor(R.color.text_one_level_color));
        int rightPadding = getResources().getDimensionPixelSize(R.dimen.dp_10);
        lastTextView.setPadding(0, pageLeftMargin, rightPadding, pageLeftMargin);
        lastTextView.setOnClickListener(pathListener);
        //创建一个 新的字结点放在最后，标记着没有选择好的子类
        TextView arrowTextView = new TextView(getContext());
        arrowTextView.setText("请选择");
        arrowTextView.setTextSize(15);
        arrowTextView.setLines(1);
        arrowTextView.setTypeface(Typeface.DEFAULT_BOLD);
        arrowTextView.setTextColor(PluginRely.getHighlightColor());
        arrowTextView.setGravity(Gravity.CENTER);
        pathLayout.addView(arrowTextView);

        // Chooses the adapter and list that are not in view. The two comparisons only agree while
        // activeList and listAdapter refer to the same pair.
        GroupAdapter adapter = listAdapter == primaryAdapter ? secondaryAdapter : primaryAdapter;
        View mask = activeList == primaryList ? secondaryList : primaryList;

        List<GroupInfo> groups = groupInfo.getChildren();
        adapter.groups = groups;
        // The children are cleared of selection before being shown, so the new level opens with no
        // row marked.
        clearSelection(groups);
        adapter.notifyDataSetChanged();

        // The visible list slides out to the left with no listener, while the other list slides in
        // from the right. activeList and listAdapter are not reassigned here; the incoming
        // animation carries a RecyclerSwapListener built with this fragment.
        activeList.startAnimation(createSlideAnimation(0, -1, null));

        mask.startAnimation(createSlideAnimation(1, 0, new RecyclerSwapListener(this)));
    }

    /**
     * One adapter type serves both lists. groups is replaced from outside and followed by
     * notifyDataSetChanged, and a null list shows zero rows.
     */
    public final class GroupAdapter extends RecyclerView.Adapter<GroupViewHolder> {

        public List<GroupInfo> groups;

        @NonNull
        @Override
        public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The item is inflated without a parent, so it is given explicit match-parent width
            // and wrap-content height params.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_tenant_group_layout, null, false);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new GroupViewHolder(this, itemView);
        }

        @Override
        public int getItemCount() {
            return groups == null ? 0 : groups.size();
        }

        @Override
        public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
            holder.update(groups, position);
        }
    }

    //提交事件
    private final class SubmitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Returns without doing anything unless the button view is in the selected state, even
            // while this listener is attached.
            if (!v.isSelected()) {
                return;
            }
            // pathStack is non-empty here, because refreshCommitButton attaches this listener only
            // in that case.
            GroupInfo groupInfo = pathStack.get(pathStack.size() - 1);
            TenantGroupPresenter presenter = (TenantGroupPresenter) presenterOf(TenantGroupFragment.this);
            PluginRely.showLoading("绑定中");
            // Posts the last picked group's id as groupId to the bind path under UrlManager's base
            // path. The reply goes to TenantGroupFetchListener and is parsed by a
            // TenantGroupParseFunction built with the presenter and 1.
            new Fetcher.Build().setParams("groupId", groupInfo.getId())
                    .setOnFetchListener(new TenantGroupFetchListener(presenter))
                    .build(new TenantGroupParseFunction(presenter, 1))
                    .fetch_Post(UrlManager.getBasePath() + "/api/front/user/bind/group");
        }
    }

    //路径监听
    private final class PathClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Ignores any view that pushGroup did not tag with a GroupInfo.
            if (!(view.getTag() instanceof GroupInfo)) {
                return;
            }
            // Locates the clicked label's position among pathLayout's children.
            int clickedIndex = -1;
            int count = pathLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                if (view == pathLayout.getChildAt(i)) {
                    clickedIndex = i;
                    break;
                }
            }
            // 移除 顺序分组
            int pathSize = pathLayout.getChildCount();
            // Removes every child after the clicked one. For example, with children A, B and the
            // placeholder, clicking A gives clickedIndex 0 and removeCount 3 - 1 - 0 = 2, leaving
            // only A.
            int removeCount = pathSize - 1 - clickedIndex;
            for (int i = 0; i < removeCount; i++) {
                pathLayout.removeViewAt(clickedIndex + 1);
            }

            // Pops the matching number of levels from pathStack, relying on label i carrying
            // pathStack entry i. With [A, B] and A clicked, 2 - 1 - 0 = 1 entry (B) is popped.
            // Each popped group's current list is cleared of selection.
            removeCount = pathStack.size() - 1 - clickedIndex;
            for (int i = 0; i < removeCount; i++) {
                GroupInfo group = pathStack.remove(pathStack.size() - 1);
                clearSelection(group.getCurrentList());
            }
            GroupInfo groupInfo = (GroupInfo) view.getTag();
            // The clicked group's getCurrentList() is shown in the list already in view, with no
            // slide animation. The commit button is then re-evaluated against the new top of
            // pathStack.
            List<GroupInfo> groups = groupInfo.getCurrentList();
            //重置选择
            if (groups != null) {
                for (GroupInfo g : groups) {
                    g.setSelected(false);
                }
            }
            listAdapter.groups = groups;
            listAdapter.notifyDataSetChanged();
            refreshCommitButton();
        }
    }

    /**
     * Binds one row. currentInfo holds the group from the latest update call, and owner is the
     * adapter that created the holder.
     */
    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final IconView selectIcon;
        public GroupInfo currentInfo;
        public final GroupAdapter owner;
        public final TenantGroupFragment fragment = TenantGroupFragment.this;

        GroupViewHolder(GroupAdapter groupAdapter, View itemView) {
            super(itemView);
            owner = groupAdapter;
            nameView = itemView.findViewById(R.id.tv_name);
            selectIcon = itemView.findViewById(R.id.iv_select);
            selectIcon.setTextColor(PluginRely.getHighlightColor());
            itemView.setOnClickListener(new ItemClickListener(this, itemView, 2));
        }

        /**
         * position must be within groups. The select icon shows only for a selected group and is
         * GONE otherwise.
         */
        void update(List<GroupInfo> groups, int position) {
            currentInfo = groups.get(position);
            nameView.setText(currentInfo.getName());
            selectIcon.setVisibility(currentInfo.isSelected() ? View.VISIBLE : View.GONE);
        }
    }
}
