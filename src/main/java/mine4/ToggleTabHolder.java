package mine4;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fragment.UserHomeNewFragment;
import com.selmero.reader.mine.presenter.UserHomeSections;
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
    public final Drawable selectedBackground;
    public final Drawable normalBackground;
    public final int selectedTextColor;
    public final TextView tab2Text;
    public final TextView tab2Count;
    /**
     * Set from outside; ToggleClickListener reads the counts and updates selectedTab in it.
     */
    public UserHomeSections.ReadingTimeSection state;

    @Override
    public final Object getData() { return null; }

    @Override
    public final int getViewType() { return 0; }

    public ToggleTabHolder(View view, UserHomeNewFragment fragment) {
        super(view, null, null);
        this.tab1Layout = (LinearLayout) this.itemView.findViewById(R.id.ll_tab1);
        this.tab1Text = (TextView) this.itemView.findViewById(R.id.ll_tab1_txt);
        this.tab1Count = (TextView) this.itemView.findViewById(R.id.ll_tab1_num);
        this.tab2Layout = (LinearLayout) this.itemView.findViewById(R.id.ll_tab2);
        this.tab2Text = (TextView) this.itemView.findViewById(R.id.ll_tab2_txt);
        this.tab2Count = (TextView) this.itemView.findViewById(R.id.ll_tab2_num);
        // Both backgrounds share this radius: the selected one uses the theme gradient left to
        // right, the normal one the flat item color.
        int radius = view.getResources().getDimensionPixelSize(R.dimen.dp_12);
        int bgColor = view.getResources().getColor(R.color.item_bg_color);
        this.selectedBackground = ViewUtil.gradientThemeDrawable(GradientDrawable.Orientation.LEFT_RIGHT, radius);
        this.normalBackground = ViewUtil.normalDrawable(radius, bgColor);
        this.selectedTextColor = view.getResources().getColor(R.color.app_theme_select_color_bg_text_color);
        this.textColor = view.getResources().getColor(R.color.text_two_level_color);
        // Type 0 drives tab 1 and type 1 drives tab 2 in ToggleClickListener.
        this.tab1Layout.setOnClickListener(new ToggleClickListener(this, fragment, 0));
        this.tab2Layout.setOnClickListener(new ToggleClickListener(this, fragment, 1));
    }
}
