/*
 * Builds the "my medals" screen: a user header above a tabbed pager, with one page per badge type.
 * The constructor attaches a MedalPresenter. onViewCreated adds the header, styles the tab strip
 * and background, and sets the pager adapter. updateBadgeTypes and updateUser bring data in from
 * outside. The pager adapter creates a MedalPage per position, keeps it in pages, and fills it in
 * setPrimaryItem. A page shows either an empty message or a list of badge groups. Each group holds
 * a grid of MedalItemHolder cells, and openDetail pushes a MedalDetailFragment.
 */
package com.selmero.reader.mine.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.selmero.reader.dao.bean.User;
import com.selmero.reader.font.FontManager;
import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.MedalInfo;
import com.selmero.reader.mine.presenter.MedalPresenter;
import com.selmero.reader.mine.ui.view.NestedScrollView;
import com.selmero.reader.mvp.CeilingBaseFragment;
import com.selmero.reader.ui.adapter.BaseListViewHolder;
import com.selmero.reader.ui.drawable.DashDrawable;
import com.selmero.reader.ui.widget.CustomGridLayout;
import com.selmero.reader.ui.widget.EmptyViewGroup;
import com.selmero.reader.ui.widget.LinearLayoutManager;
import com.selmero.reader.ui.widget.SuperRecycleView;
import com.selmero.reader.util.Device;
import com.selmero.reader.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mine8.LayeredColorDrawable;

/**
 * 我的勋章页面
 */
public class MedalFragment extends CeilingBaseFragment<MedalPresenter> {

    /**
     * Serves as zero for the background bounds origin and as the count returned when there is no
     * data.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * Raw map from pager position to MedalPage. destroyItem only detaches a page's view and never
     * removes its entry, so pages built once are reused for the rest of the fragment's life.
     */
    public final HashMap pages = new HashMap();
    public final MedalPagerAdapter pagerAdapter = new MedalPagerAdapter();
    public ImageView avatarView;
    public TextView nickNameView;
    public TextView allNumView;
    public List<MedalInfo.BadgeType> badgeTypes;

    public MedalFragment() {
        MedalPresenter medalPresenter = new MedalPresenter(this);
        // The presenter starts with loaded false.
        medalPresenter.loaded = false;
        setPresenter(medalPresenter);
    }

    @Override
    public int getHeadSlideType() {
        return 1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setOnOffsetChangedListener(new HeaderOffsetListener(this));
        super.onViewCreated(view, savedInstanceState);
        // The header layout is inflated straight into the head root supplied by the base fragment,
        // so it is already attached when the lookups below run.
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_head_medal_layout, getHeadRoot(), true);
        avatarView = view.findViewById(R.id.iv_user_icon);
        nickNameView = view.findViewById(R.id.tv_user_name);
        allNumView = view.findViewById(R.id.tv_user_all_num);
        allNumView.setTypeface(FontManager.getNumTypeface(getResources()));
        allNumView.setTextColor(PluginRely.getHighlightColor());

        getTitleBar().setTitleCenter("我的勋章");

        // The cast holds only while the tab layout's parent is a LinearLayout. The 12dp side
        // margins line it up with the 12dp page padding set in MedalPage.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getTabLayout().getLayoutParams();
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_12);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_12);
        int dp8 = getResources().getDimensionPixelSize(R.dimen.dp_8);
        // The tab strip is given the first two radius arguments and each page background the last
        // two, both 8dp in the same theme color. Together they read as one rounded card.
        getTabLayout().setBackground(ViewUtil.radiusThemeDrawable(dp8, dp8, 0, 0,
                getResources().getColor(R.color.app_theme2_color)));
        getTabLayout().setTabGravity(2);
        getTabLayout().setTabMode(0);

        Drawable bg = ContextCompat.getDrawable(getContext(), R.mipmap.bg_medal_head);
        // On a real pad, or when the image is missing, only the theme color is used. Otherwise the
        // image is sized to a screen-width square, as on the detail page.
        if (bg != null && !PluginRely.isRealPad()) {
            bg.setBounds(DEFAULT_STATE, DEFAULT_STATE, Device.DisplayRealWidth(),
                    Device.DisplayRealWidth());
            getRootView().setBackground(new LayeredColorDrawable(bg,
                            ContextCompat.getColor(getContext(), R.color.app_theme_color)));
        } else {
            getRootView().setBackgroundColor(ContextCompat
                    .getColor(getContext(), R.color.app_theme_color));
        }
        // The adapter starts with zero pages until updateBadgeTypes supplies a list.
        getViewPager().setAdapter(pagerAdapter);
    }

    @Override
    public int getTabSelectedColor() {
        return PluginRely.getHighlightColor();
    }

    /**
     * A null or empty list is replaced by a single placeholder type, so the pager always ends up
     * with at least one page. Example: code 0 with no data gives extState 2, which shows the fixed
     * "no medals yet" text. Code 1 gives extState 1, which shows the passed message instead.
     */
    public final void updateBadgeTypes(int code, String message,
                                List<MedalInfo.BadgeType> badgeTypes) {
        if (badgeTypes == null) {
            badgeTypes = new ArrayList<>();
        }
        if (badgeTypes.isEmpty()) {
            MedalInfo.BadgeType badgeType = new MedalInfo.BadgeType();
            badgeType.setExtState(code != 0 ? code : 2);
            badgeType.setExtMsg(message);
            badgeTypes.add(badgeType);
            ((ViewGroup) getTabLayout()).getChildAt(0).setVisibility(View.GONE);
        } else {
            ((ViewGroup) getTabLayout()).getChildAt(0).setVisibility(View.VISIBLE);
        }
        this.badgeTypes = badgeTypes;
        // ViewPager may call setPrimaryItem again with the same position, for example 0. Without
        // this reset the position check there would skip the refill, and the page would keep the
        // old list.
        pagerAdapter.lastPosition = -1;
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * A null user leaves the header as it was. total is shown exactly as given.
     */
    public final void updateUser(int total, User user) {
        if (user == null) {
            return;
        }
        GlideLoader.setCoverCircle(avatarView, user.getAvatar());
        nickNameView.setText(user.getNickName());
        allNumView.setText(String.valueOf(total));
    }

    /**
     * Holds one pager page: a FrameLayout that stacks a rounded background view, the group list,
     * and a scroll view wrapping the empty view. setPrimaryItem decides which of the last two is
     * visible.
     */
    public static final class MedalPage {

        public final FrameLayout root;
        public final SuperRecycleView recyclerView;
        public final NestedScrollView scrollView;
        public final BadgeGroupAdapter adapter;
        public final EmptyViewGroup emptyView;

        public MedalPage(MedalFragment fragment, ViewGroup parent) {
            Context context = parent.getContext();
            root = new FrameLayout(context);
            View view = new View(context);
            root.addView(view, -1, -1);
            recyclerView = new SuperRecycleView(context);
            // The root is attached to the pager's container here, which is why instantiateItem
            // adds only pages that already exist.
            parent.addView(root);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new BadgeGroupAdapter(fragment);
            recyclerView.setAdapter(adapter);
            root.addView(recyclerView, -1, -1);
            scrollView = new NestedScrollView(context);
            emptyView = new EmptyViewGroup(context);
            scrollView.addView(emptyView, -1, -1);
            // Added last, the scroll view sits on top of the list inside the frame.
            root.addView(scrollView, -1, -1);

            int dp12 = parent.getResources().getDimensionPixelSize(R.dimen.dp_12);
            root.setPadding(dp12, 0, dp12, 0);

            int dp8 = parent.getResources().getDimensionPixelSize(R.dimen.dp_8);
            view.setBackground(ViewUtil.radiusThemeDrawable(0, 0, dp8, dp8,
                    parent.getResources().getColor(R.color.app_theme2_color)));
        }

    }

    /**
     * Lists one row per badge group. setPrimaryItem assigns groups directly and then asks the list
     * to refresh.
     */
    public static final class BadgeGroupAdapter extends RecyclerView.Adapter<BadgeGroupHolder> {

        public final MedalFragment fragment;
        public List<MedalInfo.Badges> groups;

        public BadgeGroupAdapter(MedalFragment fragment) {
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public BadgeGroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_medal_layout, parent, false);
            BadgeGroupHolder holder = new BadgeGroupHolder(view);
            FrameLayout titleRootIv = view.findViewById(R.id.title_iv_cir);
            View titlePosition = view.findViewById(R.id.titlePosition);
            FrameLayout titleRoot = view.findViewById(R.id.titleRoot);
            holder.titleView = view.findViewById(R.id.title);
            holder.gridLayout = view.findViewById(R.id.gridLayout);
            FrameLayout rootLine = view.findViewById(R.id.rootLine);
            View ivLine = view.findViewById(R.id.ivLine);
            // The highlight color at half opacity is shared by the dashed line and the oval marker
            // beside each group title.
            int alpha = ViewUtil.percentageAlphaColor(PluginRely.getHighlightColor(), 0.5f);
            ivLine.setBackground(new DashDrawable(alpha, 10, 10));
            titlePosition.setBackground(ViewUtil.ovalDrawable(alpha));
            // Each row gets its own grid adapter once, when it is created. onBindViewHolder only
            // passes in the group's badges.
            holder.gridLayout.setAdapter(
                    new MedalGridAdapter(view.getContext(), fragment)
            );
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull BadgeGroupHolder holder, int position) {
            MedalInfo.Badges badges = groups.get(position);
            holder.titleView.setText(badges.getGroupName());
            holder.gridLayout.setData(badges.getBadges());
        }

        @Override
        public int getItemCount() {
            // Until setPrimaryItem has given this page its groups, the list has no rows.
            if (groups == null) {
                return DEFAULT_STATE;
            }
            return groups.size();
        }
    }

    public static final class BadgeGroupHolder extends RecyclerView.ViewHolder {

        public CustomGridLayout<MedalInfo.Badge> gridLayout;
        public TextView titleView;

        public BadgeGroupHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * It is an inner class so it can read the fragment's badgeTypes and pages directly.
     */
    class MedalPagerAdapter extends PagerAdapter {

        public int lastPosition = -1;

        @Override
        public int getCount() {
            if (badgeTypes == null) {
                return DEFAULT_STATE;
            }
            return badgeTypes.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Pages come from the cache by position. A cached root is first detached from any old
            // parent, because Android throws if a view that already has a parent is added again.
            MedalPage page = (MedalPage) pages.get(position);
            if (page == null) {
                page = new MedalPage(MedalFragment.this, container);
                pages.put(position, page);
            } else {
                View pageView = page.root;
                if (pageView.getParent() != null) {
                    ((ViewGroup) pageView.getParent()).removeView(pageView);
                }
                container.addView(pageView);
            }
            // The returned root is the key object, and isViewFromObject matches it to the page
            // view by identity.
            return page.root;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // The page is filled only when the primary position changes, or after updateBadgeTypes
            // resets lastPosition. A page not yet in pages is skipped.
            if (lastPosition != position) {
                lastPosition = position;
                MedalPage page = (MedalPage) pages.get(position);
                if (page != null) {
                    MedalInfo.BadgeType badgeType = badgeTypes.get(position);
                    EmptyViewGroup emptyView = page.emptyView;
                    NestedScrollView scrollView = page.scrollView;
                    final SuperRecycleView recyclerView = page.recyclerView;
                    // extState 1 shows the supplied message and extState 2 shows a fixed text. Any
                    // other state shows the list, with state 0 being the one that has a tab title.
                    if (badgeType.getExtState() == 1) {
                        recyclerView.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        emptyView.handleEmptyView(-1, badgeType.getExtMsg());
                    } else if (badgeType.getExtState() == 2) {
                        recyclerView.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        emptyView.handleEmptyView(-2, "你还没有获得过勋章，继续努力吧！");
                    } else {
                        scrollView.setVisibility(View.GONE);
                        // State 0 is passed with no text, clearing any message set earlier before
                        // the list is shown.
                        emptyView.handleEmptyView(0, null);
                        recyclerView.setVisibility(View.VISIBLE);
                        // The list adapter takes the type's group list itself.
                        page.adapter.groups = badgeType.getGroups();
                        recyclerView.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (badgeTypes != null && !badgeTypes.isEmpty()) {
                MedalInfo.BadgeType badgeType = badgeTypes.get(position);
                // Only types in state 0 get a tab title. Placeholder types get "".
                if (badgeType != null && badgeType.getExtState() == 0) {
                    return badgeType.getTypeName();
                }
            }
            return "";
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only the view is removed; the MedalPage stays in pages for reuse by instantiateItem.
            container.removeView((View) object);
        }
    }

    /**
     * Pushes the detail page through the fragment's own fragment manager.
     */
    public static void openDetail(MedalFragment fragment, MedalDetailFragment badgeDetailFragment) {
        fragment.getCustomFragmentManager().startFragment(badgeDetailFragment);
    }

    /**
     * One badge cell in a group's grid: an icon above a short title, with a click handler attached
     * to the whole cell.
     */
    public static final class MedalItemHolder extends BaseListViewHolder<LinearLayout> {

        public final MedalFragment fragment;
        public ImageView iconView;
        public TextView titleView;
        public MedalInfo.Badge badge;

        public MedalItemHolder(Context context, MedalFragment fragment) {
            super(context);
            this.fragment = fragment;
        }

        @Override
        public void initView(View itemRoot) {
            super.initView(itemRoot);
            itemRoot.setOnClickListener(new MineClickListener(this, 7));
        }

        @Override
        public View getItemView(Context context) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            iconView = new ImageView(context);
            // The icon is a fixed 60dp square. Below it the title has a height fixed at 60dp, sits
            // 7.5dp lower, and is cut to two lines with an ellipsis at the end.
            int dp60 = context.getResources().getDimensionPixelSize(R.dimen.dp_60);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp60, dp60);
            root.addView(iconView, params);

            titleView = new TextView(context);
            titleView.setMaxLines(2);
            titleView.setTextSize(11);
            titleView.setTextColor(ContextCompat
                    .getColor(context, R.color.text_one_level_color));
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp60);
            params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_7_5);
            root.addView(titleView, params);
            return root;
        }

    }

}
