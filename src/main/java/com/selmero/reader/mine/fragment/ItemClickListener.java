/*
 * One click listener shared by several screens. The mode given at construction picks the branch,
 * and target and argument are plain Objects whose real types depend on that mode; each branch
 * casts them. Depending on the mode, a click fills an input from a tenant row, selects a group in
 * a breadcrumb path, opens a popup menu, posts an unsubscribe request, or forwards to an
 * OnItemClickListener. If the mode and the object types do not match, the cast throws
 * ClassCastException.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.dao.bean.Tenant;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.GroupInfo;
import com.selmero.reader.mine.presenter.PresenterJsonParser;
import com.selmero.reader.mine.presenter.SettingItemPresenter;
import com.selmero.reader.mine.presenter.SubscribeListPresenter;
import com.selmero.reader.mine.presenter.UnsubscribeFetchListener;
import com.selmero.reader.mine.ui.view.ItemLayout2;
import com.selmero.reader.model.bean.BookDetailsTwo;
import com.selmero.reader.ui.dialog.BottomLineDialog;
import com.selmero.reader.util.Util;

import java.util.ArrayList;
import java.util.List;

import mine4.ClickableHolder;
import mine4.RankingHolder;
import mine7.MenuPopupWindow;
import mine7.PrimaryActionClickListener;
import mine7.SecondaryActionClickListener;

public final class ItemClickListener implements View.OnClickListener{
    /**
     * Values 0 to 7 have their own cases; any other value takes the ranking-holder branch.
     */
    public final int mode;
    /**
     * The types of target and argument depend on mode; for example, mode 5 expects a MoreMenu and
     * the ImageView the popup anchors to.
     */
    public final Object target;
    public final Object argument;

    public ItemClickListener(Object target, Object argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(View v) {
        // mode picks which screen's click handling this shared listener performs
        switch (mode) {
            // Mode 0: target is a SettingItemFragment and argument is the EditText whose text is
            // submitted.
            case 0:
                SettingItemFragment.submitText(
                        (SettingItemFragment) target,
                        (EditText) argument);
                break;
            case 1:
                // Mode 1: the clicked row is an ItemLayout2 whose tag holds a Tenant. Its left
                // text fills the EditText, the cursor moves to the end, and the tenant is bound
                // through the presenter with a null second argument.
                SettingItemPresenter presenter = (SettingItemPresenter) ((TenantAdapter) target).fragment.getPresenter();
                ((EditText) argument).setTag(v.getTag());
                ((EditText) argument).setText(((ItemLayout2) v).getLeftText());
                ((EditText) argument).setSelection(((ItemLayout2) v).getLeftText().length());
                presenter.bindTenant((Tenant) v.getTag(), null);
                break;
            case 2:
                // Mode 2: target is a group row holder, and after this step only the tapped group
                // stays selected among the adapter's groups.
                TenantGroupFragment.GroupAdapter adapter = ((TenantGroupFragment.GroupViewHolder) target).owner;

                List<GroupInfo> infoList = adapter.groups;
                TenantGroupFragment.clearSelection(infoList);
                ((TenantGroupFragment.GroupViewHolder) target).currentInfo.setSelected(true);

                TenantGroupFragment fragment = ((TenantGroupFragment.GroupViewHolder) target).fragment;
                GroupInfo info = ((TenantGroupFragment.GroupViewHolder) target).currentInfo;
                // The last child of pathLayout is the breadcrumb slot being edited; it gets the
                // group as its tag and the group's name as its text.
                TextView textView = (TextView) fragment.pathLayout.getChildAt(fragment.pathLayout.getChildCount() - 1);
                textView.setTag(info);
                textView.setText(info.getName());
                List<GroupInfo> list = fragment.pathStack;
                // If pathStack has as many entries as pathLayout has children, the last slot
                // already holds a group, so that entry is replaced; otherwise the group is
                // appended. For example, 3 children and 3 entries swaps entry 3, while 3 children
                // and 2 entries grows the list to 3.
                if (list.size() == fragment.pathLayout.getChildCount()) {
                    list.remove(list.size() - 1);
                    list.add(info);
                } else {
                    list.add(info);
                }
                fragment.commitButton.setSelected(true);
                fragment.refreshCommitButton();

                ((View) argument).post(new LayoutPostTask(adapter, 2));

                // A group with children first records the list it came from. It then loads its
                // subgroups if none are loaded yet (null children), or pushes the group if they
                // are.
                if (((TenantGroupFragment.GroupViewHolder) target).currentInfo.isChildren()) {
                    ((TenantGroupFragment.GroupViewHolder) target).currentInfo.setCurrentList(infoList);
                    if (((TenantGroupFragment.GroupViewHolder) target).currentInfo.getChildren() == null) {
                        TenantGroupFragment.loadSubgroups(fragment, ((TenantGroupFragment.GroupViewHolder) target).currentInfo);
                    } else {
                        fragment.pushGroup(((TenantGroupFragment.GroupViewHolder) target).currentInfo);
                    }
                }
                break;
            case 3:
                // Mode 3: unbinds the Tenant passed as argument from the VerticalListFragment.
                VerticalListFragment.unbindTenant(
                        (VerticalListFragment) target, (Tenant) argument);
                break;
            case 4:
                // Modes 4, 7 and the default forward to an optional OnItemClickListener and do
                // nothing when it is null. They differ in what they pass: position 0 with the
                // product, the holder's view type with its data, or 50 with the ranking info.
                OnItemClickListener listener = (OnItemClickListener) argument;
                if (listener != null) {
                    listener.onItemClick(v, 0, ((VipRechargeFragment.ProductViewHolder) target).product);
                }
                break;
            case 5:
                // Mode 5: the popup window is created once and kept on the fragment, so later
                // clicks reuse it with fresh content.
                PopupWindow popupWindow = ((MoreMenu) target).fragment.popupWindow;
                if (popupWindow == null) {
                    ((MoreMenu) target).fragment.popupWindow = popupWindow = new MenuPopupWindow();
                }
                // Each click inflates a new menu layout and wires its two buttons to the
                // fragment's primary and secondary actions.
                View view = View.inflate(((ImageView) argument).getContext(), R.layout.layout_msg_top_menu, null);
                View bt_top_yd = view.findViewById(R.id.bt_top_yd);
                View bt_top_qk = view.findViewById(R.id.bt_top_qk);
                bt_top_yd.setOnClickListener(new PrimaryActionClickListener(((MoreMenu) target).fragment));
                bt_top_qk.setOnClickListener(new SecondaryActionClickListener(((MoreMenu) target).fragment));
                popupWindow.setContentView(view);
                popupWindow.setWidth(Util.dipToPixel2(140));
                popupWindow.setHeight(Util.dipToPixel2(80));
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                // Shown below the icon, shifted 50 dp left and 10 dp down, at the fixed 140 by 80
                // dp size set above.
                popupWindow.showAsDropDown(((ImageView) argument), -Util.dipToPixel(PluginRely.getAppContext(), 50), Util.dipToPixel(PluginRely.getAppContext(), 10));
                break;
            case 6:
                // Mode 6: closes the bottom dialog and shows a progress dialog. It then posts the
                // ids of every book in presenter.books to the unsubscribe endpoint as a JSON
                // string array.
                SubscribeListPresenter presenter1 = (SubscribeListPresenter) target;
                ((BottomLineDialog) argument).dismiss();
                presenter1.getView().showProgressDialog("取消订阅中...");
                // Ids keep the list's order; an empty books list sends the array "[]".
                List<String> array = new ArrayList<>();
                for (BookDetailsTwo b : presenter1.books) {
                    array.add(b.getId());
                }
                // Both the response parsing (parser code 2) and the fetch callbacks are tied to
                // this presenter.
                new Fetcher.Build()
                        .setDefHeadContent()
                        .setJsonParams(JSONObject.toJSONString(array))
                        .setOnFetchListener(new UnsubscribeFetchListener(presenter1))
                        .build(new PresenterJsonParser(presenter1, 2))
                        .fetch_Post(UrlManager.getBasePath() + "/api/front/book/unsubscribe");
                break;
            case 7:
                listener = (OnItemClickListener) argument;
                if (listener != null) {
                    listener.onItemClick(v, ((ClickableHolder) target).getViewType(), ((ClickableHolder) target).getData());
                }
                break;
            default:
                listener = (OnItemClickListener) argument;
                if (listener != null) {
                    listener.onItemClick(v, 50, ((RankingHolder) target).info);
                }
        }
    }
}
