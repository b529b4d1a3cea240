/*
 * Presents a single-line text entry screen whose title, starting text, hint, length limit and type
 * come from its arguments, and hands the entered text back as the activity result. newArguments
 * builds that bundle, onCreate reads it, and onViewCreated applies it to the title bar and input
 * field. onResume focuses the field and raises the keyboard each time the screen is shown. submit
 * refuses empty text; otherwise it returns RESULT_OK with "content" and "type" and finishes.
 */
package com.selmero.reader.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.util.Util;

public class ImportFragment extends BaseFragment<FragmentPresenter<ImportFragment>> {

    public static final int DEFAULT_VALUE = 0;

    public TitleBar titleBar;
    public EditText inputEdit;
    public RelativeLayout clearContainer;

    public String titleText = "请输入";
    public String defaultText;
    public String hintText = "请输入";
    /**
     * A maxSize of 0 means no length filter is installed. inputType stays -1 unless the arguments
     * supply a type.
     */
    public int maxSize = 0;
    public int inputType = -1;

    /**
     * Always stores a maxSize of 20, whatever the caller needs.
     */
    public static Bundle newArguments(int type, String title, String defaultText, String hint){
        Bundle bundle = new Bundle();
        bundle.putString("titleStr",title);
        bundle.putString("defText",defaultText);
        bundle.putString("hint",hint);
        bundle.putInt("maxSize",20);
        bundle.putInt("type",type);
        return bundle;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay in place. With arguments, a missing string key gives
        // null and a missing int key gives 0, so a bundle lacking "maxSize" turns the length limit
        // off.
        if (getArguments() != null){
            titleText = getArguments().getString("titleStr");
            defaultText = getArguments().getString("defText");
            hintText = getArguments().getString("hint");
            maxSize = getArguments().getInt("maxSize");
            inputType = getArguments().getInt("type");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_import_layout,container,false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        titleBar = view.findViewById(R.id.titleBar);
        inputEdit = view.findViewById(R.id.et_import);
        clearContainer = view.findViewById(R.id.et_import_clear);
        titleBar.setImmersive(true);
        titleBar.setNavigationIconDefault();
        titleBar.setNavigationOnClickListener(new ImportClickListener(this,DEFAULT_VALUE));
        titleBar.setTitleCenter(titleText);
        titleBar.addMenu(new DoneMenu(this));

        if (maxSize > 0){
            // Replaces any filters already set on the field with a single length limit.
            inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxSize)});
        }
        inputEdit.setHint(hintText);
        if (!TextUtils.isEmpty(defaultText)){
            inputEdit.setText(defaultText);
        }

        //点击确定按钮
        inputEdit.setOnEditorActionListener(new ImportEditorActionListener(this));

        //监听输入
        inputEdit.addTextChangedListener(new ImportTextWatcher(this));
        clearContainer.setOnClickListener(new ImportClickListener(this,1));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.setFocusable(true);
        inputEdit.requestFocus();
        inputEdit.findFocus();
        // Moves the cursor to the end, so typing adds to any starting text instead of writing
        // before it.
        inputEdit.setSelection(inputEdit.getText().toString().length());
        Util.showInputMethodManagerKeyStore(inputEdit,true);
    }

    public final void submit() {
        String name = inputEdit.getText().toString();
        // Empty input only shows a toast. The screen stays open and no result is set.
        if (TextUtils.isEmpty(name)){
            PluginRely.showToast("请输入后操作");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("content",name);
        // inputType is sent back unchanged beside the text, so the caller receives the same type
        // it passed in.
        intent.putExtra("type",inputType);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
