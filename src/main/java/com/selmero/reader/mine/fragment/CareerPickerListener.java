/*
 * Turns a fetched career list into a two-level picker dialog. On failure it hides the loading
 * indicator and toasts the server message. On success each top-level JSON object becomes a
 * first-wheel entry, and its "children" array becomes the matching second-wheel list. The two
 * lists are built in step, so index i of one always belongs to index i of the other. Both lists go
 * to the dialog and to CareerOptionsSelectListener, which receives the user's choice.
 */
package com.selmero.reader.mine.fragment;

import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class CareerPickerListener extends Fetcher.OnFetchFinishListener<NetInfo<List<JSONObject>>> {
    /**
     * Supplies the context and resources for styling, and is handed to the selection listener.
     * showView reads from it without a null check.
     */
    public final NewEditUserFragment fragment;

    public CareerPickerListener(NewEditUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showError(int code, String msg) {
        // Hiding the indicator here as well as in showView means neither outcome leaves the
        // spinner on screen.
        PluginRely.hideLoading();
        PluginRely.showToast(msg);
    }

    @Override
    public void showView(NetInfo<List<JSONObject>> info, boolean isCache) {
        PluginRely.hideLoading();
        List<JSONObject> list = info.getData();

        // An empty result opens no dialog. The loading indicator has already been hidden above.
        if (list.isEmpty())
            return;

        // First-wheel entries, one per top-level object, in server order.
        ArrayList<IPickerViewData> listProfessional = new ArrayList<>();
        // Second-wheel lists, indexed by the position of their parent in listProfessional.
        ArrayList<List<IPickerViewData>> listCareer = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            JSONObject jsonObject = list.get(i);
            IPickerViewData pickerViewData = new PickerItem(jsonObject);
            listProfessional.add(pickerViewData);
            // A list is added for every parent, even one without children, so the indexes never
            // drift. Example: [{A, children:[x,y]}, {B}] gives [A, B] and [[x, y], []].
            List<IPickerViewData> listItem = new ArrayList<>();
            listCareer.add(listItem);
            JSONArray array = jsonObject.getJSONArray("children");

            if (array != null) {
                for (int j = 0; j < array.size(); j++) {
                    IPickerViewData item2 = new PickerItem(array.getJSONObject(j));
                    listItem.add(item2);
                }
            }
        }

        // The selection listener gets the same list instances the dialog shows, so a chosen pair
        // of indexes maps straight back to these items.
        PluginRely.showPickerDialog(
                new OptionsPickerBuilder(fragment.getContext(), new CareerOptionsSelectListener(fragment, listCareer, listProfessional))
                        .setTitleText("选择你的职业")
                        .setTitleColor(ContextCompat.getColor(fragment.getContext(), R.color.text_one_level_color))
                        .setTitleBgDrawable(
                                ViewUtil.radiusThemeDrawable(fragment.getResources().getDimensionPixelSize(R.dimen.dp_16),
                                        fragment.getResources().getDimensionPixelSize(R.dimen.dp_16),
                                        0, 0,
                                        ContextCompat.getColor(fragment.getContext(), R.color.bg_bottom_dialog_color),
                                        1,
                                        ContextCompat.getColor(fragment.getContext(), R.color.segment_line_color))
                        )
                        .setSubmitText("保存")
                        .setSubmitColor(PluginRely.getHighlightColor())
                        .setCancelColor(ContextCompat.getColor(fragment.getContext(), R.color.text_two_level_color))

                        .setItemVisibleCount(7)//显示条数
                        .setLineSpacingMultiplier(2.5f)//条目间距倍数
                        .setContentTextSize(16)//滚轮文字大小

                        .isAlphaGradient(false)//透明度渐变

                        .setTextTypeface(Typeface.DEFAULT_BOLD)
                        .setDividerType(WheelView.DividerType.FILL)//设置分隔线的类型
                        .isDialog(true),
                listProfessional,
                listCareer,
                null
        );
    }
}
