/*
 * Shows the user's reading certificates. There is a tinted header with the avatar and nickname, a
 * reminder card, and a list whose floating title appears once the list is scrolled. onViewCreated
 * builds the views, colors and listeners. The reminder button posts a receive request for
 * unreceivedData's id through receiveCertificate. On success, that method refetches the
 * certificate list through the presenter's certificateFetcher.
 */
package com.selmero.reader.mine.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.User;
import com.selmero.reader.font.FontManager;
import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.UnreceivedDTO;
import com.selmero.reader.mine.presenter.CertificatePresenter;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.ui.widget.EmptyViewGroup;
import com.selmero.reader.ui.widget.LinearLayoutManager;
import com.selmero.reader.ui.widget.SuperRecycleView;
import com.selmero.reader.ui.widget.ThemeRelativeLayout;
import com.selmero.reader.util.Util;
import com.selmero.reader.util.ViewUtil;

import mine3.CertificateAdapter;

public class CertificateFragment extends BaseFragment<CertificatePresenter> {

    public static final int DEFAULT_VALUE = 0;
    public ThemeRelativeLayout themeLayout;
    public TitleBar titleBar;
    public ImageView headAvatar;
    public TextView certificateNum;
    public TextView headName;
    public TextView headDes;
    public RelativeLayout remindRoot;
    public TextView remindTitle;
    public TextView remindButton;
    public TextView remindContent;
    public SuperRecycleView recyclerView;
    public CertificateAdapter adapter;
    public LinearLayoutManager layoutManager;
    public EmptyViewGroup emptyView;
    public TextView listTitle;
    /**
     * Holds the certificate offered by the reminder card. The reminder button does nothing while
     * this is null.
     */
    public UnreceivedDTO unreceivedData;

    public CertificateFragment() {
        setPresenter(new CertificatePresenter(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        themeLayout = (ThemeRelativeLayout) inflater.inflate(R.layout.fragment_certificate_layout, container, false);
        // The top padding equals the status bar height, so the content starts below the status
        // bar.
        themeLayout.setPadding(0, Util.getStatusBarHeight(),0,0);
        return themeLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ImageView headBg = view.findViewById(R.id.certificateHeadBg);
        FrameLayout numRoot = view.findViewById(R.id.certificateNumRoot);
        certificateNum = view.findViewById(R.id.certificateNum);
        TextView numUnit = view.findViewById(R.id.certificateNumUnit);
        titleBar = view.findViewById(R.id.titleBar);
        headAvatar = view.findViewById(R.id.headAvatar);
        headName = view.findViewById(R.id.headName);
        headDes = view.findViewById(R.id.headDes);
        remindRoot = view.findViewById(R.id.remindRoot);
        ImageView remindIcon = view.findViewById(R.id.remindIcon);
        remindTitle = view.findViewById(R.id.remindTitle);
        remindButton = view.findViewById(R.id.remindButton);
        remindContent = view.findViewById(R.id.remindContent);
        listTitle = view.findViewById(R.id.listTitle);
        recyclerView = view.findViewById(R.id.recylerView);
        emptyView = view.findViewById(R.id.emptyView);

        titleBar.setNavigationIconDefault();
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        certificateNum.setTypeface(FontManager.getNumTypeface(getResources()));
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CertificateAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // The list starts in its loading state with the loading text until data arrives.
        emptyView.handleEmptyView(-3, "加载中...");
        remindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unreceivedData!=null){
                    JSONObject data = new JSONObject();
                    JSONArray array = new JSONArray();
                    // The request body has the form {"certIds":[id]}, holding only this single id.
                    array.add(unreceivedData.getId());
                    data.put("certIds", array);
                    receiveCertificate(data);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The floating list title is hidden when the list is empty (NO_POSITION) or when
                // the first item's top edge is still at or below the list's top. It is shown as
                // soon as the first item scrolls past the top or a later item is first.
                int index = layoutManager.findFirstVisibleItemPosition();
                if (index == RecyclerView.NO_POSITION) {
                    listTitle.setVisibility(View.GONE);
                    return;
                }
                if (index == 0) {
                    View topView = layoutManager.getChildAt(0);
                    boolean isTop = topView !=null && topView.getTop() >=0;
                    listTitle.setVisibility(isTop?View.GONE:View.VISIBLE);
                } else {
                    listTitle.setVisibility(View.VISIBLE);
                }
            }
        });

        // The header gradient runs from the theme color at factor 0.15, through 0.06, to
        // transparent. It spans the status bar height plus 300dp.
        int[] colors = new int[3];
        int colorRes = ContextCompat.getColor(getContext(), R.color.app_theme_select_color);
        colors[0] = ViewUtil.percentageAlphaColor(colorRes, 0.15f);
        colors[1] = ViewUtil.percentageAlphaColor(colorRes, 0.06f);
        colors[2] = Color.TRANSPARENT;
        themeLayout.setColors(colors);
        themeLayout.setThemeHeight(Util.getStatusBarHeight() + Util.dipToPixel2(300));

        int[] remindColors = new int[2];
        int buttonCorner = getResources().getDimensionPixelSize(R.dimen.dp_20);
        remindColors[0] = ContextCompat.getColor(getContext(), R.color.app_theme_select_color);
        // The reminder button's gradient runs left to right from the full theme color to that
        // color at factor 0.65, with dp_20 corners.
        remindColors[1] = ViewUtil.percentageAlphaColor(remindColors[0], 0.65f);
        remindButton.setBackground(ViewUtil.gradientThemeDrawable(GradientDrawable.Orientation.LEFT_RIGHT, buttonCorner, remindColors));
        remindRoot.setBackground(ViewUtil.normalDrawable(10F, ContextCompat.getColor(getContext(), R.color.app_theme2_color)));

        int[] listTitleColors = new int[2];
        // The list title's gradient starts from the theme color at factor 0.50 and fades to
        // transparent. It uses the same corner radius as the button.
        listTitleColors[0] = ViewUtil.percentageAlphaColor(remindColors[0], 0.50f);
        listTitleColors[1] = Color.TRANSPARENT;
        listTitle.setBackground(ViewUtil.gradientThemeDrawable(GradientDrawable.Orientation.LEFT_RIGHT, buttonCorner, listTitleColors));
        User userInfo = UserDataManager.getInstance().getCurrentUser();
        // With no current user, the avatar, name and description keep their layout defaults.
        if (userInfo!=null){
            GlideLoader.setCoverCircle(headAvatar, userInfo.getAvatar());
            headName.setText(userInfo.getNickName());
            headDes.setText("记录我的阅读成就");
        }
        // The base class's onViewCreated runs only after all views, listeners and colors are set
        // up.
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Posts the JSON body with default headers to the base path plus /api/front/cert/receive. On
     * success it toasts the server's message and refetches /api/front/cert/my, so the list and
     * reminder reflect the newly received certificate. On failure it only toasts the error text.
     */
    public void receiveCertificate(JSONObject object) {
        new Fetcher.Build().setDefHeadContent().setJsonParams(object.toJSONString()).setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<Boolean>>() {
            @Override
            public void showView(NetInfo<Boolean> content, boolean isChange) {
                PluginRely.showToast(content.getMsg());
                mPresenter.certificateFetcher.fetch(UrlManager.getBasePath() + "/api/front/cert/my");
            }

            @Override
            public void showError(int code, String contentError) {
                PluginRely.showToast(contentError);
            }
        }).build(new CertificateFetchCallback(this, 0)).fetch_Post(UrlManager.getBasePath()+"/api/front/cert/receive");
    }
}
