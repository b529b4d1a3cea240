/*
 * Shows a ranking board: a header with the user's name, reading hours and minutes and rank, over a
 * two-tab pager of CommonListFragment lists. dataType, read from the arguments in onCreate, picks
 * the title and tabs. A value of 1 gives month and year boards with the tips text hidden, and any
 * other value gives week and month reading boards. Each tab's list gets its own
 * RankingBillboardPresenter, all sharing pageCallback, which receives results through
 * ListCallback.
 */
package com.selmero.reader.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.selmero.reader.font.FontManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.UserRankingBillboardInfo;
import com.selmero.reader.mine.presenter.MinePresenter2;
import com.selmero.reader.mine.presenter.RankingBillboardPresenter;
import com.selmero.reader.model.bean.ChannelPage;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.ui.adapter.PageAdapter;
import com.selmero.reader.ui.drawable.SizeDrawable;
import com.selmero.reader.ui.fragment.common.CommonListFragment;
import com.selmero.reader.ui.tb_pager.TbViewPager;
import com.selmero.reader.ui.titlebar.TitleBar;

import java.util.ArrayList;

/**排行榜*/
public class RankingBillboardFragment extends BaseFragment<MinePresenter2> {

    public static final int DEFAULT_TYPE = 0;

    public int dataType = 0;

    public RankingBillboardFragment() {
        setPresenter(new MinePresenter2(this));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing arguments or a missing key both leave dataType at 0.
            dataType = getArguments().getInt("dataType", 0);
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //只需要布局文件
        return inflater.inflate(R.layout.fragment_ranking_billboard_layout, null);
    }

    /**
     * One listener shared by both tabs. Each presenter built in initFragment gets this same
     * instance.
     */
    public final RankingBoardListener pageCallback = new RankingBoardListener(this);

    public TitleBar titleBar;

    public TextView userNameText;
    public TextView readHourText;
    public TextView readHourUnitText;
    public TextView readMinText;
    public TextView readMinUnitText;
    public TextView rankingText;
    public TextView rankingUnitText;
    public TbViewPager viewPager;
    public TextView tipsText;

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //1.findById
        titleBar = findViewById(R.id.user_home_title_bar);
        userNameText = findViewById(R.id.holder3_user_name);
        readHourText = findViewById(R.id.holder3_user_read_hour);
        readHourUnitText = findViewById(R.id.holder3_user_read_hour_txt);
        readMinText = findViewById(R.id.holder3_user_read_min);
        readMinUnitText = findViewById(R.id.holder3_user_read_min_txt);
        rankingText = findViewById(R.id.holder3_user_ranking);
        rankingUnitText = findViewById(R.id.holder3_user_ranking_txt);
        viewPager = findViewById(R.id.view_tb_vp);
        tipsText = findViewById(R.id.tv_tips);

        if (PluginRely.isIReader()) {
            findViewById(R.id.ranking_bg).setVisibility(View.GONE);
            findViewById(R.id.ranking_line).setVisibility(View.VISIBLE);
        }

        //2.添加数据和绑定事件
        viewPager.getTabLayout().setTabMode(0);
        viewPager.getTabLayout().setTabGravity(2);

        ((SizeDrawable) viewPager.getTabLayout().getTabSelectedIndicator()).setColor(getResources().getColor(R.color.one_level_color));

        titleBar.setImmersive(true);
        titleBar.setNavigationIconDefault();
        titleBar.setNavigationOnClickListener(new MineClickListener(this, 15));

        if (dataType == 1) {
            tipsText.setVisibility(View.GONE);
            titleBar.setTitleCenter("排行榜");
            ArrayList<ChannelPage> pages = new ArrayList<>();
            // The third argument carries dataType into each page's type, which initFragment reads
            // to choose the pageTag.
            pages.add(new ChannelPage("月榜", "0", dataType));
            pages.add(new ChannelPage("年榜", "1", dataType));
            viewPager.getViewPager().setAdapter(new RankingPageAdapter(this, pages, pageCallback));
        } else {
            titleBar.setTitleCenter("阅读排行榜");
            ArrayList<ChannelPage> pages = new ArrayList<>();
            pages.add(new ChannelPage("周榜", "0", dataType));
            pages.add(new ChannelPage("月榜", "1", dataType));
            viewPager.getViewPager().setAdapter(new RankingPageAdapter(this, pages, pageCallback));
        }

        readHourText.setTypeface(FontManager.getNumTypeface(getResources()));
        readMinText.setTypeface(FontManager.getNumTypeface(getResources()));
        rankingText.setTypeface(FontManager.getNumTypeface(getResources()));

        // Only dataType 0 keeps the tips text in sync. The text is rewritten on page selection,
        // with position 0 naming this week and any other position this month, and nothing here
        // sets it for the first page shown.
        if (dataType == 0) {
            viewPager.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    tipsText.setText("数据统计周期为" + (position == 0 ? "本周" : "本月") + "至今日零点");
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Receives ranking data for the selected board type. RankingPageAdapter hands it to every
     * tab's presenter.
     */
    public interface ListCallback {
        void showRanking(int selectType, UserRankingBillboardInfo info);
    }

    public static final class RankingPageAdapter extends PageAdapter {
        /**
         * Typed as ListCallback while the constructor takes a RankingBoardListener, so that class
         * must implement ListCallback.
         */
        public final ListCallback callback;

        public RankingPageAdapter(RankingBillboardFragment fragment, ArrayList<ChannelPage> channelList, RankingBoardListener callback) {
            super(fragment, channelList);
            this.callback = callback;
        }

        @Override
        public final BaseFragment<?> initFragment(int position, Bundle extras) {
            CommonListFragment fragment = new CommonListFragment();
            RankingBillboardPresenter presenter = new RankingBillboardPresenter(fragment, callback);
            fragment.setPresenter(presenter);

            Bundle bundle = new Bundle();
            bundle.putBoolean("isShowTitle", false);
            bundle.putInt("index", position);
            bundle.putInt("dataType", getChannelList().get(position).type);
            // Traced: type 0 gives monthRanking at position 0 and weekRanking at 1. Any other type
            // gives monthRanking at 0 and yearRanking at 1.
            if (getChannelList().get(position).type == 0) {
                bundle.putString("pageTag", position == 0 ? "monthRanking" : "weekRanking");
            } else {
                bundle.putString("pageTag", position == 0 ? "monthRanking" : "yearRanking");
            }
            // Arguments are attached before the fragment is returned, so they are in place before
            // the pager adds it.
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
