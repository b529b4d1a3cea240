/*
 * Fills the ranking header from one UserRankingBillboardInfo. The layout depends on the fragment's
 * dataType: 0 shows reading time as hours and minutes, and 1 shows points in the minute slot. The
 * rank is shown only when the order is above zero. selectType only chooses the period word in the
 * empty-state tip. For any other dataType, only the user name is set.
 */
package com.selmero.reader.mine.fragment;

import com.selmero.reader.dao.bean.CommentUser;
import com.selmero.reader.mine.model.UserRankingBillboardInfo;
import com.selmero.reader.util.StringUtil;
import com.selmero.reader.util.Util;

public final class RankingBoardListener implements RankingBillboardFragment.ListCallback {

    public final RankingBillboardFragment fragment;

    public RankingBoardListener(RankingBillboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void showRanking(int selectType, UserRankingBillboardInfo info) {
        CommentUser author = info.getAuthor();
        // The author's nickname is passed through StringUtil.userName with 10 before display. A
        // null author would throw here.
        fragment.userNameText.setText(StringUtil.userName(10, author.getNickName()));
        int ranking = info.getOrder();
        if (fragment.dataType == 0) {
            int min = info.getReaderMinute();
            // Zero or negative minutes hide every number view and leave only the tip text.
            if (min <= 0) {
                Util.hideViews(fragment.readHourText, fragment.readHourUnitText, fragment.readMinText, fragment.readMinUnitText, fragment.rankingText);
                String str = "本月";
                // In this branch selectType 0 means the week and any other value means the month.
                if (selectType == 0) {
                    str = "本周";
                }
                fragment.tipsText.setText(str + "尚未开始阅读，暂无排名");
            } else {
                // All number views are shown first so that one branch's earlier hiding does not
                // carry over, and then the hour pair is hidden again when it is not needed.
                Util.showViews(fragment.readHourText, fragment.readHourUnitText, fragment.readMinText, fragment.readMinUnitText, fragment.rankingText);
                // For example, 135 minutes gives 2 hours and 15 minutes, and 45 minutes gives 0
                // hours, which hides the hour views.
                int hours = min / 60;
                int minute = min % 60;
                if (hours <= 0) {
                    Util.hideViews(fragment.readHourText, fragment.readHourUnitText);
                }
                // The hour text is set even when it is hidden, so it is never left holding a stale
                // value.
                fragment.readHourText.setText(String.valueOf(hours));
                fragment.readMinText.setText(String.valueOf(minute));
                if (ranking <= 0) {
                    Util.hideViews(fragment.rankingText);
                    fragment.tipsText.setText("暂未上榜");
                } else {
                    Util.showViews(fragment.rankingText);
                    fragment.rankingText.setText(String.valueOf(ranking));
                    fragment.tipsText.setText("名");
                }
            }
        }
        // This is a separate if rather than an else, but dataType can match only one of the two
        // branches.
        if (fragment.dataType == 1) {
            int score = info.getScore();
            if (score <= 0) {
                Util.hideViews(fragment.readHourText, fragment.readHourUnitText, fragment.readMinText, fragment.readMinUnitText, fragment.rankingText);
                String str2 = "本月";
                // Here selectType 0 means the month and any other value means the year, which
                // differs from the reading branch.
                if (selectType != 0) {
                    str2 = "本年";
                }
                fragment.tipsText.setText(str2 + "尚未获得积分，暂无排名");
                return;
            }
            Util.showViews(fragment.readHourText, fragment.readHourUnitText, fragment.readMinText, fragment.readMinUnitText, fragment.rankingText);
            // The minute views are reused for the score, and the hour pair is always hidden in
            // points mode.
            Util.hideViews(fragment.readHourText, fragment.readHourUnitText);
            fragment.readMinText.setText(String.valueOf(score));
            if (ranking <= 0) {
                // With no rank, the unit text carries the whole message and both the rank and tip
                // views are hidden.
                Util.hideViews(fragment.rankingText, fragment.tipsText);
                fragment.readMinUnitText.setText("积分 · 暂未上榜");
                return;
            }
            fragment.readMinUnitText.setText("积分 · 第");
            Util.showViews(fragment.rankingText);
            fragment.rankingText.setText(String.valueOf(ranking));
            fragment.tipsText.setText("名");
        }
    }
}
