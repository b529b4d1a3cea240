/*
 * Shows the form for reporting a book and pre-fills it from the fragment's "code" argument and the
 * current user's profile. The "code" argument is read in onCreate, before onViewCreated binds the
 * views, chains the keyboard focus, marks the required fields and fills in the data it has. The
 * career is taken from the user's profile. If the profile has none, the career list is fetched
 * once from the server and cached in careerList. The same loadCareers entry point then either
 * writes the first career into the row or opens a two-level picker, and later calls reuse the
 * cached list without a new request.
 */
package com.selmero.reader.mine.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;
import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.User;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.model.CacheMode;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.ui.view.ItemLayout2;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedbackBookFragment extends BaseFragment<FragmentPresenter<FeedbackBookFragment>> {

    /**
     * Serves two purposes: the listener type of the commit button, and the loadCareers mode that
     * writes the first career as text.
     */
    public static final int DEFAULT_TYPE = 0;

    public TitleBar titleBar;

    public ItemLayout2 isbnItem;
    public ItemLayout2 bookNameItem;
    public ItemLayout2 bookAuthorItem;
    public ItemLayout2 bookPublishItem;

    public EditText recommendInput;

    public ItemLayout2 userItem;
    public ItemLayout2 userPhoneItem;
    public ItemLayout2 careerItem;

    /**
     * Stays null until a career request succeeds, and once set it makes loadCareers skip the
     * network. Each element is a top-level career, with its sub-careers in an optional "children"
     * array.
     */
    public List<JSONObject> careerList;
    public TextView commitButton;
    /**
     * Passed in as the "code" argument and filled into the ISBN field.
     */
    public String feedbackCode;
    /**
     * Holds the career shown in careerItem. It comes either from the user profile or from
     * showCareerText.
     */
    public String careerName;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feedback_book_layout,container,false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null){
            feedbackCode = arguments.getString("code");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        titleBar = view.findViewById(R.id.title_bar);

        isbnItem = view.findViewById(R.id.item_isbn);
        bookNameItem = view.findViewById(R.id.item_book_name);
        bookAuthorItem = view.findViewById(R.id.item_book_author);
        bookPublishItem = view.findViewById(R.id.item_book_publish);

        recommendInput = view.findViewById(R.id.item_recommend);
        userItem = view.findViewById(R.id.item_user);
        userPhoneItem = view.findViewById(R.id.item_user_phone);
        careerItem = view.findViewById(R.id.item_career);
        commitButton = view.findViewById(R.id.bt_commit);
        super.onViewCreated(view, savedInstanceState);

        // The integer passed with this fragment tells apart the commit button (0), the navigation
        // icon (1) and the career row (2), which share one listener class.
        commitButton.setOnClickListener(new FeedbackBookClickListener(this,DEFAULT_TYPE));

        titleBar.setTitleCenter("反馈书籍");
        titleBar.setImmersive(true);
        titleBar.setNavigationIconDefault();
        titleBar.setNavigationOnClickListener(new FeedbackBookClickListener(this,1));
        commitButton.setBackground(ViewUtil.normalDrawable(25.0F, PluginRely.getHighlightColor()));

        // Makes the keyboard's next action move ISBN → book name → author → publisher →
        // recommendation → user name. The phone and career rows are outside this chain.
        isbnItem.setEditNextFocusDownId(bookNameItem.getEditId());
        bookNameItem.setEditNextFocusDownId(bookAuthorItem.getEditId());
        bookAuthorItem.setEditNextFocusDownId(bookPublishItem.getEditId());
        bookPublishItem.setEditNextFocusDownId(recommendInput.getId());
        recommendInput.setNextFocusDownId(userItem.getEditId());
        userItem.setEditNextFocusDownId(userPhoneItem.getEditId());

        // The span covers only index 0 to 1, the leading "*", so only the required-field marker is
        // coloured and the label keeps its normal colour.
        SpannableStringBuilder style = new SpannableStringBuilder("*书名");
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.msg_point_out)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bookNameItem.setLeftText(style);
        SpannableStringBuilder styleAuthor = new SpannableStringBuilder("*作者");
        styleAuthor.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.msg_point_out)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bookAuthorItem.setLeftText(styleAuthor);

        careerItem.setOnClickListener(new FeedbackBookClickListener(this, 2));

        if (feedbackCode != null){
            isbnItem.setEditTxt(feedbackCode);
        }

        User currentUser = UserDataManager.getInstance().getCurrentUser();
        // With no logged-in user, the name and career stay blank and no career request is sent.
        if (currentUser == null){
            return;
        }
        //如果用户填写了真实姓名
        if (!TextUtils.isEmpty(currentUser.getRealName())){
            userItem.setEditTxt(currentUser.getRealName());
            // A certified user's real name is shown but cannot be edited.
            if (currentUser.getCertified()){
                userItem.setEditTextEnabled(false);
            }
        }
        //如果用户的职业不为空
        if (!TextUtils.isEmpty(careerName = currentUser.getUserCareer())){
            careerName = currentUser.getUserCareer();
            careerItem.setRightText(careerName);
        }else {
            //否则获取全部的职业
            loadCareers(DEFAULT_TYPE);
        }
    }

    /**
     * 获取职业
     * @param type 0 获取并设置第一项，  1 弹出选项框
     */
    public final void loadCareers(int type) {
        // This is the cached path: type 0 writes the first career and type 1 opens the picker,
        // with no loading indicator. Any other type does nothing.
        if (careerList != null){
            if (type == 0){
                showCareerText();
            }
            if (type == 1){
                //弹出选项框显示所有工作
                showCareerPicker();
            }
            return;
        }
        // Both callbacks below hide this indicator, whether the request succeeds or fails.
        PluginRely.showLoading("加载中...");
        new Fetcher.Build().setCacheType(CacheMode.NET_ONLY).
                setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<List<JSONObject>>>() {
                    @Override
                    public final void showError(int code, String msg) {
                        // careerList stays null after a failure, so the next loadCareers call
                        // sends the request again.
                        PluginRely.hideLoading();
                        PluginRely.showToast(msg);
                    }

                    @Override
                    public final void showView(NetInfo<List<JSONObject>> data, boolean isCache) {
                        PluginRely.hideLoading();
                        // If the response carries no list, careerList stays null and both show
                        // methods return without doing anything.
                        careerList = data.getData();
                        if (type == DEFAULT_TYPE){
                            showCareerText();
                        }
                        if (type == 1){
                            showCareerPicker();
                        }
                    }
                })
                .build(new FetchTypeProvider(this, 1))
                .fetch_Get(UrlManager.getBasePath() + "/api/front/system/career");
    }

    /**
     * 展示职业
     */
    public final void showCareerPicker() {
        // A missing or empty list opens no dialog.
        if (careerList == null || careerList.size() == 0){
            return;
        }
        // Builds two aligned lists: index i of options1Items is top-level career i, and index i of
        // options2Items holds its children. A career without "children" still gets an empty list
        // so the indices stay matched. For example, [A{children:[a1,a2]}, B] gives [A,B] and
        // [[a1,a2],[]].
        List<PickerItem> options1Items = new ArrayList<>();
        ArrayList<List<PickerItem>> options2Items = new ArrayList<>();
        for (int i = 0; i < careerList.size(); i++){
            JSONObject pre = careerList.get(i);
            options1Items.add(new PickerItem(pre));

            List<PickerItem> children = new ArrayList<>();
            options2Items.add(children);
            JSONArray childArray = pre.getJSONArray("children");
            if (childArray != null) {
                for (int j = 0; j < childArray.size(); j++) {
                    children.add(new PickerItem(childArray.getJSONObject(j)));
                }
            }
        }
        // The selection listener receives the same options2Items. Passing null as the third option
        // list leaves the picker with only two wheels.
        PluginRely.showPickerDialog(new OptionsPickerBuilder(getContext(), new FeedbackOptionsSelectListener(this,options2Items))
                .isDialog(true)
                .setTitleText("选择你的职业")
                .setTitleColor(ContextCompat.getColor(getContext(), R.color.text_one_level_color))
                .setTitleBgDrawable(ViewUtil.radiusThemeDrawable(getResources().getDimensionPixelSize(R.dimen.dp_16),getResources().getDimensionPixelSize(R.dimen.dp_16),0.0F,0.0F, ContextCompat.getColor(getContext(), R.color.bg_bottom_dialog_color),1,ContextCompat.getColor(getContext(), R.color.segment_line_color)))
                .setSubmitText("保存")
                .setSubmitColor(PluginRely.getHighlightColor())
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.text_two_level_color))
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.5f)
                .setContentTextSize(16)
                .isAlphaGradient(false)
                .setTextTypeface(Typeface.DEFAULT_BOLD)
                .setDividerType(WheelView.DividerType.FILL),
                options1Items, options2Items, null);
    }

    /**
     * 获取第一项职业
     */
    public final void showCareerText() {
        if (careerList == null || careerList.isEmpty()){
            return;
        }
        // Prefers the first child of the first career, falling back to the career's own name. For
        // example, [{name:"A",children:[{name:"a1"}]}] gives "a1", and [{name:"B"}] gives "B".
        JSONObject first = careerList.get(0);
        careerName = first.getString("name");
        JSONArray second = first.getJSONArray("children");
        if (second != null && !second.isEmpty()){
            careerName = second.getJSONObject(0).getString("name");
        }
        careerItem.setRightText(careerName);
    }

}
