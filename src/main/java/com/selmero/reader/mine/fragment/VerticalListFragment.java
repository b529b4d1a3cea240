/*
 * A list screen whose presenter, layout and click handling are chosen by the integer "type"
 * argument. onCreate reads the arguments and creates one presenter class for types 0, 2, 3, 4 and
 * 5. onCreateView builds and wires the views once. Refresh, reload and load-more all go to the
 * presenter's onLoadState, and the presenter answers through showData, showError or showEmpty. The
 * adapter reports clicks through onItemClick with an integer code, which opens details, marks
 * messages read, switches, unbinds or adds tenants, and likes, shares or deletes comments. The
 * static helpers give listener classes access to the presenter for search filtering and tenant
 * unbinding.
 */
package com.selmero.reader.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mine3.VerticalListAdapter;
import mine6.SwipeMenuDecoration;
import mine7.ExitDialog;

import com.selmero.reader.account.Account;
import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.dao.AccountPermissionManager;
import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.Tenant;
import com.selmero.reader.fetcher.Comment;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fetcher.MsgHandleFetcher;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.mine.presenter.BaseCommentFragment;
import com.selmero.reader.mine.presenter.BaseRecordPresenter;
import com.selmero.reader.mine.presenter.BookSignPresenter;
import com.selmero.reader.mine.presenter.CataloguePresenter;
import com.selmero.reader.mine.presenter.CommentDeleteListener;
import com.selmero.reader.mine.presenter.CommentPresenter;
import com.selmero.reader.mine.presenter.MsgListPresenter;
import com.selmero.reader.mine.presenter.ReaderRecordPresenter;
import com.selmero.reader.mine.presenter.PresenterJsonParser;
import com.selmero.reader.mine.presenter.RemoveTenantListener;
import com.selmero.reader.mine.presenter.UserTenantPresenter;
import com.selmero.reader.model.bean.MsgInfo;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.ui.dialog.CenterCommentDialog;
import com.selmero.reader.ui.dialog.ShareOrMoreDialog;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.ui.widget.EmptyViewGroup;
import com.selmero.reader.ui.widget.LinearLayoutManager;
import com.selmero.reader.ui.widget.SuperRecycleView;
import com.selmero.reader.ui.widget.SwipeRefreshLayout;
import com.selmero.reader.util.DefaultThemeColorUtil;
import com.selmero.reader.util.Logger;
import com.selmero.reader.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 公用列表fragment
 */
public class VerticalListFragment extends BaseCommentFragment<BaseRecordPresenter>
        implements EmptyViewGroup.OnReloadListener,
        SuperRecycleView.LoadMoreListener,
        OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Read from the arguments in onCreate, and 0 when there are none. It selects the presenter in
     * onCreate and the layout manager, decoration and tenant-page widgets in onCreateView, and it
     * is passed to the adapter.
     */
    public int type;
    /**
     * With type 4, the value "0" selects CataloguePresenter and any other value selects
     * BookSignPresenter. It is also passed to the adapter and logged in showData.
     */
    public String channel;
    /**
     * Cached so that onCreateView inflates and wires the layout only on its first call; later
     * calls return the same view tree.
     */
    public View rootView;
    public SwipeRefreshLayout refreshLayout;
    public SuperRecycleView recyclerView;
    public EmptyViewGroup emptyView;
    public VerticalListAdapter adapter;
    public FrameLayout searchRoot;
    /**
     * Filled from the arguments only when type is 3 or 4, like the other sign fields and freeNum
     * and isFree. For other types they keep null, 0 or false.
     */
    public String signAuthor;
    public String signBookId;
    public String signCover;
    public String signName;
    public String signVersion;
    public int signSource;
    public int signWordCount;
    public long signId;
    public int freeNum;
    public boolean isFree;
    public String signType;

    //搜索框输入法动作回调
    public static void onSearchEditorAction(VerticalListFragment fragment, EditText etSearch, int actionId) {
        // 3 is the value of EditorInfo.IME_ACTION_SEARCH. Any other editor action is ignored, so
        // the list is filtered only when the keyboard's search key is used.
        if (actionId == 3) {//IME_ACTION_SEARCH
            //触发 列表接口刷新
            fragment.mPresenter.filterTenants(etSearch.getText().toString().trim());
            // "input_method" is Context.INPUT_METHOD_SERVICE. The keyboard is closed and the
            // cursor hidden only after the filter request has been issued.
            InputMethodManager imm = (InputMethodManager) fragment.getContext().getSystemService("input_method");
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            etSearch.setCursorVisible(false);
        }
    }

    //解绑机构请求
    public static void unbindTenant(VerticalListFragment fragment, Tenant tenant) {
        BaseRecordPresenter presenter = fragment.mPresenter;
        ((VerticalListFragment) presenter.getView()).showProgressDialog(null);
        HashMap<String, String> map = new HashMap<>();
        // The server expects the tenant id as a string form parameter; the response is parsed with
        // request code 4 and handled by RemoveTenantListener.
        map.put("tenantId", String.valueOf(tenant.getTenantId()));
        // The unbind is a form POST to the base path plus the unbind route. RemoveTenantListener
        // gets both the presenter and the tenant, so the response can be tied to the row that was
        // unbound.
        new Fetcher.Build().setParams(map).setOnFetchListener(new RemoveTenantListener(presenter, tenant))
                .build(new PresenterJsonParser(presenter, 4))
                .fetch_Post(UrlManager.getBasePath() + "/api/front/auth/unbind/tenant");
    }

    /**
     * Returns the fragment's presenter typed as the generic FragmentPresenter, for callers outside
     * this class.
     */
    public static FragmentPresenter presenterOf(VerticalListFragment fragment) {
        return fragment.mPresenter;
    }

    //回调处理
    public final void showData(List<?> data, boolean isNews) {
        // showData, showError and showEmpty all stop the refresh spinner first, so a
        // pull-to-refresh ends whatever the result.
        refreshLayout.setRefreshing(false);
        Logger.E("请求成功添加数据", "mchannl=" + channel + ",,数据长度=" + data.size());
        // The three result methods pass codes 0, -1 and -2 to the empty view. Only showData shows
        // the recycler; the other two hide it.
        emptyView.handleEmptyView(0, null);
        Util.showViews(recyclerView);
        // A first-page load replaces the list; later pages are appended
        // to the existing list, which must then be a mutable list.
        if (isNews) {
            // The list reference is stored as is. An appended page later calls addAll on this same
            // object.
            adapter.items = data;
        } else {
            this.adapter.items.addAll(data);
        }
        // The same call is reused in message clicks after an item is marked read.
        recyclerView.notifyMoreFinish(true);
    }

    /***
     * 显示错误布局
     */
    public final void showError() {
        refreshLayout.setRefreshing(false);
        Util.hideViews(recyclerView);
        emptyView.handleEmptyView(-1, "网络错误");
    }

    /***
     * 显示空数据布局
     */
    public final void showEmpty() {
        refreshLayout.setRefreshing(false);
        Util.hideViews(recyclerView);
        emptyView.handleEmptyView(-2, "暂无数据");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code 888 with result 112 reloads page 1. onFragmentResult applies the
        // same check, so either result path refreshes the list.
        if (requestCode == 888 && resultCode == 112) {
            mPresenter.onLoadState(1);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays 0 and channel stays null, so ReaderRecordPresenter is
        // created.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            channel = bundle.getString("channel");
            if (type == 3 || type == 4) {
                signType = bundle.getString("sign_type");
                signAuthor = bundle.getString("sign_author");
                signBookId = bundle.getString("sign_bookId");
                signCover = bundle.getString("sign_cove");
                signName = bundle.getString("sign_name");
                signVersion = bundle.getString("sign_version");
                signSource = bundle.getInt("sign_source");
                signWordCount = bundle.getInt("sign_word_count");
                signId = bundle.getLong("sign_id");
                freeNum = bundle.getInt("free_num");
                // When "isFree" is absent, the default true is used rather than false.
                isFree = bundle.getBoolean("isFree", true);
            }
        }
        //初始化presenter
        BaseRecordPresenter presenter = null;
        // Type 4 uses CataloguePresenter only for channel "0" and otherwise shares the sign
        // presenter with type 3.
        if (type == 0) {
            presenter = new ReaderRecordPresenter(this);
        } else if (type == 2) {
            presenter = new MsgListPresenter(this);
        } else if (type == 3) {
            presenter = new BookSignPresenter(this);
        } else if (type == 4) {
            presenter = "0".equals(channel) ? new CataloguePresenter(this) : new BookSignPresenter(this);
        } else if (type == 5) {//切换组织
            presenter = new UserTenantPresenter(this);
        }
        // For type 1 or any value outside 0 and 2 to 5, no branch matches and null is passed here.
        setPresenter(presenter);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated without the container as parent; the fragment framework attaches the
            // returned view.
            rootView = inflater.inflate(R.layout.vertical_list_layout, null, false);
            refreshLayout = rootView.findViewById(R.id.sr_view);
            recyclerView = rootView.findViewById(R.id.recycler_View);
            emptyView = rootView.findViewById(R.id.empty_view);
            RecyclerView.ItemDecoration decoration = null;
            RecyclerView.LayoutManager manager = null;
            TextView addOrgView = null;

            // On devices where isIReader or isRealPad is true, types 0 and 2 get a two-argument
            // LinearLayoutManager plus SpacingDecoration with 7.5dp spacing and 12dp margin.
            // Elsewhere they keep the default manager and get a 12dp TopOffsetDecoration.
            if (type == 0 || type == 2) {
                if (PluginRely.isIReader() || PluginRely.isRealPad()) {
                    int space = getResources().getDimensionPixelSize(R.dimen.dp_7_5);
                    int margin = getResources().getDimensionPixelSize(R.dimen.dp_12);
                    manager = new LinearLayoutManager(getContext(), 2);
                    decoration = new SpacingDecoration(space, margin);
                } else {
                    decoration = new TopOffsetDecoration(getResources().getDimensionPixelSize(R.dimen.dp_12));
                }
            }

            // Type 5 is the tenant page. The title bar's back action uses TenantPageClickListener
            // code 0, and the "新增机构" footer uses code 1. Its decoration replaces any chosen above,
            // with a 12dp top margin.
            if (type == 5) {
                TitleBar titleBar = rootView.findViewById(R.id.public_title);
                titleBar.setVisibility(View.VISIBLE);
                titleBar.setImmersive(true);
                titleBar.setNavigationIconDefault();
                titleBar.setTitleCenter("切换组织");
                titleBar.setNavigationOnClickListener(new TenantPageClickListener(this, 0));
                rootView.setBackgroundResource(R.color.app_theme2_color);
                decoration = new TopMarginDecoration(Util.dipToPixel2(12));
                addOrgView = new TextView(getContext());
                addOrgView.setText("新增机构");
                addOrgView.setTextSize(16);
                addOrgView.setTextColor(getResources().getColor(R.color.text_one_level_color));
                addOrgView.setBackgroundResource(R.mipmap.tenant_bg);
                addOrgView.setGravity(Gravity.CENTER);
                int height = getResources().getDimensionPixelSize(R.dimen.dp_64);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                addOrgView.setLayoutParams(params);
                addOrgView.setOnClickListener(new TenantPageClickListener(this, 1));
                // The swipe menu is attached only when isPhone is true.
                if (PluginRely.isPhone()) {
                    //将侧滑菜单绑定到列表
                    SwipeMenuDecoration swipeMenuDecoration = new SwipeMenuDecoration();
                    SuperRecycleView target = recyclerView;
                    RecyclerView attached = swipeMenuDecoration.recyclerView;
                    // Attaching is skipped if the decoration already points at this list.
                    // Otherwise the decoration, touch listener and child-attach listener are
                    // removed from any previous list before being added to the new one, with the
                    // touch slop taken from the new list's context.
                    if (attached != target) {
                        RecyclerView.OnItemTouchListener touchListener = swipeMenuDecoration.touchListener;
                        if (attached != null) {
                            attached.removeItemDecoration(swipeMenuDecoration);
                            swipeMenuDecoration.recyclerView.removeOnItemTouchListener(touchListener);
                            swipeMenuDecoration.recyclerView.removeOnChildAttachStateChangeListener(swipeMenuDecoration);
                        }
                        swipeMenuDecoration.recyclerView = target;
                        if (target != null) {
                            swipeMenuDecoration.touchSlop = ViewConfiguration.get(target.getContext()).getScaledTouchSlop();
                            swipeMenuDecoration.recyclerView.addItemDecoration(swipeMenuDecoration);
                            swipeMenuDecoration.recyclerView.addOnItemTouchListener(touchListener);
                            swipeMenuDecoration.recyclerView.addOnChildAttachStateChangeListener(swipeMenuDecoration);
                        }
                    }
                }

                // The search box and clear button are wired only on the tenant page. The
                // editor-action listener leads to onSearchEditorAction.
                searchRoot = rootView.findViewById(R.id.search_root);
                EditText etSearch = rootView.findViewById(R.id.search_search_bg);
                RelativeLayout rlClearText = rootView.findViewById(R.id.search_search_clear);
                etSearch.setOnTouchListener(new SearchTouchListener(etSearch));
                etSearch.addTextChangedListener(new SearchTextWatcher(this, etSearch, rlClearText));
                etSearch.setOnEditorActionListener(new SearchActionListener(this, etSearch));
                rlClearText.setOnClickListener(new ClearTextClickListener(etSearch, 1));
            }

            // Types without a manager chosen above get the plain single-argument
            // LinearLayoutManager.
            if (manager == null) {
                manager = new LinearLayoutManager(getContext());
            }
            // Types 3 and 4 choose no decoration, so nothing is added for them.
            if (decoration != null) {
                recyclerView.addItemDecoration(decoration);
            }
            refreshLayout.setOnRefreshListener(this);
            emptyView.setOnReloadListener(this);
            recyclerView.setLayoutManager(manager);
            // Only type 5 creates this view, so only the tenant page has a footer.
            if (addOrgView != null) {
                recyclerView.addFooterView(addOrgView);
            }
            recyclerView.setLoadMoreListener(this);
            // The fragment is handed to the adapter in the constructor and also as holderFragment.
            // The adapter receives type and channel so it can pick row layouts.
            adapter = new VerticalListAdapter(this, type, channel);
            adapter.holderFragment = this;
            recyclerView.setAdapter(adapter);
        }
        return rootView;
    }

    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 888 && resultCode == 112) {
            mPresenter.onLoadState(1);
        }
    }

    @Override
    public final void onItemClick(View v, int code, Object obj) {
        // Codes come from the adapter's rows. Cases 1, 2, 3 and 6 return silently when obj is not
        // the expected class.
        switch (code) {
            case 1:
                if (!(obj instanceof UserReaderInfo)) return;
                UserReaderInfo bookInfo = (UserReaderInfo) obj;
                PluginRely.openBookDetail(bookInfo.getBookId(), bookInfo.getBookVersion(), bookInfo.getBookName(),
                        bookInfo.getBookType());
                break;
            case 2://消息点击
                if (!(obj instanceof MsgInfo)) return;
                MsgInfo msgInfo = (MsgInfo) obj;
                // Only ext_type 1 opens a page. Every clicked message is still marked read locally
                // and on the server.
                if (msgInfo.getExt_type() == 1) {
                    PluginRely.jump(msgInfo.getTitle(), 101, String.valueOf(msgInfo.getMsgId()));
                }
                msgInfo.setRead(true);
                ((VerticalListFragment) mPresenter.getView()).recyclerView.notifyMoreFinish(true);
                // The server call takes a list of ids; here it holds only the clicked message, and
                // no callback is passed.
                ArrayList<Long> ids = new ArrayList<>();
                ids.add(Long.valueOf(msgInfo.getId()));
                MsgHandleFetcher.readMsg(msgInfo.getExt_type(), ids, null);
                break;
            case 3://打开个人主页
                if (!(obj instanceof UserReaderInfo)) return;
                // A URL is built for the user home fragment and opened through the presenter, with
                // the clicked reader info and type 1 in the bundle.
                String url = PluginUrlBuilder.buildUrl("meta_mine", new StringBuilder(), "/UserHomeFragment");
                Bundle homeBundle = new Bundle();
                homeBundle.putInt("type", 1);
                homeBundle.putParcelable("data", (UserReaderInfo) obj);
                mPresenter.startUrl(url, homeBundle);
                break;
            case 4:
                mPresenter.onItemClick(obj);
                break;
            case 5:
                break;
            case 6://切换组织
                // The switch permission is checked before anything about the tenant, so an account
                // without it gets the toast even when it taps its current tenant.
                if (AccountPermissionManager.getInstance().hide("meta_mine/switchTenant", false)) {
                    PluginRely.showToast("此机构禁止切换到其他机构！");
                    return;
                }
                if (obj instanceof Tenant) {
                    Tenant tenant = (Tenant) obj;
                    // Tapping the tenant already in use does nothing.
                    if (tenant.getTenantId() == UserDataManager.getInstance().getCurrentUser().getTenantId()) {
                        return;
                    }
                    // Expired tenants need confirmation; TenantExpiredDialogListener with code 2
                    // carries on with the switch. Tenants that have not expired switch at once,
                    // behind a progress dialog.
                    if (tenant.getExpired()) {
                        new CenterCommentDialog(getContext())
                                .setTitle("到期提醒")
                                .setContent(tenant.getName() + "已到期，部分权益将无法享受")
                                .setLeft("取消")
                                .setRight("确认切换")
                                .setOnDialogClickListener(new TenantExpiredDialogListener(this, tenant, 2)).show();
                        return;
                    }
                    showProgressDialog(null);
                    Account.getInstance().switchTenant(tenant, new VerticalListFetchListener(this));
                }
                break;
            case 7://解绑组织
                if (obj instanceof Tenant) {
                    Tenant tenant = (Tenant) obj;
                    // Checks run in order: unbinding must be allowed, the tenant must not be the
                    // current one, and then the user confirms in an ExitDialog whose listener uses
                    // code 3.
                    if (!tenant.isUnBind()) {
                        PluginRely.showToast(tenant.getName()+"不允许解绑！");
                        return;
                    }
                    if (tenant.getTenantId() == UserDataManager.getInstance().getCurrentUser().getTenantId()){
                        PluginRely.showToast("当前使用机构不可解绑！");
                        return;
                    }
                    ExitDialog dialog = new ExitDialog(getContext(), new ItemClickListener(this, tenant, 3));
                    dialog.titleView.setText("解绑机构");
                    dialog.messageView.setText("解绑后,列表将移除此机构且账号与机构解除绑定关系");
                    dialog.submitView.setText("确认解绑");
                    dialog.show();
                }
                break;
            case 8://点击组织
                // Unlike cases 6, 7 and 9, obj is cast without a type check, so the adapter must
                // send a Tenant with this code. A userGroupEnabled value of 3 means the group is
                // enabled.
                boolean isEnabledGroup = ((Tenant) obj).getUserGroupEnabled() == 3;
                mPresenter.openTenantGroup(isEnabledGroup);
                break;
            case 9:
                if (obj instanceof Tenant) {
                    Tenant tenant = (Tenant) obj;
                    // The clicked view is passed to UnbindDialogListener along with the tenant.
                    new CenterCommentDialog(getContext())
                            .setTitle("解绑")
                            .setContent("是否解绑" + tenant.getName())
                            .setLeft("取消")
                            .setRight("解绑")
                            .setOnDialogClickListener(new UnbindDialogListener(this, v, tenant)).show();
                }
                break;
            case 110: {//打开点评详情
                // Cases 110 to 112 expect obj to be a UserReaderInfo and the view tag to hold the
                // row position as an Integer. Here the note and position are stored on the
                // presenter, which must be a CommentPresenter for the cast below to work.
                UserReaderInfo info = (UserReaderInfo) obj;
                int position = (Integer) v.getTag();
                mPresenter.readerInfo = info;
                mPresenter.selectedPosition = position;
                ((CommentPresenter) mPresenter).openCommentDetail(info.getNoteId());
                break;
            }
            case 111: {//点赞 取消点赞
                UserReaderInfo info = (UserReaderInfo) obj;
                long noteId = info.getNoteId();
                // The request asks for the opposite of the current like state; CommentDeleteListener
                // gets the position so it can update that row.
                boolean like = !info.isLike();
                int position = (Integer) v.getTag();
                ((BaseCommentFragment) mPresenter.getView()).showProgressDialog(null);
                Comment.likeStar(noteId, 0L, 1, like,
                        new CommentDeleteListener(mPresenter, noteId, like, position));
                break;
            }
            case 112://删除点评
                // The delete request is given the note id and the row position taken from the view
                // tag.
                mPresenter.deleteComment(((UserReaderInfo) obj).getNoteId(), (Integer) v.getTag());
                break;
            case 113: //新增机构; a review row's share button sends 113 too
                // Share buttons on review rows also send 113, so a UserReaderInfo opens the share
                // dialog and returns before the tenant-adding logic.
                if (obj instanceof UserReaderInfo) {
                    UserReaderInfo readerShare = (UserReaderInfo) obj;
                    new ShareOrMoreDialog(getContext(), readerShare.toDetail())
                            .setOnThemeListener(new DefaultThemeColorUtil(getResources()))
                            .showInfo(readerShare.toChapterSign())
                            .showShare(new int[]{0, 1, 2})
                            .show();
                    return;
                }
                // Adding is refused while the tenant list is missing or empty.
                if (adapter == null || adapter.items == null ||
                        adapter.items.size() == 0) {
                    PluginRely.showToast("未查询机构列表");
                    return;
                }
                // A current user whose phone equals this fixed value skips both the bind
                // permission and the count limit.
                boolean isSpecialAccount = "10000000000".equals(UserDataManager.getInstance().getCurrentUser().getPhone());
                boolean isAdd = false;
                if (!isSpecialAccount) {
                    if (AccountPermissionManager.getInstance().hide("meta_mine/bindTenant", false)) {
                        PluginRely.showToast("此机构不允许绑定其他机构！");
                    } else {
                        int maxTenant = 0;
                        Bundle bundle = getArguments();
                        if (bundle != null) {
                            maxTenant = bundle.getInt("maxNum", 0);
                        }
                        // A maxNum of 0, or no maxNum at all, means no limit. For example, with
                        // maxNum 3, two bound tenants allow adding, while three show the toast.
                        if (maxTenant != 0) {
                            // 存在限定绑定数量
                            if (adapter.items.size() < maxTenant) {
                                isAdd = true;
                            }
                            else {
                                PluginRely.showToast("最多绑定" + maxTenant + "家机构,先解绑后再新增");
                            }
                        } else {
                            isAdd = true;
                        }
                    }
                }
                else {
                    isAdd = true;
                }
                if (!isAdd) {
                    return;
                }
                // Reached only when isAdd was set, meaning no toast was shown.
                mPresenter.openSettings();
                break;
        }
    }

    //点击加载更多
    @Override
    public final void onLoadMore() {
        // Requests the page after the presenter's current state; for example, initialState 2 asks
        // for 3. Refresh and reload always ask for 1.
        mPresenter.onLoadState(mPresenter.initialState + 1);
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh and the empty view's reload button share this same page-1 reload.
        onReload();
    }

    //重新加载数据
    @Override
    public final void onReload() {
        mPresenter.onLoadState(1);
    }
}
