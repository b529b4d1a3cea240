/*
 * Builds a settings-style row from item2_layout: a left title plus a right-side name, arrow, icon
 * and edit field, most of them shown only when their XML attribute supplies content. initLayout
 * reads the ItemLayout2 styleable attributes once and turns them into visibility, input and
 * RelativeLayout rule changes on the inflated children. The public methods then read or change
 * those children at run time. Order inside initLayout matters, since the divider-alignment step
 * looks at visibilities set earlier in it.
 */
package com.selmero.reader.mine.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.mine.R;

public class ItemLayout2 extends RelativeLayout {
    public TextView leftTitle;
    public LinearLayout rightRoot; //右边集合
    public TextView rightName; //右边名称
    public TextView rightBack;
    public ImageView rightIcon;
    public EditText rightEdit;
    public View line;

    /**
     * This constructor does not inflate, so every child field stays null until initLayout is
     * called; getEditId, getEditTxt and getRightTxt then return 0 or null.
     */
    public ItemLayout2(Context context) {
        super(context);
    }

    public ItemLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    public final void initLayout(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.item2_layout, this, true);
        leftTitle = findViewById(R.id.item_left_title);
        rightIcon = findViewById(R.id.item_right_icon);
        rightRoot = findViewById(R.id.item_right_root);
        rightName = findViewById(R.id.item_right_name);
        rightBack = findViewById(R.id.item_right_back);
        rightEdit = findViewById(R.id.item_right_edit);
        line = findViewById(R.id.view2_line);

        // Everything below depends on attributes, so a null AttributeSet leaves the inflated
        // layout's own defaults untouched.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ItemLayout2);
            Drawable rightIconParam = typedArray.getDrawable(R.styleable.ItemLayout2_right_icon); //右边Icon
            if (rightIconParam != null) {
                rightIcon.setVisibility(View.VISIBLE);
                rightIcon.setImageDrawable(rightIconParam);
            }
            String rightHintText = typedArray.getString(R.styleable.ItemLayout2_right_hint_text); //右边提示文字
            if (!TextUtils.isEmpty(rightHintText)) {
                rightEdit.setVisibility(View.VISIBLE);
                rightEdit.setHint(rightHintText);
            }
            int hintMinLine = typedArray.getInt(R.styleable.ItemLayout2_right_edit_minLine, 0); //右边提示文字 最少行数
            int hintMaxLine = typedArray.getInt(R.styleable.ItemLayout2_right_edit_maxLine, 0); //右边提示文字 最大行数
            // Multi-line input is requested when either line limit exceeds one; for example
            // maxLine 3 with minLine 0 yields a multi-line text field.
            boolean many = (hintMaxLine > 1 || hintMinLine > 1);

            int hintInputType = typedArray.getInt(R.styleable.ItemLayout2_right_edit_inputType,0);
            // Input type 0 means text and 1 means number; any other value leaves the EditText's
            // input type as inflated.
            if(hintInputType == 0){
                rightEdit.setInputType(InputType.TYPE_CLASS_TEXT | (many ? InputType.TYPE_TEXT_FLAG_MULTI_LINE : 0));
            }else if(hintInputType == 1){
                rightEdit.setInputType(InputType.TYPE_CLASS_NUMBER | (many ? InputType.TYPE_TEXT_FLAG_MULTI_LINE : 0));
            }

            int imeOptions = typedArray.getInt(R.styleable.ItemLayout2_right_edit_imeOptions, 0); //右边提示文字 输入方式 默认normal
            // Values 0, 1 and 2 map to none, go and next; other values keep the inflated IME
            // options.
            if (imeOptions == 0) { rightEdit.setImeOptions(EditorInfo.IME_ACTION_NONE); }
            else if (imeOptions == 1) { rightEdit.setImeOptions(EditorInfo.IME_ACTION_GO); }
            else if (imeOptions == 2) { rightEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT); }

            // Zero, the default, means no limit, so these only apply for positive counts.
            if (hintMaxLine > 0) { rightEdit.setMaxLines(hintMaxLine); }
            if (hintMinLine > 0) { rightEdit.setMinLines(hintMinLine); }
            int hintEditLengthFilter = typedArray.getInt(R.styleable.ItemLayout2_right_edit_maxLength, 0); //右边提示文字 最大长度
            if (hintEditLengthFilter > 0) {
                // This replaces any filters already on the field with a single length cap, e.g.
                // maxLength 20 stops input at 20 characters.
                rightEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(hintEditLengthFilter)});
            }
            String rightNameText = typedArray.getString(R.styleable.ItemLayout2_right_text); //右边名称
            //布局
            if (!TextUtils.isEmpty(rightNameText)) {
                // The name group and its next-level arrow are shown together; the arrow defaults
                // to visible unless right_next_show is false.
                rightRoot.setVisibility(View.VISIBLE);
                rightName.setText(rightNameText);
                boolean nextShow = typedArray.getBoolean(R.styleable.ItemLayout2_right_next_show, true);
                //下一级按钮显示隐藏
                rightBack.setVisibility(nextShow ? View.VISIBLE : View.GONE);
            }
            String leftTitleText = typedArray.getString(R.styleable.ItemLayout2_left_text); //左边标题
            if (!TextUtils.isEmpty(leftTitleText)) {
                leftTitle.setVisibility(View.VISIBLE);
                leftTitle.setText(leftTitleText);
            }

            int gravity = typedArray.getInt(R.styleable.ItemLayout2_child_gravity, 0); //子物件居中方式
            // Mode 1 pins the title, icon, name group and edit field to the parent's top and
            // clears their outer margins; mode 2 clears the same margins plus the divider's left
            // margin without changing vertical alignment; any other value changes nothing.
            if (gravity == 1) {//子元素顶部对齐
                ((LayoutParams) leftTitle.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
                ((LayoutParams) rightIcon.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
                ((LayoutParams) rightRoot.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
                ((LayoutParams) rightEdit.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);

                ((LayoutParams) leftTitle.getLayoutParams()).leftMargin = 0;
                ((LayoutParams) rightIcon.getLayoutParams()).rightMargin = 0;
                ((LayoutParams) rightRoot.getLayoutParams()).rightMargin = 0;
                ((LayoutParams) rightEdit.getLayoutParams()).rightMargin = 0;

            } else if (gravity == 2) {
                ((LayoutParams) leftTitle.getLayoutParams()).leftMargin = 0;
                ((LayoutParams) line.getLayoutParams()).leftMargin = 0;
                ((LayoutParams) rightIcon.getLayoutParams()).rightMargin = 0;
                ((LayoutParams) rightRoot.getLayoutParams()).rightMargin = 0;
                ((LayoutParams) rightEdit.getLayoutParams()).rightMargin = 0;
            }

            if (typedArray.getInt(R.styleable.ItemLayout2_text_gravity, 0) == 1) { //子元素内容居中方式
                rightEdit.setGravity(Gravity.START);
                rightName.setGravity(Gravity.START);
            }
            // A nonzero text_marginStart anchors the name group and edit field to the parent's
            // start and indents both by the same pixel amount, so their text columns line up.
            int textMargin = typedArray.getDimensionPixelSize(R.styleable.ItemLayout2_text_marginStart, 0); //右边正文文字 内容对齐位置
            if (textMargin != 0) {
                ((LayoutParams) rightRoot.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_START);
                ((LayoutParams) rightEdit.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_START);

                ((LayoutParams) rightRoot.getLayoutParams()).leftMargin = textMargin;
                ((LayoutParams) rightEdit.getLayoutParams()).leftMargin = textMargin;
            }

            boolean showLine = typedArray.getBoolean(R.styleable.ItemLayout2_show_line, false); //是否显示分割线
            line.setVisibility(showLine ? VISIBLE : GONE);

            // This must run after the visibility steps above; when both the name group and the
            // edit field are visible, the second addRule overwrites the first ALIGN_START, so the
            // divider follows the edit field.
            boolean alignStart = typedArray.getBoolean(R.styleable.ItemLayout2_line_alignStartEt, false); //分割线是否以输入和正文框开始位置对齐
            if (alignStart) {
                ((LayoutParams) line.getLayoutParams()).leftMargin = 0;
                if (rightRoot.getVisibility() == VISIBLE) {
                    ((LayoutParams) line.getLayoutParams()).addRule(RelativeLayout.ALIGN_START, R.id.item_right_root);
                }
                if (rightEdit.getVisibility() == VISIBLE) {
                    ((LayoutParams) line.getLayoutParams()).addRule(RelativeLayout.ALIGN_START, R.id.item_right_edit);
                }
            }
            int lineAlign = typedArray.getInt(R.styleable.ItemLayout2_line_gravity, 0); //分割线对齐方式
            if (lineAlign == 1) {//底部对齐
                ((LayoutParams) line.getLayoutParams()).addRule(ALIGN_PARENT_BOTTOM);
            }

            // The TypedArray is released only after the last attribute read.
            typedArray.recycle();
        }
    }

    public void setEditTxt(String text) {
        rightEdit.setText(text);
    }

    public void setEditTextEnabled(boolean isEnabled) {
        rightEdit.setEnabled(isEnabled);
    }

    public int getEditId() {
        return rightEdit != null ? rightEdit.getId() : 0;
    }

    /**
     * Returns null rather than an empty string when the edit field was never inflated.
     */
    public String getEditTxt() {
        return rightEdit != null ? rightEdit.getText().toString() : null;
    }

    public String getRightTxt() {
        return rightName != null ? rightName.getText().toString() : null;
    }

    public void setRightText(String text) {
        rightName.setText(text);
    }

    public String getLeftText() {
        return leftTitle.getText().toString();
    }

    /**
     * Forces the title visible, since initLayout shows it only when left_text is set.
     */
    public void setLeftText(CharSequence text) {
        leftTitle.setVisibility(View.VISIBLE);
        leftTitle.setText(text);
    }

    public void setRightIcon(String cover) {
        GlideLoader.setCoverCircle(rightIcon, cover);
    }

    public void setEditNextFocusDownId(int id) {
        // Without an edit field the call is ignored.
        if (rightEdit != null) {
            rightEdit.setNextFocusDownId(id);
        }
    }
}
