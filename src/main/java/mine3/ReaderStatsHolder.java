/*
 * Shows a reading summary with two tabs, in-progress and finished books, each with its count,
 * above a four-column grid of covers for the active tab. A ReadingSection object holds both
 * counts, both item lists and the active tab in its loaded field. Tab taps change loaded and ask
 * the fragment to refresh item 1, and the more button opens the full list for the active tab
 * through the fragment's presenter. The inner BookItemHolder builds each grid cell in code and
 * reports taps to the fragment with type 100; BookItemAdapter creates and binds those cells.
 */
package mine3;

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

public class ReaderStatsHolder extends BaseViewHolder {
    private final UserHomeNewFragment fragment;
    /**
     * The section from the last bind. It is null until the first bind, and the tab handlers return
     * early while it is.
     */
    private UserHomePresenter.ReadingSection<UserReaderInfo> readerData;

    private TextView label1;
    private TextView count1;
    private FrameLayout panel1;
    private TextView label2;
    private TextView count2;
    private FrameLayout panel2;
    private TextView moreLabel;
    private View moreButton;
    private CustomGridLayout<UserReaderInfo> gridView;
    /**
     * One adapter per holder is kept across binds; bind only swaps the list the grid shows.
     */
    private final BookItemAdapter adapter;
    /**
     * Text colours for the active and inactive tab, resolved once from resources.
     */
    private final int colorSelected;
    private final int colorUnselected;
    private View tab1Button;
    private View tab2Button;
    private TextView footerHint;

    public  ReaderStatsHolder(View v, UserHomeNewFragment fragment){
        super(v,null,null);
        this.fragment = fragment;

        this.label1 = (TextView) findView(R.id.tv_tab1);
        this.count1 = (TextView) findView(R.id.tv_tab1_num);
        this.label2 = (TextView) findView(R.id.tv_tab2);
        this.count2 = (TextView) findView(R.id.tv_tab2_num);
        this.panel1 = (FrameLayout) findView(R.id.view_tab1);
        this.panel2 = (FrameLayout) findView(R.id.view_tab2);
        this.tab1Button = findView(R.id.bt_tab1);
        this.tab2Button = findView(R.id.bt_tab2);
        this.moreButton = findView(R.id.bt_more);
        this.moreLabel = (TextView) findView(R.id.iv_more);
        this.footerHint = (TextView) findView(R.id.tv_more);
        this.gridView = (CustomGridLayout<UserReaderInfo>) findView(R.id.grid_layout);
        this.gridView.setColumnNumber(4);
        this.adapter = new BookItemAdapter(fragment);
        this.gridView.setAdapter(adapter);
        this.colorSelected = v.getResources().getColor(R.color.text_one_level_color);
        this.colorUnselected = v.getResources().getColor(R.color.text_two_level_color);

        tab1Button.setOnClickListener(view -> onFirstTabClick(fragment,view));
        tab2Button.setOnClickListener(view -> onSecondTabClick(fragment,view));
        moreButton.setOnClickListener(this::onMoreClick);
    }

    /**
     * The more control does nothing while its label is hidden, which bind arranges whenever the
     * active tab's count is zero.
     */
    private void onMoreClick(View v) {
        if(moreLabel.getVisibility() == View.GONE){
            return;
        }
        showMore();
    }

    /**
     * A tab tap is ignored before bind and shows a no-data toast when that tab's count is zero. It
     * also does nothing if the tab is already active. Only after these checks does it set loaded
     * and ask the fragment to refresh item 1.
     */
    private void onFirstTabClick(UserHomeNewFragment fragment, View v) {
        if(readerData == null){
            return;
        }
        if(readerData.progressCount == 0){
            PluginRely.showToast("没有数据！");
            return;
        }
        if(readerData.loaded == 0){
            return;
        }
        // This changes the ReadingSection object itself, so the new tab stays in effect for any
        // later bind that receives the same object.
        readerData.loaded = 0;
        fragment.refreshItem(1);
    }
    /**
     * Mirrors the first tab for the finished list, checking finishCount and using loaded value 1.
     */
    private void onSecondTabClick(UserHomeNewFragment fragment, View v) {
        if(readerData == null){
            return;
        }
        if(readerData.finishCount == 0){
            PluginRely.showToast("没有数据！");
            return;
        }
        if(readerData.loaded == 1){
            return;
        }
        readerData.loaded = 1;
        fragment.refreshItem(1);
    }

    @Override
    Object getItem() {
        return readerData;
    }

    @Override
    int getViewType() {
        return 100;
    }

    public void bind(Object data) {
        // data must be a ReadingSection or this cast throws. A null value passes the cast but
        // makes the count reads below throw.
        this.readerData = (UserHomePresenter.ReadingSection<UserReaderInfo>) data;

        count1.setText(String.valueOf(readerData.progressCount));
        count2.setText(String.valueOf(readerData.finishCount));

        // loaded 0 selects the in-progress tab. Any other value selects the finished tab, so
        // loaded 1 shows finishItems.
        if(readerData.loaded == 0){

            // The more label and the footer hint appear only when the active tab has at least one
            // book. For example, progressCount 0 hides both.
            moreLabel.setVisibility(readerData.progressCount > 0? View.VISIBLE:View.GONE);
            footerHint.setVisibility(readerData.progressCount > 0? View.VISIBLE:View.GONE);

            label1.setTextColor(colorSelected);
            count1.setTextColor(colorSelected);
            panel1.setVisibility(View.VISIBLE);

            label2.setTextColor(colorUnselected);
            count2.setTextColor(colorUnselected);
            // INVISIBLE, unlike GONE, keeps the inactive panel's space in the layout.
            panel2.setVisibility(View.INVISIBLE);

            gridView.setData(readerData.progressItems);

        }else {

            moreLabel.setVisibility(readerData.finishCount > 0? View.VISIBLE:View.GONE);
            footerHint.setVisibility(readerData.finishCount > 0? View.VISIBLE:View.GONE);

            label1.setTextColor(colorUnselected);
            count1.setTextColor(colorUnselected);
            panel1.setVisibility(View.INVISIBLE);

            label2.setTextColor(colorSelected);
            count2.setTextColor(colorSelected);
            panel2.setVisibility(View.VISIBLE);

            gridView.setData(readerData.finishItems);
        }
    }

    /**
     * Opens the full list for the active tab through the fragment's presenter.
     * Assumes bind() has already run, because readerData is read here.
     */
    private void showMore() {
        // With no fragment the tap is dropped. Otherwise the presenter receives loaded unchanged
        // as the tab to open.
        if(fragment != null){
            fragment.getPresenter().openVerticalList(readerData.loaded);
        }
    }

    /**
     * A grid cell whose view is built in code by getItemView. info holds the last bound book for
     * the click handler.
     */
    public static class BookItemHolder extends BaseListViewHolder<View> {
        private UserHomeNewFragment fragment;
        private XBookView cover;
        private TextView title;
        private UserReaderInfo info;

        public BookItemHolder(Context context, UserHomeNewFragment fragment) {
            super(context);
            this.fragment = fragment;
        }

        /**
         * Taps before bind, or with no fragment, are ignored. Otherwise the fragment receives type
         * 100 and the bound book.
         */
        private void onBookClick(View view){
            if(info == null ){
                return;
            }
            if(fragment == null){
                return;
            }
            fragment.onItemClick(view, 100,info);
        }

        /**
         * Uses the cover and title views created in getItemView; both are null until it has run.
         */
        public void bind(UserReaderInfo info){
            this.info = info;
            GlideLoader.setBookCover(cover,info.getBookCoverUrl());//设置书封面
            title.setText(info.getBookName());
        }


        @Override
        public View getItemView(Context context) {

            // A vertical column: the cover on top filling the cell, and below it a title with a
            // dp_8 top margin.
            LinearLayout res = new LinearLayout(context);
            res.setOrientation(LinearLayout.VERTICAL);

            Resources resources = context.getResources();

            int coverWidth = resources.getDimensionPixelSize(R.dimen.book_cove_width_three);
            int margin = resources.getDimensionPixelSize(R.dimen.dp_8);

            cover = new XBookView(context);
            LinearLayout.LayoutParams cLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            res.addView(cover,cLp);

            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimensionPixelSize(R.dimen.book_name_size));
            title.setTextColor(resources.getColor(R.color.book_name_color));
            title.setIncludeFontPadding(false);
            title.setSingleLine(false);
            // With maxLines 1 and an end ellipsis, a long book name is cut to one line ending in
            // an ellipsis. The extra 3dp line spacing adds no visible gap to a single line.
            title.setMaxLines(1);
            title.setEllipsize(TextUtils.TruncateAt.END);
            title.setLineSpacing(Util.dipToPixel(context,3), 1.0f);
            LinearLayout.LayoutParams tLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tLp.topMargin = margin;
            res.addView(title,tLp);

            // The cell's width is fixed to the book_cove_width_three dimension while its height
            // wraps the cover and title.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(coverWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            res.setLayoutParams(lp);

            return res;
        }

        @Override
        public void initView(View root) {

            // The click listener sits on the whole cell, so tapping the title also opens the book.
            root.setOnClickListener(this::onBookClick);
        }
    }

    /**
     * Creates a BookItemHolder for each cell and hands each one the fragment for click routing.
     */
    public static class BookItemAdapter extends BaseListAdapter<UserReaderInfo,BookItemHolder> {
        private final UserHomeNewFragment fragment;

        public  BookItemAdapter(UserHomeNewFragment fragment){
            // The fragment's context at construction time is what the base adapter receives.
            super(fragment.getContext());
            this.fragment = fragment;
        }


        @Override
        public void onBindHolder(BaseListViewHolder holder, UserReaderInfo data, int position) {
            ((BookItemHolder) holder).bind(data);
        }

        @Override
        public BookItemHolder onCreateViewHolder(Context context, int viewType) {
            return new BookItemHolder(context,fragment);
        }
    }
}
