/*
 * Builds the fragment shown for each channel tab of a paged view. initFragment hands the position
 * to createFragment, which looks up that channel's id and picks a fragment class and argument
 * bundle. A non-null readerInfo from the constructor overrides this choice: every position then
 * gets a VerticalListFragment carrying that book's details.
 */
package mine1;

import android.os.Bundle;

import com.selmero.reader.mine.fragment.BookGridFragment;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.model.bean.ChannelPage;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.router.Router;
import com.selmero.reader.ui.adapter.PageAdapter;

import java.util.List;

/**
 * 个人中心（我的）
 */
public class UserPageAdapter extends PageAdapter {
    /**
     * Null selects fragments by channel id; non-null makes every page a book-specific list.
     */
    private UserReaderInfo readerInfo = null;

    public UserPageAdapter(UserReaderInfo readerInfo, BaseFragment<?> frg, List<ChannelPage> channels) {
        super(frg, channels);
        this.readerInfo = readerInfo;
    }

    /**
     * Creates and returns the fragment corresponding to the specified channel position and populates its arguments.
     *
     * @param position Index of the channel in the adapter's channel list
     * @return         The BaseFragment configured for the channel at the given position
     */
    private BaseFragment<?> createFragment(int position) {
        BaseFragment<?> fragment;
        Bundle b = new Bundle();

        if (null == readerInfo) {
            // Ids "1" and "2" store the id as a string "type", and "3" stores int type 1. Any
            // other id stores int type 0 plus the id. Example: id "7" gives a VerticalListFragment
            // with type 0 and channel "7".
            switch (getChannelList().get(position).channelId) {
                case "1":
                case "2":
                    b.putString("type", getChannelList().get(position).channelId);
                    fragment = new BookGridFragment();
                    break;
                case "3":
                    b.putInt("type", 1);
                    fragment = Router.getFragment(Router.makePluginUrl("meta_group") + "/DynamicFragment", b);

                    // Returns early because the bundle goes to Router.getFragment, so setArguments
                    // below is skipped here.
                    return fragment;
                default:
                    b.putInt("type", 0);
                    b.putString("channel", getChannelList().get(position).channelId);
                    fragment = new VerticalListFragment();
                    break;
            }
        } else {
            // The channel id does not choose the fragment here; it is only stored next to the book
            // fields under sign_ keys, isFree and free_num.
            b.putInt("type", 3);
            b.putString("channel", getChannelList().get(position).channelId);
            b.putString("sign_bookId", readerInfo.getBookId());
            b.putString("sign_type", readerInfo.getBookType());
            b.putString("sign_author", readerInfo.getBookAuthors());
            b.putString("sign_cove", readerInfo.getBookCoverUrl());
            b.putString("sign_name", readerInfo.getBookName());
            b.putString("sign_version", readerInfo.getBookVersion());
            b.putInt("sign_word_count", readerInfo.getWordCount());
            b.putLong("sign_id", readerInfo.getUserBookId());
            b.putBoolean("isFree", readerInfo.isGratis());
            b.putInt("free_num", readerInfo.getGratisChapter());
            fragment = new VerticalListFragment();
        }

        fragment.setArguments(b);

        return fragment;
    }

    /**
     * The bundle parameter is ignored; all arguments come from createFragment.
     */
    public BaseFragment<?> initFragment(int position, Bundle bundle) {
        return createFragment(position);
    }
}
