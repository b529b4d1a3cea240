/*
 * Draws a two-tab switch for reviews and book reviews, each tab with its count. The active tab
 * gets a left-to-right theme gradient background and the selected text colour. A ReviewCounts
 * object holds both counts, the active tab in tabType and the tab to hide in detailsVisibility.
 * Tapping an inactive tab whose count is non-zero sets tabType, then asks the fragment to refresh
 * item 2 and switch to that tab.
 */
package mine3;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fragment.UserHomeNewFragment;
import com.selmero.reader.mine.presenter.UserHomePresenter;
import com.selmero.reader.util.ViewUtil;

public class TabSwitchHolder extends BaseViewHolder {
    private LinearLayout tabLeft;
    private TextView label1;
    private TextView count1;
    private LinearLayout tabRight;
    private TextView label2;
    private TextView count2;
    private UserHomePresenter.ReviewCounts data;
    /**
     * Both backgrounds are built once and shared by the two tabs, which swap them on each bind.
     */
    private final Drawable selectedBg;
    private final Drawable normalBg;
    private int selectedColor;
    private int normalColor;

    public TabSwitchHolder(View v, UserHomeNewFragment f){
        super(v,null,null);

        this.tabLeft = (LinearLayout) findView(R.id.ll_tab1);
        this.label1 = (TextView) findView(R.id.ll_tab1_txt);
        this.count1 = (TextView) findView(R.id.ll_tab1_num);
        this.tabRight = (LinearLayout) findView(R.id.ll_tab2);
        this.label2 = (TextView) findView(R.id.ll_tab2_txt);
        this.count2 = (TextView) findView(R.id.ll_tab2_num);
        // The dp_12 dimension in pixels sets the corner radius of both backgrounds.
        int radius = v.getResources().getDimensionPixelSize(R.dimen.dp_12);
        int normalBgColor = v.getResources().getColor(R.color.item_bg_color);

        this.selectedBg = ViewUtil.gradientThemeDrawable(GradientDrawable.Orientation.LEFT_RIGHT,radius);
        this.normalBg = ViewUtil.normalDrawable(radius,normalBgColor);
        this.selectedColor = v.getResources().getColor(R.color.app_theme_select_color_bg_text_color);
        this.normalColor = v.getResources().getColor(R.color.text_two_level_color);

        tabLeft.setOnClickListener(view -> onLeftClick(f,view));
        tabRight.setOnClickListener(view -> onRightClick(f,view));
    }

    /**
     * The tap is ignored before bind, when this tab is already active, or when reviewCount is
     * zero.
     */
    private void onLeftClick(UserHomeNewFragment f, View view) {
        if(data == null){
            return;
        }
        if(data.tabType == 0){
            return;
        }
        if(data.reviewCount == 0){
            return;
        }
        data.tabType = 0;
        // With no fragment, tabType still changes but nothing is refreshed or switched.
        if(f != null){
            f.refreshItem(2);
            f.switchTab(0);
        }
    }
    /**
     * Mirrors the left tab, checking bookReviewCount and setting tabType to 1.
     */
    private void onRightClick(UserHomeNewFragment f, View view) {
        if(data == null){
            return;
        }
        if(data.tabType == 1){
            return;
        }
        if(data.bookReviewCount == 0){
            return;
        }
        data.tabType = 1;
        if(f != null){
            f.refreshItem(2);
            f.switchTab(1);
        }
    }


    @Override
    Object getItem() {
        // No item is exposed; this holder always returns null.
        return null;
    }

    @Override
    int getViewType() {
        return 0;
    }

    public void bind(Object data) {
        this.data = (UserHomePresenter.ReviewCounts) data;

        // detailsVisibility 0 hides the left tab and 1 hides the right tab. Any other value, such
        // as 2, shows both.
        tabLeft.setVisibility(this.data.detailsVisibility == 0? View.GONE:View.VISIBLE);
        tabRight.setVisibility(this.data.detailsVisibility == 1? View.GONE:View.VISIBLE);

        count1.setText(String.valueOf(this.data.reviewCount));
        count2.setText(String.valueOf(this.data.bookReviewCount));

        // tabType 0 highlights the left tab. Every other value highlights the right tab.
        if(this.data.tabType == 0){
            tabLeft.setBackground(selectedBg);
            tabRight.setBackground(normalBg);

            label1.setTextColor(selectedColor);
            count1.setTextColor(selectedColor);
            label2.setTextColor(normalColor);
            count2.setTextColor(normalColor);
        }else {
            tabLeft.setBackground(normalBg);
            tabRight.setBackground(selectedBg);

            label2.setTextColor(selectedColor);
            count2.setTextColor(selectedColor);
            label1.setTextColor(normalColor);
            count1.setTextColor(normalColor);
        }
    }
}
