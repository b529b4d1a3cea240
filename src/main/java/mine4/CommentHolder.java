/*
 * Binds one comment to a list row: the author's avatar and name, a recommendation label, time,
 * text, quoted chapter text, the commented book, and the share, comment and like counts. The
 * constructor looks up every view once. Only when the account permission for comment features is
 * granted does it wire the comment and like areas to the caller's OnItemClickListener through
 * ItemClickListener; without that permission, the content root layout is hidden. The listeners
 * read info, which only bindData sets. getData and getViewType expose the bound comment and type
 * 110 to the base class.
 */
package mine4;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.dao.AccountPermissionManager;
import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.CommentUser;
import com.selmero.reader.dao.bean.User;
import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.ui.widget.IconView;

/** 列表项类型110: 评论条目 */
public final class CommentHolder extends ClickableHolder {
    public final View divider;
    public final ImageView avatar;
    public final TextView nickname;
    public final TextView recommendTag;
    public final TextView time;
    public final TextView deleteButton;
    public final TextView content;
    public final RelativeLayout likeContainer;
    public final TextView chapterContent;
    public final ImageView bookCover;
    public final TextView bookName;
    public final TextView bookAuthors;
    public final IconView likeIcon;
    public final TextView likesCount;
    public final TextView shareCount;
    public final TextView commentsCount;
    /**
     * Null until the first bindData, so a click before binding passes null to the callback.
     */
    public UserReaderInfo info;

    public CommentHolder(View view, OnItemClickListener clickListener) {
        // The permission is checked before the views exist; when it is not granted, the base class
        // gets null instead of the callback.
        super(view, null, AccountPermissionManager.getInstance().runFunction("meta_home/comment", false) ? clickListener : null);
        this.divider = view.findViewById(R.id.v_v_line);
        this.avatar = (ImageView) view.findViewById(R.id.iv_icon);
        this.nickname = (TextView) view.findViewById(R.id.tv_txt1);
        this.recommendTag = (TextView) view.findViewById(R.id.tv_txt3);
        this.time = (TextView) view.findViewById(R.id.tv_txt2);
        this.deleteButton = (TextView) view.findViewById(R.id.bt_txt4);
        LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.bt_content_root);
        this.content = (TextView) view.findViewById(R.id.tv_txt_content);
        RelativeLayout imgLayout = (RelativeLayout) view.findViewById(R.id.iv_img_content);
        this.chapterContent = (TextView) view.findViewById(R.id.tv_txt_content1);
        this.bookCover = (ImageView) view.findViewById(R.id.iv_icon1);
        this.bookName = (TextView) view.findViewById(R.id.tv_txt_title);
        this.bookAuthors = (TextView) view.findViewById(R.id.tv_txt_title1);
        RelativeLayout commentLayout = (RelativeLayout) view.findViewById(R.id.bt_content1);
        IconView commentIcon = (IconView) view.findViewById(R.id.bt_img1);
        this.shareCount = (TextView) view.findViewById(R.id.bt_txt1);
        RelativeLayout shareLayout = (RelativeLayout) view.findViewById(R.id.bt_content2);
        IconView shareIcon = (IconView) view.findViewById(R.id.bt_img2);
        this.commentsCount = (TextView) view.findViewById(R.id.bt_txt2);
        this.likeContainer = (RelativeLayout) view.findViewById(R.id.bt_content3);
        this.likeIcon = (IconView) view.findViewById(R.id.bt_img3);
        this.likesCount = (TextView) view.findViewById(R.id.bt_txt3);
        // The same permission key is read again here; when granted, the comment and like areas use
        // listener types 0 and 1, which ItemClickListener reports as events 113 and 111.
        if (AccountPermissionManager.getInstance().runFunction("meta_home/comment", false)) {
            commentLayout.setOnClickListener(new ItemClickListener(this, clickListener, 0));
            this.likeContainer.setOnClickListener(new ItemClickListener(this, clickListener, 1));
        } else {
            contentLayout.setVisibility(View.GONE);
        }
        // The delete button is wired whatever the permission, with type 2 (event 112);
        // ItemClickListener forwards nothing when clickListener is null, and bindData decides per
        // item whether the button is visible.
        this.deleteButton.setOnClickListener(new ItemClickListener(this, clickListener, 2));
    }

    /**
     * Expects a UserReaderInfo, since any other type fails the cast. Position is stored as the tag
     * on the row, the delete button and the like area, and info is saved for the click listeners
     * before any view is filled.
     */
    public final void bindData(Object data, int position) {
        this.itemView.setTag(position);
        this.deleteButton.setTag(position);
        this.likeContainer.setTag(position);
        UserReaderInfo info = (UserReaderInfo) data;
        this.info = info;
        CommentUser user = info.getAuthor();
        String cid;
        // Delete is shown only when the author's id equals the signed-in user's id: author 42 with
        // user 42 shows it, and with user 7 it is hidden.
        if (user != null) {
            GlideLoader.setCoverCircle(this.avatar, user.getAvatar());
            this.nickname.setText(user.getNickName());
            if (user.getId().longValue() == UserDataManager.getInstance().getUserId()) {
                this.deleteButton.setVisibility(View.VISIBLE);
            } else {
                this.deleteButton.setVisibility(View.GONE);
            }
        } else {
            // With no author, the comment is shown as the signed-in user's own, with delete
            // visible; with nobody signed in, the name falls back to 未知 and delete is hidden.
            User currentUser = UserDataManager.getInstance().getCurrentUser();
            if (currentUser != null) {
                GlideLoader.setCoverCircle(this.avatar, currentUser.getAvatar());
                this.nickname.setText(currentUser.getNickName());
                this.deleteButton.setVisibility(View.VISIBLE);
            } else {
                this.nickname.setText("未知");
                this.deleteButton.setVisibility(View.GONE);
            }
        }
        // Only values 1, 2 and 3 show a label; 0, negatives or any other value hide the tag.
        int recommend = info.getRecommend();
        if (recommend == 1) {
            this.recommendTag.setVisibility(View.VISIBLE);
            this.recommendTag.setText("推荐");
        } else if (recommend == 2) {
            this.recommendTag.setVisibility(View.VISIBLE);
            this.recommendTag.setText("一般");
        } else if (recommend == 3) {
            this.recommendTag.setVisibility(View.VISIBLE);
            this.recommendTag.setText("不行");
        } else {
            this.recommendTag.setVisibility(View.GONE);
        }
        this.time.setText(info.getTime());
        String content = info.getContent();
        if (TextUtils.isEmpty(content)) {
            this.content.setVisibility(View.GONE);
        } else {
            this.content.setVisibility(View.VISIBLE);
            this.content.setText(info.getContent());
        }
        // The divider is shown or hidden together with the chapter excerpt.
        if (TextUtils.isEmpty(info.getChapterContent())) {
            this.chapterContent.setVisibility(View.GONE);
            this.divider.setVisibility(View.GONE);
        } else {
            this.chapterContent.setVisibility(View.VISIBLE);
            this.divider.setVisibility(View.VISIBLE);
            this.chapterContent.setText(info.getChapterContent());
        }
        GlideLoader.setBookCover(this.bookCover, info.getBookCoverUrl());
        this.bookName.setText(info.getBookName());
        this.bookAuthors.setText(info.getBookAuthors());
        // Each counter shows its action word when the count is 0 and the number otherwise: 0
        // shares gives 分享, and 12 gives 12. The variable cid is reused for all three counters.
        if (info.getShareCount() == 0) {
            cid = "分享";
        } else {
            cid = String.valueOf(info.getShareCount());
        }
        this.shareCount.setText(cid);
        if (info.getCommentsCount() == 0) {
            cid = "评论";
        } else {
            cid = String.valueOf(info.getCommentsCount());
        }
        this.commentsCount.setText(cid);
        // The liked state picks both the icon glyph and its colour, so the two change together.
        this.likeIcon.setText(this.likeIcon.getResources().getString(info.isLike() ? R.string.icon_like : R.string.icon_no_like));
        this.likeIcon.setTextColor(this.likeIcon.getResources().getColor(info.isLike() ? R.color.msg_point_out : R.color.text_two_level_color));
        if (info.getLikesCount() == 0) {
            cid = "点赞";
        } else {
            cid = String.valueOf(info.getLikesCount());
        }
        this.likesCount.setText(cid);
    }

    @Override
    public final Object getData() {
        return this.info;
    }

    @Override
    public final int getViewType() {
        return 110;
    }
}
