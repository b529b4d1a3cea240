/*
 * Shows a tabbed pager whose layout and title-bar menu depend on the integer "type" argument, with
 * the "index" argument choosing the starting tab. onCreateView builds the view only once, then
 * setupTitleBar and setupViewPager configure it for the type, feeding the presenter's page list
 * into a ChannelPageAdapter. For type 6, a download listener registered in onCreate delivers
 * message 13 to handleMessage, which passes progress to the adapter, and a text menu toggles the
 * adapter's edit mode. For type 2, an image menu opens a MenuPopupWindow whose picks come back
 * through onActionClick and are passed to the presenter.
 */
package com.selmero.reader.mine.fragment;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.callback.OnActionClickListener;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.presenter.VpListPresenter;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.ui.tb_pager.TbViewPager;
import com.selmero.reader.ui.titlebar.Menu;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.util.Util;

import mine1.ChannelPageAdapter;

import mine6.MenuPopupWindow;

/**
 * @describe 通用组合
 */
public class VpListFragment extends BaseFragment<VpListPresenter> implements OnActionClickListener {
    /**
     * Picks layout and menus; read from the "type" argument with default 0, and a value outside 0
     * to 6 gets the default branch, which changes nothing.
     */
    public int type;
    /**
     * Starting page passed to setCurrentItem; read from the "index" argument, default 0.
     */
    public int index = 0;
    public View rootView;
    private TitleBar titleBar;
    private TbViewPager viewPager;
    public ChannelPageAdapter adapter;
    /**
     * Created on the first tap of the image menu and reused afterwards.
     */
    private MenuPopupWindow listHelper;   //列表管理器
    /**
     * Only assigned by addEditMenu, so it stays null unless type is 6.
     */
    public TextView menuText; //标题编辑，取消
    public PopupWindow popupWindow;

    public VpListFragment() {
        // The presenter is attached in the constructor so that its title and pages are ready when
        // onCreateView reads them.
        this.setPresenter(new VpListPresenter(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // type and index are read before super.onCreate, so they are already set while the base
        // class runs.
        Bundle arguments = getArguments();
        if (null != arguments) {
            this.type = arguments.getInt("type", 0);
            this.index = arguments.getInt("index", 0);
        }
        super.onCreate(savedInstanceState);
        if (type == 6) {
            // Only type 6 registers; events go to this fragment's handler and arrive in
            // handleMessage as message 13.
            PluginRely.registerDownloadListener(getHandler());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The cached rootView is returned as is, so the setup below runs once per fragment
        // instance even if the view is requested again.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.plugin_mine_fragment_vp_list, null);
            titleBar = rootView.findViewById(R.id.tb_list);
            viewPager = rootView.findViewById(R.id.vp_list);
            // viewPager must be found first because setupTitleBar pads it and changes its tab
            // margins, and setupTitleBar must run before setupViewPager because the type 6 page
            // listener uses menuText, which addEditMenu creates.
            setupTitleBar();
            setupViewPager();
        }
        return rootView;
    }

    private void setupTitleBar() {
        titleBar.setNavigationIconDefault();
        // The centered title is set only when the presenter supplies a non-empty one.
        if (!TextUtils.isEmpty(mPresenter.title)) {
            titleBar.setTitleCenter(mPresenter.title);
        }
        titleBar.setNavigationOnClickListener(this::onBackClick);
        titleBar.setImmersive(true);

        // 按页面类型设置菜单和布局
        int statusHeight = getIsImmersive() ? Util.getStatusBarHeight() : 0;
        // statusHeight is 0 when not immersive, so the top padding then adds nothing. Types 0, 2,
        // 3, 4, 5 and 6 pad the pager by the status bar height and inset the tab strip 60dp on
        // each side; type 2 also adds the image menu and type 6 the edit menu. Type 1 instead
        // places the pager below the title bar.
        switch (type) {
            case 0:
            case 3:
            case 4:
            case 5:
                viewPager.setPadding(0, statusHeight, 0, 0);

                RelativeLayout.LayoutParams tabLayoutParams =
                        (RelativeLayout.LayoutParams) viewPager.getTabLayout().getLayoutParams();
                tabLayoutParams.leftMargin = Util.dipToPixel2(60);
                tabLayoutParams.rightMargin = Util.dipToPixel2(60);
                break;
            case 2:
                addImageMenu();
                viewPager.setPadding(0, statusHeight, 0, 0);

                RelativeLayout.LayoutParams tabLayoutParams_MSG =
                        (RelativeLayout.LayoutParams) viewPager.getTabLayout().getLayoutParams();
                tabLayoutParams_MSG.leftMargin = Util.dipToPixel2(60);
                tabLayoutParams_MSG.rightMargin = Util.dipToPixel2(60);
                break;
            case 6:
                addEditMenu();
                // The title bar's background is removed and the root gets the default book
                // background color.
                titleBar.setBackground(null);
                rootView.setBackgroundColor(getResources().getColor(R.color.book_bg_default));

                viewPager.setPadding(0, statusHeight, 0, 0);

                RelativeLayout.LayoutParams tabLayoutParams_subscribe =
                        (RelativeLayout.LayoutParams) viewPager.getTabLayout().getLayoutParams();
                tabLayoutParams_subscribe.leftMargin = Util.dipToPixel2(60);
                tabLayoutParams_subscribe.rightMargin = Util.dipToPixel2(60);
                break;
            case 1:
                RelativeLayout.LayoutParams viewPagerParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                viewPagerParams.addRule(RelativeLayout.BELOW, R.id.tb_list);
                break;
            default:
                break;
        }
    }

    private void setupViewPager() {
        ((GradientDrawable) viewPager.getTabLayout().getTabSelectedIndicator()).setColor(getResources().getColor(R.color.colorPrimary));
        // The adapter receives the presenter's pages list directly, along with the type and this
        // fragment.
        adapter = new ChannelPageAdapter(type, this, mPresenter.pages);
        viewPager.getViewPager().setAdapter(adapter);
        // The starting page is the "index" argument; the page list must already be filled before
        // the adapter is set.
        viewPager.getViewPager().setCurrentItem(index);
        //对收藏中编辑和取消菜单进行处理
        if (type == 6) {
            viewPager.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The edit menu shows only on page 0 and hides on any other page, since edit
                    // mode applies to the first page.
                    menuText.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    private void addImageMenu() {
        titleBar.addMenu(new Menu<ImageView>() {
            @Override
            public ImageView getMenuView() {
                // A new ImageView is built each time the title bar asks for the menu view.
                ImageView mMenuImg = new ImageView(rootView.getContext());
                Drawable drawable = rootView.getResources().getDrawable(R.drawable.plugin_mine_icon_manage);
                mMenuImg.setImageDrawable(drawable);
                mMenuImg.setOnClickListener(v -> showManageMenu(mMenuImg, v));
                TitleBar.LayoutParams params = new TitleBar.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.leftMargin = Util.dipToPixel2(20);
                params.rightMargin = Util.dipToPixel2(20);
                mMenuImg.setLayoutParams(params);
                return mMenuImg;
            }

            private void showManageMenu(ImageView mMenuImg, View v) {
                if (null == listHelper) {
                    listHelper = new MenuPopupWindow();
                }
                // Passing this fragment as the listener routes menu picks back to onActionClick.
                listHelper.showMenu(mMenuImg, VpListFragment.this);
            }
        });
    }

    private void addEditMenu() {
        titleBar.addMenu(new Menu<TextView>() {
            @Override
            public TextView getMenuView() {
                int padding = getResources().getDimensionPixelSize(R.dimen.book_default_padding);
                // Stored in the field so the page listener and onEditClick can change its
                // visibility and label later.
                menuText = new TextView(getContext());
                menuText.setText("编辑");
                menuText.setTextSize(14f);
                menuText.setGravity(Gravity.CENTER);
                menuText.setTextColor(getResources().getColor(R.color.colorPrimary));
                menuText.setPadding(padding, 0, padding, 0);
                TitleBar.LayoutParams params = new TitleBar.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                menuText.setLayoutParams(params);
                menuText.setOnClickListener(v -> onEditClick(v));
                return menuText;
            }

            // A tap toggles edit mode on the first page: the label reads "编辑" when edit mode is
            // off (or there is nothing to edit), otherwise "取消".
            private void onEditClick(View v) {
                boolean editModeOff = adapter.toggleEditMode();
                if (editModeOff) {
                    menuText.setText("编辑");
                } else {
                    menuText.setText("取消");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only type 6 registered a listener in onCreate, so only it releases the listener.
        if (type == 6) {
            PluginRely.unregisterDownloadListener();
        }
        super.onDestroy();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Returns the pager's current page, or 0 when the inner ViewPager is null.
     */
    public int getCurrentItem2() {
        if (null != viewPager.getViewPager()) {
            return viewPager.getViewPager().getCurrentItem();
        }
        return 0;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Message 13 expects msg.obj to be a JSONObject; getIntValue yields 0 for a missing
            // key. For example {"bookId":"b1","state":1,"curr":3,"max":10} becomes
            // dispatchUpdate("b1", 1, 3, 10).
            case 13:
                if (null != adapter) {
                    JSONObject json = (JSONObject) msg.obj;
                    String bookId = json.getString("bookId");
                    int state = json.getIntValue("state");
                    int currentChapter = json.getIntValue("curr");
                    int maxChapter = json.getIntValue("max");
                    // The object is emptied only after its values are copied into locals.
                    json.clear();
                    adapter.dispatchUpdate(bookId, state, currentChapter, maxChapter);
                    // Returning true consumes the message; when adapter is null it falls through
                    // to the base handler.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onActionClick(int position, View view, Object info) {
        switch (position) {
            // 1010 and 1011 come from the manage popup: each closes the popup, if one was created,
            // and then asks the presenter to mark messages read or delete the selected ones.
            case 1010:
                if (null != listHelper) {
                    listHelper.dismissMenu();
                }
                mPresenter.markMsgsRead();
                break;
            case 1011:
                if (null != listHelper) {
                    listHelper.dismissMenu();
                }
                mPresenter.deleteSelectedMsgs();
                break;
            default:
                break;
        }
    }
}
