/*
 * Renders one reading comment (UserReaderInfo) as a feed card with the author's avatar and name, a
 * recommendation tag, the time, the text, an optional chapter passage, the book's cover, title and
 * authors, and share, comment and like counts. bind tags the row, delete button and like box with
 * the position, stores the record and then lets bindInfo fill every view. Taps reach the listener
 * with fixed type codes 111, 112 or 113 together with the record from getItem. The
 * meta_home/comment permission check in the constructor decides whether the base class gets the
 * listener and whether the share and like boxes respond.
 */
package mine3;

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

public class CommentHolder extends BaseViewHolder {
    private ImageView avatar;
    private TextView nickname;
    private TextView recommendTag;
    private TextView deleteButton;
    private TextView timeText;
    private TextView contentText;
    private RelativeLayout bookRow;
    /**
     * A divider that is shown or hidden together with the chapter passage.
     */
    private final View contentView;
    private TextView chapterText;
    private ImageView bookCover;
    private TextView bookTitle;
    private TextView bookAuthors;
    private RelativeLayout shareBox;
    private IconView shareIcon;
    private TextView shareCount;
    private RelativeLayout commentBox;
    private IconView commentIcon;
    private TextView commentCount;
    private RelativeLayout likeBox;
    private IconView likeIcon;
    private TextView likeCount;
    /**
     * The record from the last bind. getItem returns it, so it is sent with every click.
     */
    private UserReaderInfo currentInfo;
    private LinearLayout metaRow;

    public CommentHolder(View v, OnItemClickListener listener){
        // The base class receives the listener only when the permission check passes; otherwise it
        // receives null. No id is passed.
        super(v,null,AccountPermissionManager.getInstance().runFunction("meta_home/comment",false)? listener : null);

        this.contentView = (View) v.findViewById(R.id.v_v_line);
        this.avatar = (ImageView) v.findViewById(R.id.iv_icon);
        this.nickname = (TextView) v.findViewById(R.id.tv_txt1);
        this.recommendTag = (TextView) v.findViewById(R.id.tv_txt3);
        this.timeText = (TextView) v.findViewById(R.id.tv_txt2);
        this.deleteButton = (TextView) v.findViewById(R.id.bt_txt4);
        this.metaRow = (LinearLayout) v.findViewById(R.id.bt_content_root);
        this.contentText = (TextView) v.findViewById(R.id.tv_txt_content);
        this.bookRow = (RelativeLayout) v.findViewById(R.id.iv_img_content);
        this.chapterText = (TextView) v.findViewById(R.id.tv_txt_content1);
        this.bookCover = (ImageView) v.findViewById(R.id.iv_icon1);
        this.bookTitle = (TextView) v.findViewById(R.id.tv_txt_title);
        this.bookAuthors = (TextView) v.findViewById(R.id.tv_txt_title1);
        this.shareBox = (RelativeLayout) v.findViewById(R.id.bt_content1);
        this.shareIcon = (IconView) v.findViewById(R.id.bt_img1);
        this.shareCount = (TextView) v.findViewById(R.id.bt_txt1);
        this.commentBox = (RelativeLayout) v.findViewById(R.id.bt_content2);
        this.commentIcon = (IconView) v.findViewById(R.id.bt_img2);
        this.commentCount = (TextView) v.findViewById(R.id.bt_txt2);
        this.likeBox = (RelativeLayout) v.findViewById(R.id.bt_content3);
        this.likeIcon = (IconView) v.findViewById(R.id.bt_img3);
        this.likeCount = (TextView) v.findViewById(R.id.bt_txt3);


        // The permission is checked again here. If allowed, the share box reports type 113 and the
        // like box reports type 111. If not, the whole action row is hidden and neither box gets a
        // listener.
        if(AccountPermissionManager.getInstance().runFunction("meta_home/comment",false)){
            this.shareBox.setOnClickListener(view -> dispatchClick(listener,view));
            this.likeBox.setOnClickListener(view -> onShareClick(listener,view));
        }else {
            this.metaRow.setVisibility(View.GONE);
        }
        // The delete button is wired whatever the permission result. It reports type 112 to the
        // constructor's listener, even when the base class was given null.
        this.deleteButton.setOnClickListener(view -> onCommentClick(listener,view));
    }

    /**
     * The listener may be null, so every click helper checks it before reporting.
     */
    private void dispatchClick(OnItemClickListener listener, View view) {
        if(listener != null){
            listener.onItemClick(view, 113, getItem());
        }
    }

    private void bindInfo(UserReaderInfo info){
        // If the record has an author, the delete button shows only when that author's id equals
        // the signed-in user's id. With no author, the signed-in user's avatar and name are shown
        // instead. If nobody is signed in, a placeholder name is shown and the delete button is
        // hidden.
        CommentUser author = info.getAuthor();
        if(author != null){
            GlideLoader.setCoverCircle(this.avatar,author.getAvatar());
            this.nickname.setText(author.getNickName());
            if(author.getId().longValue() != UserDataManager.getInstance().getUserId()){
                deleteButton.setVisibility(View.GONE);
            }else {
                deleteButton.setVisibility(View.VISIBLE);
            }
        }else {
            User userInfo = UserDataManager.getInstance().getCurrentUser();
            if(userInfo == null){
                this.nickname.setText("未知");
                deleteButton.setVisibility(View.GONE);
            }else {
                GlideLoader.setCoverCircle(this.avatar,userInfo.getAvatar());
                this.nickname.setText(userInfo.getNickName());
                deleteButton.setVisibility(View.VISIBLE);
            }
        }

        // Recommend codes 1, 2 and 3 each show the tag with its own fixed label. Any other value,
        // such as 0, hides the tag.
        int recommend = info.getRecommend();
        if(recommend == 1){
            this.recommendTag.setVisibility(View.VISIBLE);
            this.recommendTag.setText("推荐");
        }else if(recommend == 2){
            this.recommendTag.setVisibility(View.VISIBLE);
            this.recommendTag.setText("一般");
        }else if(recommend == 3){
            this.recommendTag.setVisibility(View.VISIBLE);
            this.recommendTag.setText("不行");
        }else {
            this.recommendTag.setVisibility(View.GONE);
        }

        this.timeText.setText(info.getTime());

        // Null or empty content hides the text view instead of leaving a blank line.
        if(TextUtils.isEmpty(info.getContent())){
            this.contentText.setVisibility(View.GONE);
        }else {
            this.contentText.setVisibility(View.VISIBLE);
            this.contentText.setText(info.getContent());
        }

        // The chapter passage and its divider are always shown or hidden together.
        if(TextUtils.isEmpty(info.getChapterContent())){
            this.chapterText.setVisibility(View.GONE);
            this.contentView.setVisibility(View.GONE);

        }else {
            this.chapterText.setVisibility(View.VISIBLE);
            this.contentView.setVisibility(View.VISIBLE);
            this.chapterText.setText(info.getChapterContent());
        }

        GlideLoader.setBookCover(this.bookCover,info.getBookCoverUrl());
        this.bookTitle.setText(info.getBookName());
        this.bookAuthors.setText(info.getBookAuthors());

        // A zero count shows a fixed word in place of the number. For example, shareCount 0 shows
        // the word and 5 shows "5". The comment and like counts below follow the same rule.
        String shareText = info.getShareCount() == 0? "分享":String.valueOf(info.getShareCount());
        this.shareCount.setText(shareText);

        String commentText = info.getCommentsCount() == 0? "评论":String.valueOf(info.getCommentsCount());
        this.commentCount.setText(commentText);

        // The liked flag picks both glyph and colour: icon_like in msg_point_out when liked,
        // otherwise icon_no_like in the second-level text colour.
        this.likeIcon.setText(likeIcon.getResources().getString(info.isLike()?R.string.icon_like:R.string.icon_no_like));
        this.likeIcon.setTextColor(likeIcon.getResources().getColor(info.isLike()?R.color.msg_point_out:R.color.text_two_level_color));

        String likeText = info.getLikesCount() == 0? "点赞":String.valueOf(info.getLikesCount());
        this.likeCount.setText(likeText);
    }

    private void onShareClick(OnItemClickListener listener, View view) {
        if(listener != null){
            listener.onItemClick(view, 111, getItem());
        }
    }
    private void onCommentClick(OnItemClickListener listener, View view) {
        if(listener != null){
            listener.onItemClick(view, 112, getItem());
        }
    }

    @Override
    Object getItem() {
        return this.currentInfo;
    }

    @Override
    int getViewType() {
        return 110;
    }

    public void bind(Object data, int position) {
        // The position is stored as a tag on the row, the delete button and the like box, so it
        // can be read back from the tapped view.
        this.itemView.setTag(position);
        this.deleteButton.setTag(position);
        this.likeBox.setTag(position);
        // A non-UserReaderInfo value throws here. A null value passes the cast, but bindInfo then
        // fails on info.getAuthor().
        this.currentInfo = (UserReaderInfo) data;
        bindInfo(this.currentInfo);
    }
}
