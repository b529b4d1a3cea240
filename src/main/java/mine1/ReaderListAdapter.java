/*
 * Displays one of several row kinds in a RecyclerView for VerticalListFragment, chosen mostly by
 * the view type and category given at construction rather than by the items. getItemViewType turns
 * that pair into a holder code, and onCreateViewHolder builds the matching holder with the shared
 * click listener. onBindViewHolder casts the item at each position to the class that holder
 * expects, so the list must hold the class the chosen mode implies. Sign-in rows also read the
 * fragment's sign fields and compare chapter ids with the row above to decide whether to show a
 * chapter bar.
 */
package mine1;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.dao.bean.Chapter_Sign;
import com.selmero.reader.dao.bean.Tenant;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.mine.model.BookSignInfo;
import com.selmero.reader.mine.model.UserRankingBillboardInfo;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.model.bean.Chapter;
import com.selmero.reader.model.bean.MsgInfo;

import java.util.ArrayList;
import java.util.List;

import mine3.ChapterViewHolder;
import mine3.CommentHolder;
import mine3.CommentHolder2;
import mine3.EmptyViewHolder;
import mine3.MessageViewHolder;
import mine3.RankingItemHolder;
import mine3.RankingSummaryHolder;
import mine3.ReadingRecordHolder;
import mine3.SignInViewHolder;
import mine3.TenantViewHolder;

public class ReaderListAdapter extends RecyclerView.Adapter {

    /**
     * Mode set by the fragment; with category it fixes the holder for every row, except ranking
     * mode where row 0 differs.
     */
    private final int viewType;
    private final VerticalListFragment fragment;
    private final String category;
    private final LayoutInflater inflater;
    private List items;
    /**
     * Passed into each holder when it is created, so it must be set before the first rows are laid
     * out; a later change does not reach holders that already exist.
     */
    private OnItemClickListener itemClickListener;

    public ReaderListAdapter(VerticalListFragment fragment, int viewType, String category) {
        this.viewType = viewType;
        this.fragment = fragment;
        this.category = category;
        this.inflater = LayoutInflater.from(fragment.getContext());
        this.items = new ArrayList();
    }

    /**
     * Appended pages follow the existing rows, so the chapter grouping carries across pages.
     */
    public void addItems(List items) {
        // Needs the current list to be mutable, since addAll changes it in place; a list given to
        // setItems must allow that if pages are appended later.
        this.items.addAll(items);
    }

    public List getItems() {
        return items;
    }

    /**
     * Replaces the list by reference without notifying the RecyclerView.
     */
    public void setItems(List items) {
        this.items = items;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns the chapter id of the row above when that row is a sign or reader item, otherwise
     * null; the first row and rows after other item types therefore compare against null.
     */
    private String previousChapterId(int position) {
        if (position <= 0) {
            return null;
        }
        Object prev = items.get(position - 1);
        if (prev instanceof Chapter_Sign) {
            return ((Chapter_Sign) prev).getChapterId();
        }
        if (prev instanceof UserReaderInfo) {
            return ((UserReaderInfo) prev).getChapterId();
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {

        // Example: mode 4 with category "0" gives code 6, a chapter row, and with any other
        // category 5, a sign-in row. Mode 1 gives 2 for the summary at position 0 and 3 for every
        // later ranking row.
        switch (viewType) {
            case 0:
                if ("4".equals(this.category)) {
                    return 5;
                } else if ("3".equals(this.category)) {
                    return 1;
                } else {
                    return super.getItemViewType(position);
                }
            case 1:
                return position == 0 ? 2 : 3;
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return "0".equals(this.category) ? 6 : 5;
            case 5:
                return 7;
        }

        // A mode outside 0 to 5 is used as the code itself, and a code onCreateViewHolder does not
        // handle yields a blank EmptyViewHolder.
        return viewType;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Each branch casts the item to the class its holder binds; an item of another class
        // throws ClassCastException.
        if (holder instanceof ReadingRecordHolder) {
            UserReaderInfo readerInfo = (UserReaderInfo) items.get(position);
            ((ReadingRecordHolder) holder).bindReadRecord(readerInfo);
        }

        if (holder instanceof CommentHolder2) {
            UserReaderInfo readerInfo = (UserReaderInfo) items.get(position);
            ((CommentHolder2) holder).bindComment(readerInfo);
        }

        if (holder instanceof RankingSummaryHolder) {
            UserRankingBillboardInfo billboardInfo = (UserRankingBillboardInfo) items.get(position);
            ((RankingSummaryHolder) holder).bindRanking(billboardInfo);
        }

        if (holder instanceof RankingItemHolder) {
            UserRankingBillboardInfo billboardInfo = (UserRankingBillboardInfo) items.get(position);
            ((RankingItemHolder) holder).bind(billboardInfo, position);
        }

        if (holder instanceof MessageViewHolder) {
            MsgInfo msgInfo = (MsgInfo) items.get(position);
            ((MessageViewHolder) holder).bind(msgInfo);
        }

        if (holder instanceof SignInViewHolder) {

            Object obj = items.get(position);

            SignInViewHolder signInViewHolder = (SignInViewHolder) holder;

            // The chapter bar is shown only when the chapter differs from the previous item
            if (obj instanceof Chapter_Sign) {
                Chapter_Sign signInfo = (Chapter_Sign) obj;
                // The comparison uses the row above, so the binding order does not matter.
                boolean showBar = !signInfo.getChapterId().equals(previousChapterId(position));
                // A new BookSignInfo is built on every bind from the fragment's current sign
                // fields, so changes to those fields show on the next rebind.
                BookSignInfo bookSignInfo = new BookSignInfo();
                bookSignInfo.setBookName(fragment.signName);
                bookSignInfo.setBookType(fragment.signType);
                bookSignInfo.setBookVersion(fragment.signVersion);
                bookSignInfo.setCove(fragment.signCover);
                bookSignInfo.setUserBookId(fragment.signId);
                bookSignInfo.setBookAuthors(fragment.signAuthor);
                bookSignInfo.setWordCount(fragment.signWordCount);
                bookSignInfo.setSign(signInfo);
                signInViewHolder.bindSignInfo(showBar, bookSignInfo);
            }

            if (obj instanceof UserReaderInfo) {
                UserReaderInfo readerInfo = (UserReaderInfo) obj;
                String chapterId = readerInfo.getChapterId();
                // A row without a chapter id always shows the bar.
                boolean showBar = TextUtils.isEmpty(chapterId) || !chapterId.equals(previousChapterId(position));
                signInViewHolder.bindUserInfo(showBar, readerInfo);
            }

        }

        if (holder instanceof ChapterViewHolder) {
            Chapter chapter = (Chapter) items.get(position);
            ((ChapterViewHolder) holder).bind(chapter);
        }

        if (holder instanceof TenantViewHolder) {
            Tenant tenant = (Tenant) items.get(position);
            ((TenantViewHolder) holder).bind(tenant);
        }

        if (holder instanceof CommentHolder) {
            ((CommentHolder) holder).bind((UserReaderInfo) items.get(position), position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each code builds its holder from a row layout inflated without a parent; every holder
        // gets the click listener, and all but CommentHolder also get the category.
        switch (viewType) {
            case 0:
                return new ReadingRecordHolder(inflater.inflate(R.layout.user_reading_item, null, false), category, itemClickListener);
            case 1:
                return new CommentHolder(inflater.inflate(R.layout.comments_reply_item_layout, null, false), itemClickListener);
            case 2:
                return new RankingSummaryHolder(inflater.inflate(R.layout.view_ranking_summary, null, false), category, itemClickListener);
            case 3:
                return new RankingItemHolder(inflater.inflate(R.layout.item_ranking, null, false), category, itemClickListener);
            case 4:
                return new MessageViewHolder(inflater.inflate(R.layout.item_sign_msg, null, false), category, itemClickListener);
            case 5:
                return new SignInViewHolder(inflater.inflate(R.layout.item_sign_map, null, false), category, itemClickListener);
            case 6:
                return new ChapterViewHolder(inflater.inflate(R.layout.item_sign_chapter, null, false), category, itemClickListener);
            case 7:
                return new TenantViewHolder(inflater.inflate(R.layout.item_tenant, null, false), category, itemClickListener);
        }

        return new EmptyViewHolder(new View(inflater.getContext()));

    }

}
