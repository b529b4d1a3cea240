/*
 * Creates the fragment for each channel page from the page's channel id and optional reader info.
 * With reader info every page becomes a `VerticalListFragment` of type 3 carrying the book's
 * fields under "sign_" keys. Without it, channels "1" and "2" show a book grid, "3" opens a
 * dynamic fragment resolved through `Router`, and any other id becomes a type-0 vertical list.
 */
package mine3;

import android.os.Bundle;

import com.selmero.reader.mine.fragment.BookGridFragment;
import com.selmero.reader.mine.fragment.UserHomeFragment;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.model.bean.ChannelPage;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.router.Router;
import com.selmero.reader.ui.adapter.PageAdapter;

import java.util.ArrayList;

public final class UserHomePageAdapter extends PageAdapter {

    public final UserReaderInfo readerInfo;

    public UserHomePageAdapter(UserReaderInfo readerModel,
                               UserHomeFragment userHomeFragment,
                               ArrayList<ChannelPage> channels) {
        super(userHomeFragment, channels);
        this.readerInfo = readerModel;
    }

    @Override
    public BaseFragment<?> initFragment(int position, Bundle args) {
        // A fresh bundle per call; the incoming `args` is not merged into it.
        final Bundle bundle = new Bundle();
        // Reader info takes priority over the channel id, which is then passed only as the
        // "channel" argument.
        if (readerInfo != null) {
            bundle.putInt("type", 3);
            bundle.putString("channel", getChannelList().get(position).channelId);
            bundle.putString("sign_bookId", readerInfo.getBookId());
            bundle.putString("sign_type", readerInfo.getBookType());
            bundle.putString("sign_author", readerInfo.getBookAuthors());
            bundle.putString("sign_cove", readerInfo.getBookCoverUrl());
            bundle.putString("sign_name", readerInfo.getBookName());
            bundle.putString("sign_version", readerInfo.getBookVersion());
            bundle.putInt("sign_word_count", readerInfo.getWordCount());
            bundle.putLong("sign_id", readerInfo.getUserBookId());
            bundle.putBoolean("isFree", readerInfo.isGratis());
            bundle.putInt("free_num", readerInfo.getGratisChapter());
            BaseFragment<?> fragment = new VerticalListFragment();
            fragment.setArguments(bundle);
            return fragment;
        } else {
            switch (getChannelList().get(position).channelId) {
                case "1":
                case "2":
                    // Here "type" holds the channel id as a String, while every other branch
                    // stores an int under the same key.
                    bundle.putString("type", getChannelList().get(position).channelId);
                    BaseFragment<?> bgf = new BookGridFragment();
                    bgf.setArguments(bundle);
                    return bgf;
                case "3":
                    bundle.putInt("type", 1);
                    // The fragment is looked up by plugin URL with the "meta_group" plugin and
                    // "/DynamicFragment" appended, and gets type 1.
                    BaseFragment<?> fragment = Router.getFragment(Router.makePluginUrl("meta_group") + "/DynamicFragment", bundle);
                    return fragment;
                default:
                    bundle.putInt("type", 0);
                    bundle.putString("channel", getChannelList().get(position).channelId);
                    BaseFragment<?> fragment1 = new VerticalListFragment();
                    fragment1.setArguments(bundle);
                    return fragment1;
            }
        }
    }
}
