/*
 * Shows one reading section: two tabs with counts (in progress and finished), a more button and a
 * four-column grid of book covers. The constructor wires each tab to a TabClickListener and builds
 * the grid with a GridAdapter tied to the fragment. bindData stores the ReadingSection that the
 * tab listeners share, and picks colours, markers and grid items from its loaded value. When a
 * listener changes loaded, the views show it only on the next bindData. GridAdapter creates
 * GridItemHolder cells whose views are built in code rather than inflated.
 */
package mine4;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fragment.UserHomeNewFragment;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.mine.presenter.UserHomePresenter;
import com.selmero.reader.ui.adapter.BaseListAdapter;
import com.selmero.reader.ui.adapter.BaseListViewHolder;
import com.selmero.reader.ui.widget.CustomGridLayout;
import com.selmero.reader.ui.widget.XBookView;
import com.selmero.reader.util.Util;
import mine3.MineItemClickListener;

/**
 * 带两个标签和书籍网格的条目。
 */
public final class UserTabHolder extends ClickableHolder {
    public final UserHomeNewFragment fragment;
    public final TextView tab1Text;
    public final TextView tab1Count;
    public final TextView tab2Text;
    public final TextView tab2Count;
    public final FrameLayout tab1Frame;
    public final FrameLayout tab2Frame;
    /**
     * The primary colour marks the active tab's text and count, and the secondary colour marks the
     * other tab's.
     */
    public final int primaryTextColor;
    public final int secondaryTextColor;
    public final TextView moreIcon;
    public final TextView moreText;
    public final CustomGridLayout<UserReaderInfo> gridView;
    /**
     * Set by bindData; both tab listeners read progressCount, finishCount and loaded from it, and
     * may change loaded.
     */
    public UserHomePresenter.ReadingSection<UserReaderInfo> data;

    @Override
    public final Object getData() { return data; }

    @Override
    public final int getViewType() { return 100; }

    public UserTabHolder(View view, UserHomeNewFragment fragment) {
        super(view, null, null);
        this.fragment = fragment;
        this.tab1Text = (TextView) this.itemView.findViewById(R.id.tv_tab1);
        this.tab1Count = (TextView) this.itemView.findViewById(R.id.tv_tab1_num);
        this.tab2Text = (TextView) this.itemView.findViewById(R.id.tv_tab2);
        this.tab2Count = (TextView) this.itemView.findViewById(R.id.tv_tab2_num);
        this.tab1Frame = (FrameLayout) this.itemView.findViewById(R.id.view_tab1);
        this.tab2Frame = (FrameLayout) this.itemView.findViewById(R.id.view_tab2);
        View tab1Btn = this.itemView.findViewById(R.id.bt_tab1);
        View tab2Btn = this.itemView.findViewById(R.id.bt_tab2);
        View moreBtn = this.itemView.findViewById(R.id.bt_more);
        this.moreIcon = (TextView) this.itemView.findViewById(R.id.iv_more);
        this.moreText = (TextView) this.itemView.findViewById(R.id.tv_more);
        // The unchecked cast fixes the grid's item type to UserReaderInfo, matching GridAdapter.
        this.gridView = (CustomGridLayout<UserReaderInfo>) this.itemView.findViewById(R.id.grid_layout);
        // Four columns per row; dynamic columns are turned on only when isRealPad returns true.
        this.gridView.setColumnNumber(4);
        this.gridView.setDynamicColum(PluginRely.isRealPad());
        // GridAdapter reads fragment.getContext(), so a null fragment fails here.
        this.gridView.setAdapter(new GridAdapter(fragment));
        this.primaryTextColor = view.getResources().getColor(R.color.text_one_level_color);
        this.secondaryTextColor = view.getResources().getColor(R.color.text_two_level_color);
        // The tabs map to TabClickListener types 0 (in progress) and 1 (finished).
        tab1Btn.setOnClickListener(new TabClickListener(this, fragment, 0));
        tab2Btn.setOnClickListener(new TabClickListener(this, fragment, 1));
        moreBtn.setOnClickListener(new MineItemClickListener(this, 4));
    }

    /**
     * Counts show on both tabs; colours, the marker frame, the "more" button and the grid follow
     * the active tab (loaded 0 = in progress, otherwise finished).
     */
    public final void bindData(UserHomePresenter.ReadingSection<UserReaderInfo> data) {
        this.data = data;
        this.tab1Count.setText(String.valueOf(data.progressCount));
        this.tab2Count.setText(String.valueOf(data.finishCount));
        // Example: loaded 1, progressCount 3 and finishCount 0 give shownCount 0, so the more icon
        // and text are hidden and the grid gets finishItems, while tab 1 still shows 3.
        boolean first = data.loaded == 0;
        int shownCount = first ? data.progressCount : data.finishCount;
        // Only the icon and text are hidden; the bt_more button behind them keeps its listener.
        this.moreIcon.setVisibility(shownCount > 0 ? View.VISIBLE : View.GONE);
        this.moreText.setVisibility(shownCount > 0 ? View.VISIBLE : View.GONE);
        this.tab1Text.setTextColor(first ? this.primaryTextColor : this.secondaryTextColor);
        this.tab1Count.setTextColor(first ? this.primaryTextColor : this.secondaryTextColor);
        // INVISIBLE keeps the inactive frame's space so the header does not shift.
        this.tab1Frame.setVisibility(first ? View.VISIBLE : View.INVISIBLE);
        this.tab2Text.setTextColor(first ? this.secondaryTextColor : this.primaryTextColor);
        this.tab2Count.setTextColor(first ? this.secondaryTextColor : this.primaryTextColor);
        this.tab2Frame.setVisibility(first ? View.INVISIBLE : View.VISIBLE);
        this.gridView.setData(first ? data.progressItems : data.finishItems);
    }

    /**
     * Adapts UserReaderInfo items for the grid; every holder it creates gets the fragment this
     * adapter was built with.
     */
    public static final class GridAdapter extends BaseListAdapter<UserReaderInfo, GridItemHolder> {
        public final UserHomeNewFragment fragment;

        /**
         * The item is stored on the holder before its cover and name are loaded, so the holder's
         * info matches what it shows.
         */
        public final void onBindHolder(BaseListViewHolder holder, UserReaderInfo data, int position) {
            GridItemHolder gridItem = (GridItemHolder) holder;
            UserReaderInfo info = (UserReaderInfo) data;
            gridItem.info = info;
            GlideLoader.setBookCover(gridItem.cover, info.getBookCoverUrl());
            gridItem.name.setText(info.getBookName());
        }

        /**
         * The fragment is assigned after the GridItemHolder constructor returns, so it is still
         * null inside that constructor.
         */
        public final BaseListViewHolder onCreateViewHolder(Context context, int viewType) {
            GridItemHolder gridItem = new GridItemHolder(context);
            gridItem.fragment = this.fragment;
            return gridItem;
        }

        public GridAdapter(UserHomeNewFragment fragment) {
            super(fragment.getContext());
            this.fragment = fragment;
        }
    }

    /**
     * A grid cell holder whose view is built by getItemView; GridAdapter fills in info and
     * fragment.
     */
    public static final class GridItemHolder extends BaseListViewHolder<View> {
        public UserHomeNewFragment fragment;
        public XBookView cover;
        public TextView name;
        public UserReaderInfo info;

        public final View getItemView(Context context) {
            // Builds a vertical cell: the cover fills the width, and the book name sits 8dp below
            // it on one line. The cell itself is book_cove_width_three wide and wraps its height.
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            Resources resources = context.getResources();
            int width = resources.getDimensionPixelSize(R.dimen.book_cove_width_three);
            int margin = resources.getDimensionPixelSize(R.dimen.dp_8);
            this.cover = new XBookView(context);
            LinearLayout.LayoutParams coverParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layout.addView(this.cover, coverParams);
            this.name = new TextView(context);
            // The dimension is already in pixels, so applying it with COMPLEX_UNIT_PX keeps it
            // from being scaled a second time.
            this.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.book_name_size));
            this.name.setTextColor(resources.getColor(R.color.book_name_color));
            this.name.setIncludeFontPadding(false);
            // setSingleLine(false) together with setMaxLines(1) and END ellipsize keeps the name
            // to one line and ends a long name with an ellipsis.
            this.name.setSingleLine(false);
            this.name.setMaxLines(1);
            this.name.setEllipsize(TextUtils.TruncateAt.END);
            this.name.setLineSpacing((float) Util.dipToPixel(context, 3), 1.0f);
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            nameParams.topMargin = margin;
            layout.addView(this.name, nameParams);
            layout.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            return layout;
        }

        @Override
        public final void initView(View view) {
            view.setOnClickListener(new MineItemClickListener(this, 5));
        }

        public GridItemHolder(Context context) {
            super(context);
        }
    }
}
