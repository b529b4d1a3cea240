/*
 * Shows a profile-style page in one of two modes, chosen by the type argument. With TYPE_DEFAULT
 * it shows the current user's avatar, name and signature. It also formats reading time, like count
 * and follow count from the "user" parcelable and builds four counted tabs. With any other type it
 * shows a book from the "data" parcelable with three tabs. The view is built once and cached in
 * rootView, and finish() is called when the mode's parcelable is missing. openBook reads
 * readerInfo, so it only acts in book mode.
 */
package com.selmero.reader.mine.fragment;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.User;
import com.selmero.reader.font.FontManager;
import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.mine.presenter.OldUserHomePresenter;
import com.selmero.reader.mine.ui.view.NestedScrollView;
import com.selmero.reader.model.bean.ChannelPage;
import com.selmero.reader.model.bean.UserBusinessBean;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.ui.drawable.SizeDrawable;
import com.selmero.reader.ui.tb_pager.TbViewPager;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.ui.widget.XBookView;
import com.selmero.reader.util.Device;
import com.selmero.reader.util.Util;
import com.selmero.reader.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import mine3.UserHomePageAdapter;
import mine8.StyledTypefaceSpan;

/**
 * 用户主页
 */
public class UserHomeFragment extends BaseFragment<OldUserHomePresenter> implements View.OnClickListener {
    // 个人
    public static final int TYPE_DEFAULT = 0;

    public View rootView;

    public TitleBar titleBar;
    public RelativeLayout msgRoot;//消息根布局
    public TbViewPager viewPager;
    //个人
    public ImageView avatarView;
    public TextView userNameView;
    public TextView userSignView;
    public TextView timeView;
    public TextView zanView;
    public TextView followView;
    //书籍Item
    public XBookView coverView;
    public TextView bookNameView;
    public TextView bookTimeView;

    /**
     * Only one of these two is filled from arguments: businessBean when type is TYPE_DEFAULT,
     * readerInfo otherwise. The other one stays null.
     */
    public UserBusinessBean businessBean;//用户数据统计
    public UserReaderInfo readerInfo;//读者化数据统计
    public int type;

    public UserHomeFragment() {
        // The presenter is created with the fragment in the constructor, so presenterOf can return
        // it at any time.
        setPresenter(new OldUserHomePresenter(this));
    }

    @Override
    public boolean enableScrollRight() {
        // Overrides the base fragment's flag with false for this page.
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments leave type at 0. The page then runs in personal mode with a null
            // businessBean, and onCreateView finishes it.
            type = bundle.getInt("type", TYPE_DEFAULT);
            if (type == TYPE_DEFAULT) {
                businessBean = bundle.getParcelable("user");
            } else {
                readerInfo = bundle.getParcelable("data");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything below runs only on the first call. Later calls return the cached view
        // unchanged and rebind nothing.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_user_home2, null, false);
            View app_bar_view = rootView.findViewById(R.id.app_bar_view);
            ViewGroup.LayoutParams layoutParams = app_bar_view.getLayoutParams();
            // The top bar view is sized to exactly the status bar height.
            layoutParams.height = Util.getStatusBarHeight();

            // The header background fades from the theme colour at alpha 38 at the top to alpha 0
            // at the bottom.
            int statusColor1 = ViewUtil.alphaThemeColor(38);
            int statusColor2 = ViewUtil.alphaThemeColor(0);
            Drawable gradientDrawable = ViewUtil.gradientThemeDrawable(GradientDrawable.Orientation.TOP_BOTTOM, 0, new int[]{statusColor1, statusColor2});
            View headView = rootView.findViewById(R.id.head_bg_view);
            headView.setBackground(gradientDrawable);

            titleBar = rootView.findViewById(R.id.user_home_title_bar);
            NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
            scrollView.setType(type);

            titleBar.setNavigationIconDefault();
            titleBar.setNavigationOnClickListener(new UserHomeClickListener(this, 0));

            msgRoot = rootView.findViewById(R.id.user_msg_root);
            LinearLayout userHomeRoot = rootView.findViewById(R.id.user_home_root);
            // Only the current mode's views are looked up, so the other mode's view fields stay
            // null.
            if (type == TYPE_DEFAULT) {//个人
                titleBar.addMenu(new EditUserMenu(this));
                msgRoot.setVisibility(View.GONE);
                avatarView = rootView.findViewById(R.id.user_home_head_avatar);
                userNameView = rootView.findViewById(R.id.user_home_user_name);
                userSignView = rootView.findViewById(R.id.user_home_user_sign);
                timeView = rootView.findViewById(R.id.user_home_time);
                zanView = rootView.findViewById(R.id.user_home_zan);
                followView = rootView.findViewById(R.id.user_home_gz);
            } else {//书籍
                userHomeRoot.setVisibility(View.GONE);
                coverView = rootView.findViewById(R.id.book_cove);
                bookNameView = rootView.findViewById(R.id.book_name);
                bookTimeView = rootView.findViewById(R.id.book_time);
            }

            // msgRoot gets a click listener in both modes, even though personal mode has just
            // hidden it.
            msgRoot.setOnClickListener(new UserHomeClickListener(this, 1));

            viewPager = rootView.findViewById(R.id.channel_list_tp);
            // The pager gets the display height minus two title bar heights. For example, 2000 - 2
            // × 150 = 1700 px.
            int vpHeight = Device.DisplayHeight() - getResources().getDimensionPixelOffset(R.dimen.title_bar_height) * 2;
            viewPager.VpHeight(vpHeight);
            viewPager.getTabLayout().setTabGravity(2);
            viewPager.getTabLayout().setTabMode(0);

            // The cast assumes the tab layout's selected indicator is a SizeDrawable.
            SizeDrawable sizeDrawable = (SizeDrawable) viewPager.getTabLayout().getTabSelectedIndicator();
            sizeDrawable.setColor(getResources().getColor(R.color.text_selector_color));

            if (type == TYPE_DEFAULT) {
                User user = UserDataManager.getInstance().getCurrentUser();
                // With no current user, the profile views keep their layout contents, but the
                // stats below still need businessBean.
                if (user != null) {
                    String avatar = user.getAvatar();
                    GlideLoader.setCoverCircle(avatarView, avatar);

                    String nickName = user.getNickName();
                    // Empty nickname and signature fall back to fixed placeholder texts.
                    if (TextUtils.isEmpty(nickName)) {
                        nickName = "昵称";
                    }
                    userNameView.setText(nickName);

                    String desc = user.getUserDesc();
                    if (TextUtils.isEmpty(desc)) {
                        desc = "写下你的个性签名吧";
                    }
                    userSignView.setText(desc);
                }

                // Without stats the page closes itself and returns the partly bound view.
                if (businessBean == null) {
                    finish();
                    return rootView;
                }

                StringBuilder stringBuilder = new StringBuilder();
                int totalTime = businessBean.getTotalReadingTime();
                // Splits totalTime by 60. For example, 135 gives hour 2 and minute 15, producing
                // "2时15分"; 45 gives hour 0 and produces just "45分".
                int hour = totalTime / 60;
                int minute = totalTime % 60;
                if (hour > 0) {
                    stringBuilder.append(hour);
                    stringBuilder.append("时");
                }
                stringBuilder.append(minute);
                stringBuilder.append("分");
                SpannableStringBuilder text = new SpannableStringBuilder(stringBuilder.toString());
                // Only the digits get the number typeface and size 23. For "2时15分" the spans cover
                // 0..1 and 2..4; text.length() - 1 leaves the final unit character unstyled.
                if (hour > 0) {
                    String str = String.valueOf(hour);
                    text.setSpan(new StyledTypefaceSpan(FontManager.getNumTypeface(getResources())), 0, str.length(), 33);
                    text.setSpan(new AbsoluteSizeSpan(23, true), 0, str.length(), 33);
                    text.setSpan(new StyledTypefaceSpan(FontManager.getNumTypeface(getResources())), str.length() + 1, text.length() - 1, 33);
                    text.setSpan(new AbsoluteSizeSpan(23, true), str.length() + 1, text.length() - 1, 33);
                } else {
                    String str = String.valueOf(minute);
                    text.setSpan(new StyledTypefaceSpan(FontManager.getNumTypeface(getResources())), 0, str.length(), 33);
                    text.setSpan(new AbsoluteSizeSpan(23, true), 0, str.length(), 33);
                }
                // 时长
                timeView.setText(text);

                // stringBuilder is reused for every block, so each block clears it first.
                stringBuilder.delete(0, stringBuilder.length());
                stringBuilder.append(businessBean.getTotalLikedCount());
                stringBuilder.append("个");
                SpannableStringBuilder b = new SpannableStringBuilder(stringBuilder.toString());
                // length() - 1 styles everything but the trailing unit character. For example, 12
                // likes gives "12个" with spans over 0..2.
                b.setSpan(new StyledTypefaceSpan(FontManager.getNumTypeface(getResources())), 0, stringBuilder.length() - 1, 33);
                b.setSpan(new AbsoluteSizeSpan(23, true), 0, stringBuilder.length() - 1, 33);
                //点赞
                zanView.setText(b);

                stringBuilder.delete(0, stringBuilder.length());
                stringBuilder.append(businessBean.getFollowingCount());
                stringBuilder.append("人");
                SpannableStringBuilder c = new SpannableStringBuilder(stringBuilder.toString());
                c.setSpan(new StyledTypefaceSpan(FontManager.getNumTypeface(getResources())), 0, stringBuilder.length() - 1, 33);
                c.setSpan(new AbsoluteSizeSpan(23, true), 0, stringBuilder.length() - 1, 33);
                //关注
                followView.setText(c);

                // Each tab label is its title plus the count only when the count is positive. A
                // reading count of 0 gives "在读" and 5 gives "在读5". The second ChannelPage argument
                // is a fixed id for each tab.
                ArrayList<ChannelPage> channelPageList = new ArrayList<>();
                stringBuilder.delete(0, stringBuilder.length());
                stringBuilder.append("在读");
                int readingProgressCount = businessBean.getReadingProgressCount();
                if (readingProgressCount > 0) {
                    stringBuilder.append(readingProgressCount);
                }
                channelPageList.add(new ChannelPage(stringBuilder.toString(), "1"));

                stringBuilder.delete(0, stringBuilder.length());
                stringBuilder.append("读完");
                int readingFinishCount = businessBean.getReadingFinishCount();
                if (readingFinishCount > 0) {
                    stringBuilder.append(readingFinishCount);
                }
                channelPageList.add(new ChannelPage(stringBuilder.toString(), "2"));

                stringBuilder.delete(0, stringBuilder.length());
                stringBuilder.append("点评");
                int reviewCount = businessBean.getReviewCount();
                if (reviewCount > 0) {
                    stringBuilder.append(reviewCount);
                }
                channelPageList.add(new ChannelPage(stringBuilder.toString(), "3"));

                stringBuilder.delete(0, stringBuilder.length());
                stringBuilder.append("想法");
                int bookReviewCount = businessBean.getBookReviewCount();
                if (bookReviewCount > 0) {
                    stringBuilder.append(bookReviewCount);
                }
                channelPageList.add(new ChannelPage(stringBuilder.toString(), "4"));

                // Personal mode hands the adapter a null reader info along with its four tabs.
                viewPager.getViewPager().setAdapter(new UserHomePageAdapter(null, this, channelPageList));

            } else {//书籍
                // Book mode also finishes when readerInfo is absent.
                if (readerInfo == null) {
                    finish();
                    return rootView;
                }

                GlideLoader.setCover(coverView, readerInfo.getBookCoverUrl());
                bookNameView.setText(readerInfo.getBookName());

                int labelNumber = readerInfo.getLabelNumber();
                // Builds one summary line from the mark, scribe and label counts.
                String info = readerInfo.getMarkNumber() + "个想法 · " + readerInfo.getScribeNumber() + "条划线 · " + labelNumber + "个书签";
                bookTimeView.setText(info);

                ArrayList<ChannelPage> channelPageList = new ArrayList<>();
                channelPageList.add(new ChannelPage("划线", "6"));
                channelPageList.add(new ChannelPage("想法", "7"));
                channelPageList.add(new ChannelPage("书签", "8"));

                // The adapter gets readerInfo and three fixed tabs whose ids differ from the
                // personal ones.
                viewPager.getViewPager().setAdapter(new UserHomePageAdapter(readerInfo, this, channelPageList));
            }
        }
        return rootView;
    }

    /**
     * 开启书籍
     */
    public static void openBook(UserHomeFragment fragment) {
        // Does nothing unless readerInfo is set, which only book mode reads from arguments.
        // Otherwise it forwards the book's ids, metadata and start position fields to
        // PluginRely.openBook.
        UserReaderInfo readerInfo = fragment.readerInfo;
        if (readerInfo == null) {
            return;
        }
        PluginRely.openBook(readerInfo.getUserBookId().longValue(), readerInfo.getBookId(), readerInfo.getBookName(),
                readerInfo.getBookAuthors(), readerInfo.getBookType(), readerInfo.getBookVersion(), 0,
                readerInfo.getBookCoverUrl(), readerInfo.getWordCount(), readerInfo.isGratis(),
                readerInfo.getGratisChapter(), readerInfo.getChapterId(), readerInfo.getStartParagraph(),
                readerInfo.getStartIndex());
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns this fragment's presenter typed as the base FragmentPresenter.
     */
    public static FragmentPresenter presenterOf(UserHomeFragment fragment) {
        return fragment.mPresenter;
    }
}
