/*
 * Shows the user's addresses in a recycler view, with a status view for loading, empty and error
 * states and a button for adding an address. onCreate reads whether an address exists, and
 * onViewCreated wires the views and then either shows the add prompt or fetches the list.
 * loadAddresses is the single refresh path: it replaces the adapter's items and notifies the
 * adapter, or clears them and shows a message. The editor fragment is opened for a result under
 * request code 888, and any result that is not cancelled triggers a refetch. Clicks on rows use
 * the position argument as an action code.
 */
package com.selmero.reader.mine.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.model.CacheMode;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.ui.dialog.CenterCommentDialog;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.ui.widget.EmptyViewGroup;
import com.selmero.reader.ui.widget.LinearLayoutManager;
import com.selmero.reader.ui.widget.SuperRecycleView;
import com.selmero.reader.util.ViewUtil;

import java.util.List;

import mine3.AddressPointsAdapter;

public class MineAddressFragment extends BaseFragment<FragmentPresenter<MineAddressFragment>> implements EmptyViewGroup.OnReloadListener, OnItemClickListener<JSONObject> {
  public static final int DEFAULT_TYPE = 0;

  public TitleBar titleBar;

  public SuperRecycleView recyclerView;

  public EmptyViewGroup emptyView;

  public TextView addButton;

  /**
   * Set only from fragment arguments. It decides whether the first display fetches from the
   * network at all.
   */
  public boolean hasAddress;

  public AddressPointsAdapter<JSONObject> adapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      // Defaults to false when the key is missing, so a fragment without arguments starts in the
      // empty add-address state.
      hasAddress = arguments.getBoolean("isHasAddress", false);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_mine_address_layout, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    titleBar = view.findViewById(R.id.titleBar);
    recyclerView = view.findViewById(R.id.recycler_view);
    emptyView = view.findViewById(R.id.empty_view);
    addButton = view.findViewById(R.id.bt_new_address);
    titleBar.setImmersive(true);
    titleBar.setNavigationIconDefault();
    titleBar.setNavigationOnClickListener(new MineAddressClickListener(this, 0));
    titleBar.setTitleCenter("我的地址");
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new AddressPointsAdapter<>(0);
    adapter.addressFragment = this;
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.dp_12), getResources().getDimensionPixelSize(R.dimen.dp_16)));
    addButton.setBackground(ViewUtil.gradientThemeDrawable(GradientDrawable.Orientation.LEFT_RIGHT, getResources().getDimensionPixelSize(R.dimen.dp_20)));
    addButton.setOnClickListener(new MineAddressClickListener(this, 1));
    emptyView.setOnReloadListener(this);
    // With no address known, the empty view shows the add prompt and the list request below is
    // skipped.
    if (!hasAddress) {
      emptyView.handleEmptyView(-2, "添加地址");
    }
    super.onViewCreated(view, savedInstanceState);
    if (hasAddress) {
      loadAddresses();
    }
  }

  /**
   * Edits from a row click pass pageType 1 with that row's JSON. Request code 888 must match the
   * check in onFragmentResult, or the list will not refresh after an edit.
   */
  public final void openAddressEditor(int pageType, JSONObject jsonObject) {
    NewAddAddressFragment addAddressFragment = new NewAddAddressFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("pageType", pageType);
    bundle.putSerializable("pageContent", jsonObject);
    addAddressFragment.setArguments(bundle);
    getCustomFragmentManager().startFragmentForResult(addAddressFragment, 888);
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Intent data) {
    // A cancelled editor leaves the list unchanged, so there is no refetch.
    if (resultCode == Activity.RESULT_CANCELED) {
      return;
    }
    if (requestCode == 888) {
      loadAddresses();
    }
  }


  public final void loadAddresses() {
    // The loading state stays until one of the callbacks below replaces it.
    emptyView.handleEmptyView(-3, "加载中...");
    // NET_ONLY skips the cache, so the fromCache flag in showView is never used here.
    new Fetcher.Build().setCacheType(CacheMode.NET_ONLY).setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<List<JSONObject>>>() {
      @Override
      public void showError(int errno, String message) {
        // The old rows are cleared so they do not stay behind the error message.
        adapter.items.clear();
        if (recyclerView.getAdapter() != null) {
          recyclerView.getAdapter().notifyDataSetChanged();
        }
        emptyView.handleEmptyView(-1, message);
      }

      @Override
      public void showView(NetInfo<List<JSONObject>> netInfo, boolean fromCache) {
        // An empty list goes through showError, which gives the same cleared list and error state
        // with a "new address" prompt.
        if (netInfo.getData().size() == 0) {
          showError(-1, "新建地址");
          return;
        }
        adapter.items.clear();
        adapter.items.addAll(netInfo.getData());
        if (recyclerView.getAdapter() != null) {
          recyclerView.getAdapter().notifyDataSetChanged();
        }
        emptyView.handleEmptyView(0, null);
      }
    }).build(new AddressResponseParser(this, 0)).fetch_Get(UrlManager.getBasePath() + "/api/front/user/address/list");
  }

  // Actions: 0 edits the address, 1 makes it the default, 2 asks to delete it
  @Override
  public void onItemClick(View view, int position, JSONObject item) {
    switch (position) {
      case 0:
        openAddressEditor(1, item);
        break;
      case 1:
        // A tap on the address that is already the default sends no request.
        if (item.getBoolean("isDefault")) {
          break;
        }
        PluginRely.showLoading("设置中...");
        // The address id is appended to the default-address path and sent as a POST.
        new Fetcher.Build().setOnFetchListener(
            new AddressReloadListener(this)).build(new AddressResponseParser(this, 1)).fetch_Post(UrlManager.getBasePath() + "/api/front/user/address/default/"  +item.getString("id"));

        break;
      case 2:
        // Deletion only happens through the confirm dialog. The clicked item is handed to
        // DeleteAddressListener, the dialog's click listener.
        CenterCommentDialog commentDialog = new CenterCommentDialog(getContext());
        ((Dialog) commentDialog.setTitle("删除").setContent("确认删除地址吗？").setLeft("取消").right(new DialogRightClickListener(this, 2)).setOnDialogClickListener(new DeleteAddressListener(this, item))).show();
        break;
    }
  }

  @Override
  public void onReload() {
    // The reload action of the empty view retries the same full list fetch.
    loadAddresses();
  }
}
