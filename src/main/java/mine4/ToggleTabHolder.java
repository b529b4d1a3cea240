/*
 * Shows two tabs with counts and highlights the selected one, driven by a ReviewCounts object. The
 * constructor builds one selected background, one normal background and two text colours, and
 * attaches a ToggleClickListener to each tab as types 0 and 1. bindData stores the counts object,
 * which those listeners later read and change, and applies visibility, counts and highlight from
 * it. The base class gets no data and view type 0.
 */
package mine4;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fragment.UserHomeNewFragment;
import com.selmero.reader.mine.presenter.UserHomePresenter;
import com.selmero.reader.util.ViewUtil;

/**
 * 带两个可切换标签的条目。
 */
public final class ToggleTabHolder extends ClickableHolder {
    public final LinearLayout tab1Layout;
    public final TextView tab1Text;
    public final TextView tab1Count;
    public final int textColor;
    public final LinearLayout tab2Layout;
    /**
     * Each bind gives one tab the selected background and the other the normal one, so a drawable
     * instance is never on both tabs at once.
     */
    public final Drawable selectedBackground;
    public final Drawable normalBackground;
    public final int selectedTextColor;
    public final TextView tab2Text;
    public final TextView tab2Count;
    /**
     * Set by bindData; ToggleClickListener reads the counts and updates tabType in it.
     */
    public UserHomePresenter.ReviewCounts state;

    @Override
    public final Object getData() { return null; }

    @Override
    public final int getViewType() { return 0; }

    public ToggleTabHolder(View view, UserHomeNewFragment fragment) {
        // No label and no click callback are passed to the base class.
        super(view, null, null);
        this.tab1Layout = (LinearLayout) this.itemView.findViewById(R.id.ll_tab1);
        this.tab1Text = (TextView) this.itemView.findViewById(R.id.ll_tab1_txt);
        this.tab1Count = (TextView) this.itemView.findViewById(R.id.ll_tab1_num);
        this.tab2Layout = (LinearLayout) this.itemView.findViewById(R.id.ll_tab2);
        this.tab2Text = (TextView) this.itemView.findViewById(R.id.ll_tab2_txt);
        this.tab2Count = (TextView) this.itemView.findViewById(R.id.ll_tab2_num);
        // Both backgrounds use the same dp_12 corner radius, so selected and normal tabs keep one
        // shape.
        int radius = view.getResources().getDimensionPixelSize(R.dimen.dp_12);
        int bgColor = view.getResources().getColor(R.color.item_bg_color);
        this.selectedBackground = ViewUtil.gradientThemeDrawable(GradientDrawable.Orientation.LEFT_RIGHT, radius);
        this.normalBackground = ViewUtil.normalDrawable(radius, bgColor);
        this.selectedTextColor = view.getResources().getColor(R.color.app_theme_select_color_bg_text_color);
        this.textColor = view.getResources().getColor(R.color.text_two_level_color);
        this.tab1Layout.setOnClickListener(new ToggleClickListener(this, fragment, 0));
        this.tab2Layout.setOnClickListener(new ToggleClickListener(this, fragment, 1));
    }

    /**
     * detailsVisibility 0 hides the left tab and 1 hides the right one; the tab at tabType gets the
     * selected background and text colour.
     */
    public final void bindData(UserHomePresenter.ReviewCounts state) {
        this.state = state;
        // Visibility depends only on detailsVisibility, so a hidden tab still gets its count and
        // colours; any value other than 0 or 1 shows both tabs.
        this.tab1Layout.setVisibility(state.detailsVisibility == 0 ? View.GONE : View.VISIBLE);
        this.tab2Layout.setVisibility(state.detailsVisibility == 1 ? View.GONE : View.VISIBLE);
        this.tab1Count.setText(String.valueOf(state.reviewCount));
        this.tab2Count.setText(String.valueOf(state.bookReviewCount));
        // Any tabType other than 0 selects the second tab: tabType 1 gives tab 2 the gradient
        // background and selected text colour, and gives tab 1 the plain background.
        boolean first = state.tabType == 0;
        this.tab1Layout.setBackground(first ? this.selectedBackground : this.normalBackground);
        this.tab2Layout.setBackground(first ? this.normalBackground : this.selectedBackground);
        this.tab1Text.setTextColor(first ? this.selectedTextColor : this.textColor);
        this.tab1Count.setTextColor(first ? this.selectedTextColor : this.textColor);
        this.tab2Text.setTextColor(first ? this.textColor : this.selectedTextColor);
        this.tab2Count.setTextColor(first ? this.textColor : this.selectedTextColor);
    }
}
