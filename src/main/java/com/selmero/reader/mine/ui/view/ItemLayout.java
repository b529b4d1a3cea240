/*
 * A settings-style row view that inflates one fixed layout and shows a title with an optional left
 * icon plus one right-hand mode: a description with arrow, an explain block with an optional
 * second line, a background description, a switch, or a three-button radio group. Each mode setter
 * hides the competing right-hand views and shows its own, so the latest mode call decides what is
 * visible. The attribute constructor applies the same rules in a fixed order. Several plain string
 * fields cache the last text set, and the getters read these.
 */
package com.selmero.reader.mine.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.ui.widget.IconView;
import com.selmero.reader.util.Util;
import com.selmero.reader.util.ViewUtil;

/**
 * All child views are looked up once in initView and kept in fields, so every public method
 * assumes initView has already run.
 */
public class ItemLayout extends RelativeLayout {
    private IconView leftIcon;
    private TextView titleView;
    private LinearLayout explainLayout;
    private TextView explainView;
    private TextView explainSubView;
    private IconView nextIcon;
    public TextView descView;
    private LinearLayout bgDescLayout;
    private TextView bgDescView;
    private Switch switchView;
    private RadioGroup radioGroup;
    private RadioButton firstRadioButton;
    private RadioButton secondRadioButton;
    private RadioButton thirdRadioButton;
    private View explainDivider;
    /**
     * Cached copies of the texts shown; getTitle and getExplain return these rather than reading
     * the views.
     */
    private String nextText;
    private String iconText;
    private View topDivider;
    private View bottomDivider;
    private String title;
    private String desc;
    private String explain;
    private String explainSub;
    private boolean showDivider;
    private String bgDesc;
    /**
     * Pixel sizes converted from dp once in initView and passed to the drawable builders in
     * showSwitch.
     */
    private int thumbSize;
    private int thumbBorderWidth;
    private int trackSize;

    public ItemLayout(Context context) {
        super(context);
        initView(null);
    }

    public ItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        thumbSize = Util.dipToPixel2(20);
        thumbBorderWidth = Util.dipToPixel2(2);
        trackSize = Util.dipToPixel2(17);
        // Inflating into this view with attach enabled puts the children here, so the findViewById
        // calls below depend on this running first.
        inflate(getContext(), R.layout.layout_mine_item, this);
        int startPadding = getResources().getDimensionPixelOffset(R.dimen.page_left_margin);
        int endPadding = getResources().getDimensionPixelOffset(R.dimen.page_right_margin_card);
        // Only horizontal padding is set; vertical size comes from the inflated layout and the
        // centred gravity.
        setPadding(startPadding, 0, endPadding, 0);
        setGravity(Gravity.CENTER_VERTICAL);

        leftIcon = findViewById(R.id.left_icon);
        titleView = findViewById(R.id.left_desc);
        explainLayout = findViewById(R.id.explain_layout);
        explainView = findViewById(R.id.explain);
        explainSubView = findViewById(R.id.explain_sub);
        nextIcon = findViewById(R.id.next_icon);
        descView = findViewById(R.id.desc);
        bgDescLayout = findViewById(R.id.bg_desc_layout);
        bgDescView = findViewById(R.id.bg_desc);
        explainDivider = findViewById(R.id.explain_divider);
        switchView = findViewById(R.id.switch_view);
        radioGroup = findViewById(R.id.item_rg_group);
        firstRadioButton = findViewById(R.id.item_rb_1);
        secondRadioButton = findViewById(R.id.item_rb_2);
        thirdRadioButton = findViewById(R.id.item_rb_3);
        topDivider = findViewById(R.id.top_divider);
        bottomDivider = findViewById(R.id.bottom_divider);

        // The one-argument constructor passes null, so the inflated layout's default visibilities
        // stay and the dividers are not touched.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ItemLayout);

            // Every attribute must be read before recycle below, because the TypedArray cannot be
            // used after it is returned.
            nextText = typedArray.getString(6);
            iconText = typedArray.getString(5);
            title = typedArray.getString(0);
            desc = typedArray.getString(1);
            bgDesc = typedArray.getString(2);
            explain = typedArray.getString(7);
            explainSub = typedArray.getString(8);
            showDivider = typedArray.getBoolean(9, false);
            typedArray.recycle();

            if (!TextUtils.isEmpty(iconText)) {
                Util.showViews(new View[]{leftIcon});
                leftIcon.setText(iconText);
            }

            if (!TextUtils.isEmpty(nextText)) {
                Util.showViews(new View[]{nextIcon});
                nextIcon.setText(nextText);
            }

            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }

            // The blocks run in order desc, explain, explainSub, bgDesc, and each non-empty one
            // hides the views of the earlier ones. For example, with both desc and bgDesc set,
            // only bgDescLayout ends up visible. With explain and explainSub both set, both lines
            // stay shown.
            if (!TextUtils.isEmpty(desc)) {
                Util.hideViews(new View[]{explainLayout, bgDescLayout});
                Util.showViews(new View[]{descView});
                descView.setText(desc);
            }

            if (!TextUtils.isEmpty(explain)) {
                Util.hideViews(new View[]{nextIcon, descView, bgDescLayout});
                Util.showViews(new View[]{explainLayout, explainView});
                explainView.setText(explain);
            }

            if (!TextUtils.isEmpty(explainSub)) {
                Util.hideViews(new View[]{nextIcon, descView, bgDescLayout});
                Util.showViews(new View[]{explainLayout, explainSubView});
                explainSubView.setText(explainSub);
            }

            if (!TextUtils.isEmpty(bgDesc)) {
                Util.hideViews(new View[]{nextIcon, descView, explainLayout});
                Util.showViews(new View[]{bgDescLayout});
                bgDescView.setText(bgDesc);
            }

            // showDivider defaults to false, so both dividers are gone unless the attribute asks
            // for them.
            topDivider.setVisibility(showDivider ? VISIBLE : GONE);
            bottomDivider.setVisibility(showDivider ? VISIBLE : GONE);
        }
    }

    /**
     * The left icon is an IconView that draws the resource string as its glyph text.
     */
    public void setIconRes(int iconRes) {
        Util.showViews(new View[]{leftIcon});
        leftIcon.setText(getResources().getString(iconRes));
    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }

    /**
     * Unlike the attribute path, this also shows nextIcon. It does not hide switchView or
     * radioGroup.
     */
    public void setDesc(String desc) {
        Util.hideViews(new View[]{explainLayout, bgDescLayout});
        Util.showViews(new View[]{descView, nextIcon});
        this.desc = desc;
        descView.setText(desc);
    }

    public void setDesc(Spannable desc) {
        Util.hideViews(new View[]{explainLayout, bgDescLayout});
        Util.showViews(new View[]{descView, nextIcon});
        // The cached field keeps only the plain text, while the view keeps the styled Spannable.
        this.desc = desc.toString();
        descView.setText(desc);
    }

    /**
     * The colour stays on descView after later setDesc calls, because none of them resets it.
     */
    public void setDescColor(String desc, int color) {
        setDesc(desc);
        descView.setTextColor(color);
    }

    public void setExplain(String explain) {
        Util.hideViews(new View[]{nextIcon, descView, bgDescLayout});
        Util.showViews(new View[]{explainLayout, explainView});
        this.explain = explain;
        explainView.setText(explain);
    }

    public void setExplain(Spannable explain) {
        Util.hideViews(new View[]{nextIcon, descView, bgDescLayout});
        Util.showViews(new View[]{explainLayout, explainView});
        this.explain = explain.toString();
        explainView.setText(explain);
    }

    /**
     * Both lines are set together; explain must be non-null because toString is called on it.
     */
    public void setExplainWithSub(Spannable explain, String explainSub) {
        this.explain = explain.toString();
        this.explainSub = explainSub;
        Util.hideViews(new View[]{nextIcon, descView, bgDescLayout});
        Util.showViews(new View[]{explainLayout, explainView, explainSubView});
        explainView.setText(explain);
        explainSubView.setText(explainSub);
    }

    public void setNextIcon(int iconRes) {
        Util.hideViews(new View[]{explainLayout, bgDescLayout});
        Util.showViews(new View[]{descView, nextIcon});
        // 0 means no icon (the read-only rows of the identity page).
        if (iconRes != 0) nextIcon.setText(getResources().getString(iconRes));
    }

    /**
     * This is the only method here that hides both the switch and the radio group. Call it before
     * reusing a row in description mode after showSwitch or showRadioGroup.
     */
    public void clearDesc() {
        Util.hideViews(new View[]{explainLayout, bgDescLayout, switchView, radioGroup});
        Util.showViews(new View[]{nextIcon, descView});
        descView.setText("");
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        topDivider.setVisibility(showDivider ? VISIBLE : GONE);
        bottomDivider.setVisibility(showDivider ? VISIBLE : GONE);
    }

    /**
     * checkedId values 13, 15 and 18 check the first, second or third button. Any other value
     * leaves the current check as it was.
     */
    public void showRadioGroup(int checkedId, RadioGroup.OnCheckedChangeListener listener) {
        Util.hideViews(new View[]{nextIcon, descView, explainLayout, switchView, bgDescLayout});
        Util.showViews(new View[]{radioGroup});

        // Each button gets its own drawable instance so bounds and state are not shared between
        // views.
        firstRadioButton.setBackground(createSelectedDrawable());
        secondRadioButton.setBackground(createSelectedDrawable());
        thirdRadioButton.setBackground(createSelectedDrawable());

        switch (checkedId) {
            case 13:
                firstRadioButton.setChecked(true);
                break;
            case 15:
                secondRadioButton.setChecked(true);
                break;
            case 18:
                thirdRadioButton.setChecked(true);
                break;
        }

        // The listener is attached after the check is applied, so this call's initial selection is
        // not reported to it. A listener from an earlier call is still attached at that moment and
        // does receive the change.
        radioGroup.setOnCheckedChangeListener(listener);
    }

    /**
     * A new drawable is built on every call, using the current highlight colour on a transparent
     * fill.
     */
    private Drawable createSelectedDrawable() {
        return ViewUtil.frameSelectedDrawable(1.5f, 60.0f, PluginRely.getHighlightColor(),
                getResources().getColor(R.color.transparent));
    }

    /**
     * Returns the cached plain string, which keeps the last value even while the explain block is
     * hidden.
     */
    public String getExplain() {
        return explain;
    }

    public String getTitle() {
        return title;
    }

    public void showSwitch(boolean isChecked, String tag, CompoundButton.OnCheckedChangeListener listener) {
        Util.hideViews(new View[]{nextIcon, descView, explainLayout, radioGroup, bgDescLayout});
        Util.showViews(new View[]{switchView});
        // Restyling only happens when the current track is a LayerDrawable; otherwise the switch
        // keeps its existing drawables.
        if (switchView.getTrackDrawable() instanceof LayerDrawable) {
            int iconColorActive = PluginRely.getHighlightColor();
            int bgSwitchColor = getResources().getColor(R.color.switch_thumb_on_color);
            int bgBorderColor = getResources().getColor(R.color.switch_thumb_off_color);
            int shadowColor = getResources().getColor(R.color.switch_thumb_stroke_off_color);
            int frameColor = getResources().getColor(R.color.switch_track_off_color);
            getResources().getColor(R.color.switch_track_stroke_on_color);
            getResources().getColor(R.color.switch_track_stroke_off_color);
            switchView.setThumbDrawable(
                    ViewUtil.switchThumbDrawable(thumbSize, bgSwitchColor,
                            bgBorderColor, thumbBorderWidth, iconColorActive, shadowColor));
            switchView.setTrackDrawable(
                    ViewUtil.switchTrackDrawable(-1, thumbSize, iconColorActive,
                            frameColor, trackSize, 0, 0, 0));
        }
        // setChecked is skipped when the state already matches, so no redundant change event
        // reaches a listener left from an earlier call.
        if (switchView.isChecked() != isChecked) {
            switchView.setChecked(isChecked);
        }
        // The tag lets one listener shared by several rows tell which row's switch changed.
        switchView.setTag(tag);
        // Set last, so the initial setChecked above is not delivered to this listener.
        switchView.setOnCheckedChangeListener(listener);
    }

    public void setExplainDividerVisible(boolean visible) {
        explainDivider.setVisibility(visible ? VISIBLE : GONE);
        // When the divider is visible, the explain block gets end padding from a dimension
        // resource to keep it clear of the divider. Otherwise the padding is zero.
        explainLayout.setPadding(0, 0, visible ? getResources().getDimensionPixelSize(R.dimen.dp_10) : 0, 0);
    }

    /**
     * Marks the row when a newer version exists: the explain block's second line reads "有新版本";
     * without an update that line is hidden.
     */
    public void setIsUpdate(boolean isUpdate) {
        // Only the second line's visibility changes; the explain block itself must already be
        // shown, for example by setExplain, for the text to appear. The cached explainSub field is
        // not updated.
        explainSubView.setText("有新版本");
        explainSubView.setVisibility(isUpdate ? VISIBLE : GONE);
    }

    /**
     * Like the other text setters, this leaves switchView and radioGroup as they are.
     */
    public void setBgDesc(String bgDesc) {
        Util.hideViews(new View[]{nextIcon, descView, explainLayout});
        Util.showViews(new View[]{bgDescLayout});
        this.bgDesc = bgDesc;
        bgDescView.setText(bgDesc);
    }
}
