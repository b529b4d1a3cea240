/*
 * Drives the mine tab: it loads the user's business summary from the network, merges it into one
 * held UserBusinessBean, pushes user, tenant and auth data into UserDataManager, and hands the
 * result to MineFragment through bindBusinessInfo. onResume and update both call fetchUserBusiness
 * with all thirteen type codes, and update also refreshes the theme and the note entry's
 * visibility. The open methods mostly gate a screen behind an AccountPermissionManager check, then
 * build the target fragment with its Bundle and start it under a url made from the tab tag and a
 * path. userBusiness, requestParams and accountDeleted are shared between the fetch callback and
 * these navigation methods.
 */
package com.selmero.reader.mine.presenter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.account.Account;
import com.selmero.reader.callback.BaseManager;
import com.selmero.reader.dao.AccountPermissionManager;
import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.Tenant;
import com.selmero.reader.dao.bean.User;
import com.selmero.reader.data.action.BuryingPointAPI;
import com.selmero.reader.data.action.JsonObject;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.model.CacheMode;
import com.selmero.reader.main.base.BaseMainPresenter;
import com.selmero.reader.mine.fetcher.MineFetcher;
import com.selmero.reader.mine.fragment.CertificateFragment;
import com.selmero.reader.mine.fragment.MedalFragment;
import com.selmero.reader.mine.fragment.MineFragment;
import com.selmero.reader.mine.fragment.NewEditUserFragment;
import com.selmero.reader.mine.fragment.PluginUrlBuilder;
import com.selmero.reader.mine.fragment.PointsFragment;
import com.selmero.reader.mine.fragment.RankingBillboardFragment;
import com.selmero.reader.mine.fragment.SettingFragment;
import com.selmero.reader.mine.fragment.TextViewAction;
import com.selmero.reader.mine.fragment.UserHomeNewFragment;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.mine.fragment.VipRechargeFragment;
import com.selmero.reader.mine.fragment.VpListFragment;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.model.bean.UserBusinessBean;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.BaseView;
import com.selmero.reader.router.Router;
import com.selmero.reader.ui.dialog.CenterCommentDialog;
import com.selmero.reader.ui.fragment.common.CommonVpFragment;
import com.selmero.reader.ui.widget.ThemeLinearLayout;
import com.selmero.reader.util.Logger;

import java.util.HashMap;

import service.ServiceHolder;

public final class MinePresenter extends BaseMainPresenter<MineFragment> {
  /**
   * Held summary that later fetches patch field by field; it stays null until a response is merged
   * with a type code other than 1 or 6, and openUserHome and openTenantList do nothing while it is
   * null.
   */
  public UserBusinessBean userBusiness;
  /**
   * Created once and reused by every fetch; nothing removes keys, so a flag put by an earlier call
   * is sent again on later calls even when its code is not passed.
   */
  public HashMap requestParams;
  public boolean syncFavDownload;

  public MinePresenter(BaseView view) {
    super(view);
  }

  /**
   * Used as the first part of every url built with PluginUrlBuilder below; the permission tags
   * share the same prefix.
   */
  public final String getMainTabTag() {
    return "meta_mine";
  }

  @Override public final void onResume() {
    Logger.E("生命周期", "onResume");
    super.onResume();

    // Before any data is held, the full update path runs so theme and note visibility are
    // refreshed too; after that only the data is fetched again.
    if(userBusiness == null){
      update(null);
      return;
    }

    // Codes 1 to 13 ask for every block the response can carry, one request flag per code.
    fetchUserBusiness(1, 2, 3, 4, 5, 6, 7, 8, 9, 10,11,12,13);
  }

  @Override public final void onDestroyView() {
    Logger.E("生命周期", "onDestroyView");
    // After the base teardown this presenter is removed as a listener from the ServiceHolder
    // instance, cast to BaseManager.
    super.onDestroyView();
    ((BaseManager) ServiceHolder.getInstance()).removeListener(this);
  }

  /** 刷新主题与权限状态，并重新请求用户数据 */
  public final void update(final Object object) {
    Logger.E("生命周期", "update-Object");

    // The view is captured once so the permission callback below can reach noteItem.
    final MineFragment mine = getView();

    ((ThemeLinearLayout) mine.scrollContent).updateStyle();

    // The read_note tag both sets the note entry's visibility here and gates openReadNotes.
    AccountPermissionManager.getInstance()
        .hide("meta_mine/read_note", false,
            new AccountPermissionManager.IPermissionListener() {
              @Override public void hide(boolean hide) {
                mine.noteItem.setVisibility(hide ? View.GONE : View.VISIBLE);
              }
            });

    // User info is redrawn from local data first; the fetch redraws it again when its response
    // carries user info under code 1.
    getView().refreshUserInfo();
    fetchUserBusiness(1, 2, 3, 4, 5, 6, 7, 8, 9, 10,11,12,13);
  }

  /**
   * Set only while merging code 1: true when the response has no userInfo. It persists between
   * fetches, so a later response merged without code 1 still shows the deletion dialog if the last
   * code-1 result set it.
   */
  public boolean accountDeleted;
  /**
   * Builds the request from type codes, fetches network-only, then merges only the requested parts
   * into userBusiness. Codes outside 1 to 13 add no flag and are ignored in the merge.
   */
  public final void fetchUserBusiness(final int... type) {
    if(requestParams == null){
      requestParams = new HashMap();
    }
    for(int i : type){
      switch (i){
        case 1:
          requestParams.put("syncInfo", "1");
          break;
        case 2:
          requestParams.put("readingRanking", "1");
          break;
        case 3:
          requestParams.put("unMessageCount", "1");
          break;
        case 4:
          requestParams.put("noteCount", "1");
          break;
        case 5:
          requestParams.put("readHistoryCount", "1");
          break;
        case 6:
          requestParams.put("tenantInfo", "1");
          break;
        case 7:
          requestParams.put("readingProgressCount", "1");
          break;
        case 8:
          requestParams.put("readingFinishCount", "1");
          break;
        case 9:
          requestParams.put("reviewCount", "1");
          break;
        case 10:
          requestParams.put("bookReviewCount", "1");
          break;
        case 11:
          requestParams.put("totalReadingTime", "1");
          break;
        case 12:
          requestParams.put("totalLikedCount", "1");
          break;
        case 13:
          requestParams.put("followingCount", "1");
          break;
      }
    }
    // These three keys go on every request, whatever codes were passed.
    requestParams.put("authInfo","1");
    requestParams.put("myCert","1");
    requestParams.put("nickName", Account.nikeName);
    // The cache mode asks for network data only; the isFromCache flag is not read in the callback.
    new Fetcher.Build()
        .setParams(requestParams)
        .setCacheType(CacheMode.NET_ONLY)
        .setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<UserBusinessBean>>() {
          @Override public void showView(NetInfo<UserBusinessBean> o, boolean isFromCache) {
            NetInfo<UserBusinessBean> userBusinessBeanNetInfo = o;
            // An empty payload ends the callback without calling bindBusinessInfo, so the view
            // keeps what it showed before.
            if (userBusinessBeanNetInfo.getData() == null) {
              return;
            }
            // The merge walks the same codes that built the request, in the order given. For most
            // codes a null held bean is replaced by the whole response bean, after which the
            // remaining codes copy fields from that bean onto itself. Example: a first fetch with
            // codes 1 to 13 leaves userBusiness null at code 1, adopts the response bean at code
            // 2, and clears its tenant at code 6.
            for (int i : type) {
              UserBusinessBean bean = userBusinessBeanNetInfo.getData();
              switch (i) {
                case 1:
                  // Code 1 replaces any held user info with the new one, so the held bean
                  // never keeps stale user data.
                  if (userBusiness != null) {
                    userBusiness.setUserInfo(bean.getUserInfo());
                  }
                  // A missing userInfo is treated as a deleted account; the dialog below is shown
                  // only after all codes are merged.
                  User userInfo = bean.getUserInfo();
                  if (userInfo == null) {
                    accountDeleted = true;
                  } else {
                    accountDeleted = false;
                    // The user store is updated before refreshUserInfo so the fragment reads the
                    // new user.
                    UserDataManager.getInstance().updateCurrentUser(false, userInfo);
                    MineFragment mine = getView();
                    mine.refreshUserInfo();
                  }
                  continue;
                case 2:
                  if (userBusiness != null) {
                    userBusiness.setReadingRanking(bean.getReadingRanking());
                  } else {
                    userBusiness = bean;
                  }
                  continue;
                case 3:
                  if (userBusiness != null) {
                    userBusiness.setUnMessageCount(bean.getUnMessageCount());
                  } else {
                    userBusiness = bean;
                  }
                  continue;
                case 4:
                  if (userBusiness != null) {
                    userBusiness.setNoteCount(bean.getNoteCount());
                  } else {
                    userBusiness = bean;
                  }
                  continue;
                case 5:
                  if (userBusiness != null) {
                    userBusiness.setReadHistoryCount(bean.getReadHistoryCount());
                  } else {
                    userBusiness = bean;
                  }
                  continue;
                case 6:
                  // Tenant data goes to UserDataManager rather than the held bean; code 6 never
                  // adopts the response bean, and the held copy has its tenant cleared.
                  UserDataManager.getInstance().syncTenantInfo(bean.getTenant());
                  if (userBusiness != null) {
                    userBusiness.setTenant(null);
                  }
                  continue;
                case 7:
                  if (userBusiness != null) {
                    userBusiness.setReadingProgressCount(bean.getReadingProgressCount());
                  } else {
                    userBusiness = bean;
                  }
                  continue;
                case 8:
                  if (userBusiness != null) {
                    userBusiness.setReadingFinishCount(bean.getReadingFinishCount());
                  } else {
                    userBusiness = bean;
                  }
                  continue;
                case 9:
                  if (userBusiness != null) {
                    userBusiness.setReviewCount(bean.getReviewCount());
                  } else {
                    userBusiness = bean;
                  }
                  continue;
                case 10:
                  if (userBusiness != null) {
                    userBusiness.setBookReviewCount(bean.getBookReviewCount());
                  } else {
                    userBusiness = bean;
                  }
                  continue;
                case 11:
                  if (userBusiness != null) {
                    userBusiness.setTotalReadingTime(bean.getTotalReadingTime());
                  } else {
                    userBusiness = bean;
                  }
                  continue;
                case 12:
                  if (userBusiness != null) {
                    userBusiness.setTotalLikedCount(bean.getTotalLikedCount());
                  } else {
                    userBusiness = bean;
                  }
                  continue;
                case 13:
                  if (userBusiness != null) {
                    userBusiness.setFollowingCount(bean.getFollowingCount());
                  } else {
                    userBusiness = bean;
                  }
                  continue;
              }
            }
            // The deletion dialog ends the callback before tenant, VIP and auth syncing and before
            // bindBusinessInfo. Its right button is labelled for logging out, and clicks go to
            // SettingItemClickListener built with this presenter and 0.
            if (accountDeleted) {
              ((Dialog) new CenterCommentDialog(getView().getContext())
                  .setTitle("警告")
                  .setContent("此账号已被管理员删除！")
                  .left(new TextViewAction(2))
                  .setRight("退出登录")
                  .setOnDialogClickListener(new SettingItemClickListener(MinePresenter.this, 0)))
                  .show();
              return;
            }

            if (userBusiness != null) {
              // These fields are copied from every response whatever codes were requested, as long
              // as a bean is held.
              userBusiness.setTenantNum(((UserBusinessBean) o.getData()).getTenantNum());
              // The tenant count is written to the held bean first and then synced from it.
              UserDataManager.getInstance().syncUserTenantNum(userBusiness.getTenantNum());

              userBusiness.setUserGroupEnabled(((UserBusinessBean) o.getData()).getUserGroupEnabled());
              userBusiness.setUserGroupBind(((UserBusinessBean) o.getData()).isUserGroupBind());
              userBusiness.setUnReceiveCert(((UserBusinessBean) o.getData()).isUnReceiveCert());
              userBusiness.setAllowBindTenantMaxNum(((UserBusinessBean) o.getData()).getAllowBindTenantMaxNum());
              userBusiness.setVip(((UserBusinessBean) o.getData()).isVip());
              userBusiness.setVipDays(((UserBusinessBean) o.getData()).getVipDays());


              // The current tenant, when one exists, takes the group and VIP flags just merged.
              Tenant currentTenant = UserDataManager.getInstance().getCurrentTenant();
              if (currentTenant != null) {
                currentTenant.setUserGroupEnabled(userBusiness.getUserGroupEnabled());
                currentTenant.setUserGroupBind(userBusiness.isUserGroupBind());
                currentTenant.setVip(userBusiness.isVip());
              }

              // authInfo is requested on every call; when present its authId and nickName are
              // passed to syncUserWxInfo, and either is null if its key is absent.
              JSONObject authInfo = ((UserBusinessBean) o.getData()).getAuthInfo();
              if(authInfo != null){
                String authId = authInfo.getString("authId");
                String nickName = authInfo.getString("nickName");
                UserDataManager.getInstance().syncUserWxInfo(authId, nickName);
              }
            }
            // bindBusinessInfo can receive null here when only codes 1 or 6 were merged and no
            // bean was held before.
            getView().bindBusinessInfo(userBusiness);
          }

          @Override public void showError(int errorCode, String msg) {
            Logger.e("MinePresenter--" + msg);
            // On error the view is bound with whatever is held, which may be null or left from an
            // earlier fetch.
            getView().bindBusinessInfo(userBusiness);
          }
        })
        .build(MineFetcher.class)
        .fetch();
  }

  /**
   * Synchronous form of the hide check, without the listener used in update.
   */
  public static boolean isPermissionHidden(String permissionTag) {
    return AccountPermissionManager.getInstance().hide(permissionTag, false);
  }

  /**
   * One of the two states is set on every call, so a view hidden earlier becomes visible again
   * once its tag is no longer hidden.
   */
  public static void applyPermissionVisibility(View view, String permissionTag) {
    if (isPermissionHidden(permissionTag)) {
      view.setVisibility(View.GONE);
    } else {
      view.setVisibility(View.VISIBLE);
    }
  }

  public final void openMedal() {
    // Returns without navigating when runFunction reports false for the medal tag; the other gated
    // open methods follow the same pattern with their own tags.
    if (!AccountPermissionManager.getInstance().runFunction("meta_mine/medal")) {
      return;
    }

    String mainTabTag = getMainTabTag();
    String fragmentTag = "/medal";
    MedalFragment fragment = new MedalFragment();
    fragment.setArguments(new Bundle());
    // The fragment instance is passed along with its url, unlike openSettings and
    // openReadingRecord, which start by url.
    startFragment(PluginUrlBuilder.buildUrl(mainTabTag, new StringBuilder(), fragmentTag), fragment);
  }

  public final void openRanking() {
    if (!AccountPermissionManager.getInstance().runFunction("meta_mine/rank")) {
      return;
    }

    String mainTabTag = getMainTabTag();
    String fragmentTag = "/rank";
    RankingBillboardFragment fragment = new RankingBillboardFragment();
    startFragment(PluginUrlBuilder.buildUrl(mainTabTag, new StringBuilder(), fragmentTag), fragment);
  }

  public final void openPoints() {
    if (!AccountPermissionManager.getInstance()
        .runFunction("meta_mine/points")) {
      return;
    }

    String mainTabTag = getMainTabTag();
    String fragmentTag = "/points";
    PointsFragment fragment = new PointsFragment();
    fragment.setArguments(new Bundle());
    startFragment(PluginUrlBuilder.buildUrl(mainTabTag, new StringBuilder(), fragmentTag), fragment);
  }

  public final void openSettings() {
    // Settings has no permission gate. The fragment is cached under the url first, so the same url
    // handed to startUrl has a fragment stored for it.
    String url = PluginUrlBuilder.buildUrl(getMainTabTag(), new StringBuilder(),
        "/SettingFragment");
    Router.cacheStartFragment(url, new SettingFragment());
    startUrl(url);
  }

  public final void openDownloadList() {
    if(!AccountPermissionManager.getInstance().runFunction("meta_mine/download")){
      return;
    }

    String mainTabTag = getMainTabTag();
    String fragmentTag = "/VpListFragment";
    BaseFragment fragment = new VpListFragment();
    Bundle bundle = new Bundle();
    // VpListFragment serves several lists told apart by the type value: 6 here, 2 for messages, 3
    // for notes.
    bundle.putInt("type", 6);
    fragment.setArguments(bundle);
    startFragment(PluginUrlBuilder.buildUrl(mainTabTag, new StringBuilder(), fragmentTag), fragment);
  }

  /** 用户消息列表 */
  public final void openUserMessages() {
    if(!AccountPermissionManager.getInstance().runFunction("meta_mine/userMsg")){
      return;
    }

    String mainTabTag = getMainTabTag();
    String fragmentTag = "/VpListFragment";
    Bundle bundle = new Bundle();
    bundle.putInt("type", 2);
    BaseFragment fragment = new VpListFragment();
    fragment.setArguments(bundle);
    startFragment(PluginUrlBuilder.buildUrl(mainTabTag, new StringBuilder(), fragmentTag), fragment);
  }

  public final void openSubscriptions() {
    if(!AccountPermissionManager.getInstance().runFunction("meta_mine/subscribe")){
      return;
    }

    CommonVpFragment commonVpFragment = new CommonVpFragment();
    // The presenter is attached before the fragment starts, and the Bundle asks for a title at
    // position 1 with the subscription label.
    SubscribePresenter subscribePresenter = new SubscribePresenter(commonVpFragment);
    commonVpFragment.setPresenter(subscribePresenter);
    Bundle bundle = new Bundle();
    bundle.putBoolean("newActivity",true);
    bundle.putInt("isShowTitlePosition", 1);
    bundle.putString("showTitleText", "我的订阅");
    commonVpFragment.setArguments(bundle);
    // This page uses Router.makePageUrl instead of a mine-tab plugin url.
    startFragment(Router.makePageUrl("CommonVpFragment"), commonVpFragment);
  }

  public final void openReadingRecord() {
    if (!AccountPermissionManager.getInstance().runFunction("meta_mine/readingRecord")) {
      return;
    }

    // Only a url is started; no fragment or type Bundle is built, unlike the other VpListFragment
    // paths.
    startUrl(PluginUrlBuilder.buildUrl(getMainTabTag(), new StringBuilder(), "/VpListFragment"));

    // The click is tracked after navigation starts, tagged with the view's page tag.
    BuryingPointAPI.trackClick(new JsonObject()
            .put("page", getView().getPageTag())
            .put("element", "myReaderRecord"));
  }
  /** 阅读笔记 */
  public final void openReadNotes() {
    if(!AccountPermissionManager.getInstance().runFunction("meta_mine/read_note")){
      return;
    }

    String mainTabTag = getMainTabTag();
    String fragmentTag = "/VpListFragment";
    Bundle bundle = new Bundle();
    bundle.putInt("type", 3);
    BaseFragment fragment = new VpListFragment();
    fragment.setArguments(bundle);
    startFragment(PluginUrlBuilder.buildUrl(mainTabTag, new StringBuilder(), fragmentTag), fragment);

    BuryingPointAPI.trackClick(new JsonObject()
            .put("page", getView().getPageTag())
            .put("element", "myNote"));
  }

  /** 我的证书 */
  public final void openCertificate(){
    if (!AccountPermissionManager.getInstance().runFunction("meta_mine/cert")) {
      return;
    }

    String mainTabTag = getMainTabTag();
    String fragmentTag = "/certificate";
    BaseFragment fragment = new CertificateFragment();
    Bundle bundle = new Bundle();
    // The certificate page also gets type 6, the same value the download list uses.
    bundle.putInt("type", 6);
    fragment.setArguments(bundle);
    startFragment(PluginUrlBuilder.buildUrl(mainTabTag, new StringBuilder(), fragmentTag), fragment);
  }

  public final void openUserHome() {
    if (!AccountPermissionManager.getInstance().runFunction("meta_mine/home")) {
      return;
    }
    // The held bean is passed as the user Parcelable, so this does nothing until a fetch has
    // stored one.
    if (userBusiness == null)
      return;

    String mainTabTag = getMainTabTag();
    String fragmentTag = "/UserHomeNewFragment";
    BaseFragment fragment = new UserHomeNewFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type", 0);
    bundle.putParcelable("user", userBusiness);
    fragment.setArguments(bundle);
    startFragment(PluginUrlBuilder.buildUrl(mainTabTag, new StringBuilder(), fragmentTag), fragment);
  }

  public final void openTenantList() {
    // The whole path is skipped when the switchTenant tag is hidden; only otherwise is the
    // inTenant permission checked.
    if (!AccountPermissionManager.getInstance().hide("meta_mine/switchTenant", false)) {
      if (!AccountPermissionManager.getInstance().runFunction("meta_mine/inTenant")) {
        return;
      }
      if (userBusiness == null)
        return;

      Bundle bundle = new Bundle();
      bundle.putInt("type", 5);
      // maxNum comes from the held bean, refreshed by every response merged while a bean is held.
      bundle.putInt("maxNum", userBusiness.getAllowBindTenantMaxNum());
      String mainTabTag = getMainTabTag();
      String fragmentTag = "/VerticalListFragment";
      BaseFragment fragment = new VerticalListFragment();
      fragment.setArguments(bundle);

      startFragment(PluginUrlBuilder.buildUrl(mainTabTag, new StringBuilder(), fragmentTag), fragment);
    }
  }

  public final void openEditUser() {
    // Editing is blocked both by the hide state and by runFunction on the same tag.
    if (AccountPermissionManager.getInstance().hide("meta_mine/edit", false)) {
      return;
    }
    if (!AccountPermissionManager.getInstance().runFunction("meta_mine/edit")) {
      return;
    }
    String mainTabTag = getMainTabTag();
    String fragmentTag = "/editUser";
    BaseFragment fragment = new NewEditUserFragment();
    startFragment(PluginUrlBuilder.buildUrl(mainTabTag, new StringBuilder(), fragmentTag), fragment);
  }

  /**
   * VIP recharge opens without any permission check.
   */
  public final void openVipRecharge() {
    String mainTabTag = getMainTabTag();
    String fragmentTag = "/vip";
    BaseFragment fragment = new VipRechargeFragment();
    fragment.setArguments(new Bundle());
    startFragment(PluginUrlBuilder.buildUrl(mainTabTag, new StringBuilder(), fragmentTag), fragment);
  }
}
