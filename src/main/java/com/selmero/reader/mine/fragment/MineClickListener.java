/*
 * Most kinds just finish the target screen. The rest submit school info, open medal details or
 * teen mode, show the points menu, reload points tasks, toggle edit mode, open the new edit-user
 * screen, or step a web view back. target's runtime type must match what its kind casts to, or the
 * cast throws ClassCastException. Kinds outside 0 to 25 all fall to the Wi-Fi authentication
 * screen.
 */
package com.selmero.reader.mine.fragment;

import android.text.TextUtils;
import android.view.View;

import com.selmero.reader.dao.AccountPermissionManager;
import com.selmero.reader.data.action.JsonObject;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.presenter.OldUserHomePresenter;
import com.selmero.reader.mine.presenter.PointsPresenter;
import com.selmero.reader.ui.dialog.ShareOrMoreDialog;

// Shared click handler for the mine screens; kind selects the action, target is the object it acts on.
public final class MineClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Held as Object because each kind expects a different type; for menu kinds it is the menu
     * itself, whose fragment field leads to the screen.
     */
    public final Object target;

    public MineClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((AboutFragment) target).finish();
                break;
            case 1:
                ((AddressFragment) target).finish();
                break;
            case 2:
                ((DeviceSettingFragment) target).finish();
                break;
            case 3: {
                // Kind 3 comes from the school editor's save menu; only the school name is
                // required, and every other field is sent as typed.
                EditSchoolFragment fragment = ((SaveMenu) target).fragment;
                String name = fragment.schoolNameItem.getEditTxt();
                if (TextUtils.isEmpty(name)) {
                    PluginRely.showToast("请填写学校名称后提交");
                    // Returning here leaves no loading indicator on screen, since showLoading is
                    // called only after this check.
                    return;
                }
                PluginRely.showLoading("提交中...");
                // The school form is posted as a JSON string to the user school path;
                // SchoolSubmitListener receives the result and SchoolInfoParser kind 1 parses it.
                // An enrollment row that still shows the "请选择" (please select) placeholder is sent
                // as "".
                new Fetcher.Build().setDefHeadContent()
                        .setJsonParams(
                                new JsonObject().put("name", name)
                                        .put("college", fragment.schoolChildNameItem.getEditTxt())
                                        .put("major", fragment.schoolMajorItem.getEditTxt())
                                        .put("grade", fragment.schoolAgeItem.getEditTxt())
                                        .put("classes", fragment.schoolClassItem.getEditTxt())
                                        .put("no", fragment.schoolIdItem.getEditTxt())
                                        .put("enrollment", fragment.schoolInTimeItem.getRightTxt().equals("请选择") ? "" : fragment.schoolInTimeItem.getRightTxt())
                                        .toString()
                        ).setOnFetchListener(new SchoolSubmitListener(fragment, name))
                        .build(new SchoolInfoParser(fragment, 1))
                        .fetch_Post(UrlManager.getBasePath() + "/api/front/user/school");
            }
            break;
            case 4:
                ((EditUserFragment) target).finish();
                break;
            case 5:
                ((DoneMenu) target).fragment.submit();
                break;
            case 6:
                ((MedalDetailFragment) target).finish();
                break;
            case 7: {
                MedalFragment.MedalItemHolder holder = (MedalFragment.MedalItemHolder) target;
                // Tapping a medal with no badge bound to it does nothing.
                if (holder.badge != null) {
                    MedalFragment.openDetail(holder.fragment, new MedalDetailFragment(holder.badge));
                }
            }
            break;
            case 8:
                MineFragment.openTeenMode((MineFragment) target);
                break;
            case 9:
                ((NewEditUserFragment) target).finish();
                break;
            case 10:
                ((PointsDetailsFragment) target).finish();
                break;
            case 11:
                ((PointsFragment) target).finish();
                break;
            case 12:{
                PointsFragment fragment = ((PointsMenu) target).fragment;
                // The points menu dialog gets a PointsDialogListener bound to the points screen.
                new mine7.PointsMenuDialog(fragment.getContext(),new PointsDialogListener(fragment)).show();
            }
                break;
            case 13:
                ((PointsPresenter) PointsFragment.presenterOf(((ErrorLayoutListener) target).fragment)).loadTasks();
                break;
            case 14:
                ((PointsRuleFragment) target).finish();
                break;
            case 15:
                ((RankingBillboardFragment) target).finish();
                break;
            case 16:
                ((SettingItemFragment) target).finish();
                break;
            case 17:
                ((SkipMenu) target).fragment.finish();
                break;
            case 18:
                ((ShowRangeFragment) target).finish();
                break;
            case 19:
                ((SignInFragment) target).finish();
                break;
            case 20:
                ((ShareOrMoreDialog) target).dismiss();
                break;
            case 21:
                ((TenantGroupFragment) target).finish();
                break;
            case 22: {
                // The fragment manager is reached through the presenter's view, which is cast back
                // to UserHomeFragment.
                OldUserHomePresenter presenter = (OldUserHomePresenter) UserHomeFragment.presenterOf(((EditUserMenu) target).fragment);
                // The screen opens only when the device is not a pad, the meta_mine/edit function
                // is not hidden, and runFunction allows it; runFunction is called only after the
                // first two checks pass.
                if (!PluginRely.isPad() && !AccountPermissionManager.getInstance().hide("meta_mine/edit", false)
                        && AccountPermissionManager.getInstance().runFunction("meta_mine/edit")) {
                    ((UserHomeFragment) presenter.getView()).getCustomFragmentManager()
                            .startFragment(new NewEditUserFragment());
                }
            }
                break;
            case 23:
                ((UserHomeNewFragment) target).finish();
                break;
            case 24:
                ((VpListFragment) target).finish();
                break;
            // The first page's edit() toggles the editing state and returns the new label choice;
            // with no page onOff is true, so the label reads "编辑".
            case 25:
                EditMenu editMenu = (EditMenu) target;
                boolean onOff = editMenu.fragment.adapter.toggleEditMode();
                editMenu.fragment.menuText.setText(onOff ? "编辑" : "取消");
                break;
            default:
                // For Wi-Fi authentication, a back tap first steps back through the web view's
                // history and closes the screen only when no history is left.
                WifiAuthenticationFragment fragment = (WifiAuthenticationFragment) target;
                if (fragment.webView.canGoBack()) {
                    fragment.webView.goBack();
                } else {
                    fragment.finish();
                }
                break;
        }
    }
}
