/*
 * Supplies the rows of a RecyclerView owned by a VerticalListFragment: reading records, comments,
 * weekly rankings, messages, highlights and notes, chapters, or library tenants. The constructor's
 * list type, combined with channelType, selects one view type for the whole list. Rankings are the
 * exception: their first row uses a different holder. onCreateViewHolder maps that number to a
 * layout and holder class, and onBindViewHolder casts items at the position to the model class
 * that holder needs. Holders receive holderFragment when they are created, so that field must be
 * set before the list first lays out.
 */
package mine3;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.Chapter_Sign;
import com.selmero.reader.dao.bean.CommentUser;
import com.selmero.reader.dao.bean.Tenant;
import com.selmero.reader.dao.bean.User;
import com.selmero.reader.font.FontManager;
import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R$color;
import com.selmero.reader.mine.R$drawable;
import com.selmero.reader.mine.R$id;
import com.selmero.reader.mine.R$layout;
import com.selmero.reader.mine.R$string;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.mine.model.BookSignInfo;
import com.selmero.reader.mine.model.UserRankingBillboardInfo;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.model.bean.Chapter;
import com.selmero.reader.model.bean.MsgInfo;
import com.selmero.reader.ui.widget.IconView;
import com.selmero.reader.util.DateUtil;
import com.selmero.reader.util.Util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import mine4.ChapterHolder;
import mine4.CommentHolder;
import mine4.EmptyHolder;
import mine4.MsgHolder;
import mine4.PlaceholderHolder;
import mine4.RankingHolder;
import mine4.ReaderInfoHolder;
import mine4.SignHolder;
import mine4.TenantClickListener;
import mine4.TenantHolder;
import mine4.TenantLongClickListener;
import mine4.TextListHolder;

public final class VerticalListAdapter extends RecyclerView.Adapter {
    /**
     * Handed to most holders and to the tenant listeners at creation. The constructor never sets
     * it, so it stays null until assigned from outside.
     */
    public VerticalListFragment holderFragment;
    /**
     * List kind. getItemViewType combines it with channelType to choose the holder view type.
     */
    public final int type;
    /**
     * Supplies the context for the inflater and the sign* book fields copied into each highlight
     * row.
     */
    public final VerticalListFragment fragment;
    /**
     * Channel string. It steers getItemViewType and is also passed to most holders at creation.
     */
    public final String channelType;
    public final LayoutInflater inflater;
    /**
     * Raw list of mixed models. Each entry must be the class the chosen holder casts to, or
     * binding throws ClassCastException.
     */
    public List items;

    public VerticalListAdapter(VerticalListFragment verticalListFragment, int i, String str) {
        this.type = i;
        this.fragment = verticalListFragment;
        this.channelType = str;
        this.inflater = LayoutInflater.from(verticalListFragment.getContext());
        this.items = new ArrayList<>();
    }

    /**
     * A null list reports zero rows instead of throwing.
     */
    public final int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    // Maps the list type and channel to the holder view type
    @Override
    public final int getItemViewType(int i) {
        // Worked mapping for type 0, decided by channel: "4" gives 5 (highlights), "3" gives 1
        // (comments), and anything else gives 0 (reading records).
        int listType = this.type;
        if (listType != 0) {
            if (listType != 1) {
                if (listType != 2) {
                    if (listType != 3) {
                        if (listType != 4) {
                            if (listType != 5) {
                                // Types outside 0 to 5 are returned unchanged. For example, 6
                                // yields the chapter holder, and 9 yields the blank placeholder.
                                return listType;
                            }
                            return 7;
                        }
                        // Type 4 shows chapters only for channel "0"; other channels fall through
                        // to 5, which is also the value type 3 returns.
                        if ("0".equals(channelType)) {
                            return 6;
                        }
                    }
                    return 5;
                }
                return 4;
            } else if (i == 0) {
                return 2;
            } else {
                return 3;
            }
        } else if ("4".equals(channelType)) {
            return 5;
        } else if ("3".equals(channelType)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Each instanceof test is its own if, not else-if. A holder therefore runs only the branch for
     * its class, and the item at i is cast to the model that branch expects.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ReaderInfoHolder) {
            UserReaderInfo userReaderInfo = (UserReaderInfo) this.items.get(i);
            ReaderInfoHolder readerInfoHolder = (ReaderInfoHolder) viewHolder;
            TextView minuteUnit = readerInfoHolder.statView4;
            TextView minuteValue = readerInfoHolder.statView3;
            View statsView = readerInfoHolder.rootView;
            TextView summary = readerInfoHolder.authorView;
            TextView statsTitle = readerInfoHolder.childView;
            TextView mainValue = readerInfoHolder.statView1;
            TextView mainUnit = readerInfoHolder.statView2;
            readerInfoHolder.info = userReaderInfo;
            GlideLoader.setCover(readerInfoHolder.coverView, userReaderInfo.getBookCoverUrl());
            readerInfoHolder.nameView.setText(readerInfoHolder.info.getBookName());
            // The label stored on the holder picks the mode. "0" shows when reading started, plus
            // progress or status. "2" shows annotation counts with the stats block hidden. Any
            // other value shows the finish time and total reading time.
            String label = readerInfoHolder.label;
            // Default status word, which is kept when the read status is "30".
            String str = "读完";
            if (!label.equals("0")) {
                if (!label.equals("2")) {
                    summary.setText(userReaderInfo.getLastReadTimeStr() + "读完");
                    statsView.setVisibility(View.VISIBLE);
                    minuteValue.setVisibility(View.VISIBLE);
                    minuteUnit.setVisibility(View.VISIBLE);
                    int readerTime = userReaderInfo.getReaderTime();
                    // Reading time is in minutes. For example, 135 shows 2 in the hour slot and 15
                    // in the minute slot, while 45 hides the hour pair and shows only 45.
                    int hours = readerTime / 60;
                    int minutes = readerTime % 60;
                    if (hours > 0) {
                        mainValue.setVisibility(View.VISIBLE);
                        mainUnit.setVisibility(View.VISIBLE);
                        mainValue.setText(String.valueOf(hours));
                        mainUnit.setText("小时");
                    } else {
                        mainValue.setVisibility(View.GONE);
                        mainUnit.setVisibility(View.GONE);
                    }
                    minuteValue.setText(String.valueOf(minutes));
                    minuteUnit.setText("分钟");
                    statsTitle.setText("阅读时长");
                } else {
                    // Annotation mode puts the underline, idea and bookmark counts into the
                    // summary line.
                    statsView.setVisibility(View.GONE);
                    summary.setText(readerInfoHolder.info.getScribeNumber() + "条划线 ·" + readerInfoHolder.info.getMarkNumber()
                            + "个想法 ·" + readerInfoHolder.info.getLabelNumber() + "个书签");
                }
            } else {
                summary.setText(userReaderInfo.getStartReadTimeStr() + "开始阅读");
                statsView.setVisibility(View.VISIBLE);
                // This mode shows one value, with an optional unit, in the main slot, so the
                // minute pair is hidden.
                mainValue.setVisibility(View.VISIBLE);
                minuteValue.setVisibility(View.GONE);
                minuteUnit.setVisibility(View.GONE);
                // An empty read status means a progress figure is shown in place of a status word.
                if (TextUtils.isEmpty(userReaderInfo.getReadStatus())) {
                    if ("mp3".equals(userReaderInfo.getBookType())) {
                        // Audio books store an episode count, so the value is cut to an int. For
                        // example, 3.0 shows 3 with the episode unit.
                        mainValue.setText(String.valueOf((int) userReaderInfo.getProgress()));
                        mainUnit.setVisibility(View.VISIBLE);
                        mainUnit.setText("集");
                        statsTitle.setText("阅读进度");
                    } else {
                        // Other books store progress as a fraction. For example, 0.5 times 100,
                        // scaled to two places with half-up rounding, shows 50.00 with a percent
                        // sign. Rounding starts from the exact binary value of the double.
                        mainValue.setText(new BigDecimal(userReaderInfo.getProgress()).multiply(new BigDecimal(100))
                                .setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                        mainUnit.setVisibility(View.VISIBLE);
                        mainUnit.setText("%");
                        statsTitle.setText("阅读进度");
                    }
                } else {
                    // Status codes: 10 means reading, 20 means read, and 30 keeps the default
                    // finished word. Any other non-empty code shows the whole-book-finished word.
                    if ("10".equals(userReaderInfo.getReadStatus())) {
                        str = "在读";
                    } else if ("20".equals(userReaderInfo.getReadStatus())) {
                        str = "读过";
                    } else if (!"30".equals(userReaderInfo.getReadStatus())) {
                        str = "全书完";
                    }
                    mainValue.setText(str);
                    mainUnit.setVisibility(View.GONE);
                    statsTitle.setText("阅读状态");
                }
            }
        }
        if (viewHolder instanceof EmptyHolder) {
            UserReaderInfo readerInfo = (UserReaderInfo) this.items.get(i);
            GlideLoader.setCover(null, readerInfo.getBookCoverUrl());
            readerInfo.getBookName();
            throw null;
        }
        if (viewHolder instanceof TextListHolder) {
            UserRankingBillboardInfo userRankingBillboardInfo = (UserRankingBillboardInfo) this.items.get(i);
            // Local names follow the ids wired in onCreateViewHolder. subtitleView is the hour
            // count and dateView its unit; statusView is the minutes and countView its unit;
            // tagView is the rank, and actionView is the no-rank message.
            TextListHolder textListHolder = (TextListHolder) viewHolder;
            TextView rankingText = textListHolder.actionView;
            TextView ranking = textListHolder.tagView;
            TextView readMin = textListHolder.statusView;
            TextView userName = textListHolder.titleView;
            View readHourText = textListHolder.dateView;
            TextView readHour = textListHolder.subtitleView;
            // A null entry leaves the recycled row as it was last bound.
            if (userRankingBillboardInfo != null) {
                CommentUser author = userRankingBillboardInfo.getAuthor();
                if (author != null) {
                    userName.setText(author.getNickName());
                } else {
                    // With no author, the row shows a prompt to set a nickname.
                    userName.setText("设定昵称吧");
                }
                int readerMinute = userRankingBillboardInfo.getReaderMinute();
                // Zero minutes this week hides every number and unit, and shows the no-ranking
                // message in their place.
                if (readerMinute == 0) {
                    readHour.setVisibility(View.GONE);
                    readHourText.setVisibility(View.GONE);
                    readMin.setVisibility(View.GONE);
                    textListHolder.countView.setVisibility(View.GONE);
                    ranking.setVisibility(View.GONE);
                    rankingText.setVisibility(View.VISIBLE);
                    rankingText.setText("本周尚未开始阅读，暂无排名");
                } else {
                    readMin.setVisibility(View.VISIBLE);
                    textListHolder.countView.setVisibility(View.VISIBLE);
                    ranking.setVisibility(View.VISIBLE);
                    rankingText.setVisibility(View.GONE);
                    // For example, 75 minutes shows 1 hour and 15 minutes, while 40 minutes hides
                    // the hour pair and shows 40.
                    int hours = readerMinute / 60;
                    int minutes = readerMinute % 60;
                    if (hours == 0) {
                        readHour.setVisibility(View.GONE);
                        readHourText.setVisibility(View.GONE);
                    } else {
                        readHour.setVisibility(View.VISIBLE);
                        readHourText.setVisibility(View.VISIBLE);
                        readHour.setText(String.valueOf(hours));
                    }
                    readMin.setText(String.valueOf(minutes));
                    // The rank shown is the order value from the ranking entry.
                    ranking.setText(String.valueOf(userRankingBillboardInfo.getOrder()));
                }
            }
        }
        if (viewHolder instanceof RankingHolder) {
            UserRankingBillboardInfo rankingInfo = (UserRankingBillboardInfo) this.items.get(i);
            ((RankingHolder) viewHolder).bindRanking(i, rankingInfo);
        }
        if (viewHolder instanceof MsgHolder) {
            MsgHolder msgHolder = (MsgHolder) viewHolder;
            MsgInfo msgInfo = (MsgInfo) this.items.get(i);
            TextView msgDetail = msgHolder.contentView;
            TextView msgTitle = msgHolder.titleView;
            ImageView icon = msgHolder.coverView;
            TextView userName = msgHolder.countView;
            // Label "1" shows a tenant message (logo, name and title) and writes ext_type 1 onto
            // the model. Any other label shows a user message and writes ext_type 0. The bound
            // MsgInfo itself is therefore changed by binding.
            if ("1".equals(msgHolder.label)) {
                msgInfo.setExt_type((byte) 1);
                GlideLoader.setCoverCircle(icon, msgInfo.getTenant().getLogo());
                userName.setVisibility(View.GONE);
                msgTitle.setText(msgInfo.getTenant().getName());
                msgDetail.setText(msgInfo.getTitle());
            } else {
                msgInfo.setExt_type((byte) 0);
                // Without an author, the icon is cleared and the user name is hidden.
                if (msgInfo.getAuthor() != null) {
                    GlideLoader.setCoverCircle(icon, msgInfo.getAuthor().getAvatar());
                    userName.setVisibility(View.VISIBLE);
                    userName.setText(msgInfo.getAuthor().getNickName());
                } else {
                    GlideLoader.setCoverCircle(icon, null);
                    userName.setVisibility(View.GONE);
                }
                msgTitle.setText(msgInfo.getDesc());
                msgDetail.setText(msgInfo.getContent());
            }
            msgHolder.timeView.setText(msgInfo.getTime());
            // 8 is View.GONE and 0 is View.VISIBLE, so the unread badge appears only for messages
            // not yet read.
            msgHolder.badgeView.setVisibility(msgInfo.isRead() ? 8 : 0);
            msgHolder.msg = msgInfo;
        }
        if (viewHolder instanceof SignHolder) {
            SignHolder signHolder = (SignHolder) viewHolder;
            IconView icon = signHolder.iconView;
            // tertiaryColor marks the quoted text of a note, and secondaryColor is used for the
            // other sign types.
            int signColor = signHolder.tertiaryColor;
            TextView time = signHolder.timeView;
            TextView content = signHolder.chapterView;
            TextView chapterName = signHolder.nameView;
            TextView note = signHolder.descView;
            View noteDivider = signHolder.chapterLayout;
            int normalColor = signHolder.secondaryColor;
            // Rows here are either Chapter_Sign or UserReaderInfo. An object of any other class
            // leaves the row unchanged.
            Object obj = this.items.get(i);
            if (obj instanceof Chapter_Sign) {
                Chapter_Sign chapter_Sign = (Chapter_Sign) obj;
                // Chapter headers are collapsed by comparing with the row before this one in the
                // list, so binding order does not matter.
                boolean sameChapter = i > 0 && this.items.get(i - 1) instanceof Chapter_Sign
                        && chapter_Sign.getChapterId().equals(((Chapter_Sign) this.items.get(i - 1)).getChapterId());
                // A new BookSignInfo is built on every bind from the fragment's sign fields plus
                // this sign, so the holder's item carries the book's details along with the sign.
                BookSignInfo bookSignInfo = new BookSignInfo();
                bookSignInfo.setBookName(fragment.signName);
                bookSignInfo.setBookType(fragment.signType);
                bookSignInfo.setBookVersion(fragment.signVersion);
                bookSignInfo.setCove(fragment.signCover);
                bookSignInfo.setUserBookId(fragment.signId);
                bookSignInfo.setBookAuthors(fragment.signAuthor);
                bookSignInfo.setWordCount(fragment.signWordCount);
                bookSignInfo.setSign(chapter_Sign);
                signHolder.item = bookSignInfo;
                // The chapter title is shown only on the first row of a run of rows sharing one
                // chapter id.
                if (!sameChapter) {
                    chapterName.setVisibility(View.VISIBLE);
                    chapterName.setText(bookSignInfo.getSign().getChapterName());
                } else {
                    chapterName.setVisibility(View.GONE);
                }
                content.setText(bookSignInfo.getSign().getChapterContent());
                // The note and its divider are hidden first so a recycled row does not keep a note
                // from before. Only type 3 shows them again.
                note.setVisibility(View.GONE);
                noteDivider.setVisibility(View.GONE);
                time.setText(DateUtil.getDateHMS(bookSignInfo.getSign().getClientTime()));
                // Types 1, 2 and 3 pick the line, bookmark and sign icons. Any other type also
                // keeps the content color from the row's previous bind.
                int signType = bookSignInfo.getSign().getType();
                int iconRes;
                if (signType != 1) {
                    if (signType != 2) {
                        if (signType != 3) {
                            iconRes = -1;
                        } else {
                            content.setTextColor(signColor);
                            note.setVisibility(View.VISIBLE);
                            noteDivider.setVisibility(View.VISIBLE);
                            note.setText(bookSignInfo.getSign().getContent());
                            iconRes = R$string.icon_sign;
                        }
                    } else {
                        content.setTextColor(normalColor);
                        iconRes = R$string.icon_bookmark;
                    }
                } else {
                    content.setTextColor(normalColor);
                    iconRes = R$string.icon_action_line;
                }
                // -1 marks an unknown type, so the icon text is left as it was.
                if (iconRes != -1) {
                    icon.setText(icon.getResources().getString(iconRes));
                }
            }
            if (obj instanceof UserReaderInfo) {
                UserReaderInfo readerInfo = (UserReaderInfo) obj;
                String chapterId = readerInfo.getChapterId();
                // Unlike the Chapter_Sign branch, an empty chapter id here never counts as the
                // same chapter, so the name is shown. As there, the row before this one decides.
                boolean sameChapter = !TextUtils.isEmpty(chapterId) && i > 0 && this.items.get(i - 1) instanceof UserReaderInfo
                        && chapterId.equals(((UserReaderInfo) this.items.get(i - 1)).getChapterId());
                // The reader record itself is stored as item, not wrapped in BookSignInfo. item
                // can therefore hold either class.
                signHolder.item = readerInfo;
                if (!sameChapter) {
                    chapterName.setVisibility(View.VISIBLE);
                    chapterName.setText(readerInfo.getChapterName());
                } else {
                    chapterName.setVisibility(View.GONE);
                }
                content.setText(readerInfo.getChapterContent());
                note.setVisibility(View.GONE);
                noteDivider.setVisibility(View.GONE);
                // Time arrives here as a ready string, while the Chapter_Sign branch formats
                // clientTime through DateUtil.
                time.setText(readerInfo.getCommentTime());
                int signType = readerInfo.getType();
                int iconRes;
                if (signType != 1) {
                    if (signType != 2) {
                        if (signType != 3) {
                            iconRes = -1;
                        } else {
                            content.setTextColor(signColor);
                            note.setVisibility(View.VISIBLE);
                            noteDivider.setVisibility(View.VISIBLE);
                            note.setText(readerInfo.getContent());
                            iconRes = R$string.icon_sign;
                        }
                    } else {
                        content.setTextColor(normalColor);
                        iconRes = R$string.icon_bookmark;
                    }
                } else {
                    content.setTextColor(normalColor);
                    iconRes = R$string.icon_action_line;
                }
                if (iconRes != -1) {
                    icon.setText(icon.getResources().getString(iconRes));
                }
            }
        }
        if (viewHolder instanceof ChapterHolder) {
            ChapterHolder chapterHolder = (ChapterHolder) viewHolder;
            Chapter chapter = (Chapter) this.items.get(i);
            ImageView stateIcon = chapterHolder.stateView;
            chapterHolder.chapter = chapter;
            TextView chapterName = chapterHolder.nameView;
            chapterName.setText(chapter.getName());
            // State 0 hides the marker. Every other state shows the same state drawable.
            if (chapter.getState() == 0) {
                stateIcon.setVisibility(View.GONE);
            } else {
                stateIcon.setVisibility(View.VISIBLE);
                stateIcon.setBackgroundResource(R$drawable.icon_chapter_state1);
            }
            int paddingLeft;
            // Grade 0 rows are bold with no indent. Every deeper grade gets one fixed indent, not
            // one per level. Padding is set on each bind so recycled rows lose any old indent.
            if (chapter.getTreeGrade() == 0) {
                chapterName.setTypeface(Typeface.DEFAULT_BOLD);
                paddingLeft = 0;
            } else {
                paddingLeft = Util.dipToPixel2(15);
                chapterName.setTypeface(Typeface.DEFAULT);
            }
            chapterName.setPadding(paddingLeft, 0, 0, 0);
        }
        if (viewHolder instanceof TenantHolder) {
            TenantHolder tenantHolder = (TenantHolder) viewHolder;
            Tenant tenant = (Tenant) this.items.get(i);
            TextView unbindButton = tenantHolder.dateView;
            View expiredText = tenantHolder.statusView;
            View groupLayout = tenantHolder.buttonLayout;
            TextView useButton = tenantHolder.actionView;
            tenantHolder.tenant = tenant;
            // The holder keeps the tenant so the click listeners wired in onCreateViewHolder can
            // reach it.
            tenantHolder.titleView.setText(tenant.getName());
            // An empty or null abbreviation falls back to the exclusive-library text.
            String str3 = tenant.getAbbreviation();
            TextView abbreviationText = tenantHolder.subtitleView;
            abbreviationText.setText(TextUtils.isEmpty(str3) ? "专属图书馆" : str3);
            if (tenant.getExpired()) {
                expiredText.setVisibility(View.VISIBLE);
            } else {
                expiredText.setVisibility(View.GONE);
            }
            // With no signed-in user, the buttons and group row keep whatever the recycled row
            // last showed.
            User currentUser = UserDataManager.getInstance().getCurrentUser();
            if (currentUser != null) {
                // The user's own tenant shows the in-use button and a cannot-unbind label.
                // getTenantId is unboxed for the comparison.
                if (currentUser.getTenantId() == tenant.getTenantId().longValue()) {
                    useButton.setText("使用中");
                    useButton.setBackground(ContextCompat.getDrawable(useButton.getContext(), R$drawable.button_bg));
                    useButton.setTextColor(useButton.getResources().getColor(R$color.text_one_level_color));
                    unbindButton.setText("不能解绑");
                    // The group row appears only for the user's own tenant with user groups
                    // enabled. An empty group name shows a prompt to pick one, and an expired
                    // tenant also blanks its abbreviation line.
                    if (tenant.getUserGroupEnabled() > 0) {
                        groupLayout.setVisibility(View.VISIBLE);
                        String groupName = tenant.getGroupName();
                        if (TextUtils.isEmpty(groupName)) {
                            groupName = "请选择分组";
                        }
                        if (tenant.getExpired()) {
                            abbreviationText.setText("");
                        }
                        tenantHolder.countView.setText(groupName);
                    } else {
                        groupLayout.setVisibility(View.GONE);
                    }
                } else {
                    useButton.setText("使用");
                    // The button text is white when PluginRely.isIReader() is true, and otherwise
                    // uses the first-level text color.
                    int colorRes = PluginRely.isIReader() ? R$color.white : R$color.text_one_level_color;
                    useButton.setTextColor(useButton.getResources().getColor(colorRes));
                    useButton.setBackground(ContextCompat.getDrawable(useButton.getContext(), R$drawable.button1_bg));
                    unbindButton.setText("解绑");
                    groupLayout.setVisibility(View.GONE);
                }
            }
        }
        // Comment rows hand both the model and the position to the holder.
        if (viewHolder instanceof CommentHolder) {
            ((CommentHolder) viewHolder).bindData((UserReaderInfo) this.items.get(i), i);
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Cases 0 to 7 match the values getItemViewType returns. Layouts are inflated with a null
        // parent, so the LayoutInflater does not apply each root's layout params.
        switch (i) {
            case 0: {
                View view = inflater.inflate(R$layout.holder1_layout, null, false);
                return new ReaderInfoHolder(view, channelType, holderFragment);
            }
            case 1: {
                View view = inflater.inflate(R$layout.dynamic_holder1_layout, null, false);
                return new CommentHolder(view, holderFragment);
            }
            case 2: {
                View view = inflater.inflate(R$layout.holder3_layout, null, false);
                // Child views are looked up here and stored on the holder, so binding only sets
                // text and visibility.
                TextListHolder textListHolder = new TextListHolder(view, channelType, holderFragment);
                textListHolder.titleView = (TextView) view.findViewById(R$id.holder3_user_name);
                textListHolder.subtitleView = (TextView) view.findViewById(R$id.holder3_user_read_hour);
                textListHolder.dateView = (TextView) view.findViewById(R$id.holder3_user_read_hour_txt);
                textListHolder.statusView = (TextView) view.findViewById(R$id.holder3_user_read_min);
                textListHolder.countView = (TextView) view.findViewById(R$id.holder3_user_read_min_txt);
                textListHolder.tagView = (TextView) view.findViewById(R$id.holder3_user_ranking);
                textListHolder.actionView = (TextView) view.findViewById(R$id.holder3_user_ranking_txt);
                // The rank, hour and minute numbers get the numeric typeface. The name and unit
                // labels keep the layout's font.
                textListHolder.tagView.setTypeface(FontManager.getNumTypeface(view.getResources()));
                textListHolder.subtitleView.setTypeface(FontManager.getNumTypeface(view.getResources()));
                textListHolder.statusView.setTypeface(FontManager.getNumTypeface(view.getResources()));
                return textListHolder;
            }
            case 3: {
                View view = inflater.inflate(R$layout.holder4_layout, null, false);
                return new RankingHolder(view, channelType, holderFragment);
            }
            case 4: {
                View view = inflater.inflate(R$layout.holder5_layout, null, false);
                MsgHolder msgHolder = new MsgHolder(view, channelType, holderFragment);
                msgHolder.coverView = (ImageView) view.findViewById(R$id.hoder5_icon);
                msgHolder.badgeView = (ImageView) view.findViewById(R$id.hoder5_msg_sign);
                msgHolder.countView = (TextView) view.findViewById(R$id.hoder5_user_name);
                msgHolder.titleView = (TextView) view.findViewById(R$id.hoder5_msg_title);
                msgHolder.contentView = (TextView) view.findViewById(R$id.hoder5_msg_detail);
                msgHolder.timeView = (TextView) view.findViewById(R$id.hoder5_msg_time);
                return msgHolder;
            }
            case 5: {
                View view = inflater.inflate(R$layout.holder6_layout, null, false);
                return new SignHolder(view, channelType, holderFragment);
            }
            case 6: {
                View view = inflater.inflate(R$layout.holder7_layout, null, false);
                return new ChapterHolder(view, channelType, holderFragment);
            }
            case 7: {
                View view = inflater.inflate(R$layout.holder8_layout, null, false);
                // The holder itself gets no fragment; taps reach holderFragment through the
                // listeners below.
                TenantHolder tenantHolder = new TenantHolder(view, channelType, null);
                tenantHolder.dateView = (TextView) view.findViewById(R$id.bt_clear);
                tenantHolder.titleView = (TextView) view.findViewById(R$id.tv_name);
                tenantHolder.subtitleView = (TextView) view.findViewById(R$id.tv_txt);
                tenantHolder.buttonLayout = (LinearLayout) view.findViewById(R$id.ll_txt1);
                tenantHolder.countView = (TextView) view.findViewById(R$id.tv_txt1);
                tenantHolder.statusView = (TextView) view.findViewById(R$id.tv_txt2);
                tenantHolder.actionView = (TextView) view.findViewById(R$id.bt_selected);
                RelativeLayout tenantContent = (RelativeLayout) view.findViewById(R$id.rl_tran_content);
                // The last argument tells the shared listener which target was tapped: 0 is the
                // row, 1 the unbind button, and 2 the group name.
                tenantContent.setOnClickListener(new TenantClickListener(tenantHolder, holderFragment, 0));
                tenantHolder.dateView.setOnClickListener(new TenantClickListener(tenantHolder, holderFragment, 1));
                tenantHolder.countView.setOnClickListener(new TenantClickListener(tenantHolder, holderFragment, 2));
                // Long press is wired only when PluginRely.isIReader() is true.
                if (PluginRely.isIReader()) {
                    tenantContent.setOnLongClickListener(new TenantLongClickListener(tenantHolder, holderFragment));
                }
                return tenantHolder;
            }
            default: {
                // Any other view type gets an empty View, so the RecyclerView still receives a
                // holder.
                Context context = inflater.getContext();
                View view = new View(context);
                return new PlaceholderHolder(view, null, null);
            }
        }
    }
}
