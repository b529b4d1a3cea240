/*
 * Creates the fragment for each channel page of a paged list. The fragment class depends on
 * pageType: download pages get a DownloadFragment, book grids get a BookGridFragment, and every
 * other type gets a VerticalListFragment. Each fragment receives a new arguments Bundle that
 * carries the channel id of that position. Vertical lists also get copies of the sign_* and
 * free-reading values from the caller's bundle.
 */
package mine3;

import android.os.Bundle;

import com.selmero.reader.mine.fragment.BookGridFragment;
import com.selmero.reader.mine.fragment.DownloadFragment;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.mine.fragment.VpListFragment;
import com.selmero.reader.model.bean.ChannelPage;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.ui.adapter.PageAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ChannelFragmentAdapter extends PageAdapter {
    /**
     * Collects the DownloadFragment instances built by initFragment, so the owner can reach the
     * download pages later.
     */
    public final ArrayList downloadFragments = new ArrayList<>();
    /**
     * Chooses the branch in initFragment: 6 builds downloads, 5 builds a book grid, and any other
     * value builds a vertical list.
     */
    public final int pageType;

    public ChannelFragmentAdapter(int pageType, VpListFragment fragment, List channelList) {
        super(fragment, channelList);
        this.pageType = pageType;
    }

    public final BaseFragment<?> initFragment(int position, Bundle fragmentArgs) {
        // position must index into the channel list, and the entry there must be a ChannelPage.
        String channelId = ((ChannelPage) getChannelList().get(position)).channelId;
        Bundle args = new Bundle();

        BaseFragment fragment;
        if (pageType == 6) { // 下载类型
            // Download channel ids must be decimal integers, because parseInt throws
            // NumberFormatException on any other text.
            int downloadType = Integer.parseInt(channelId);
            fragment = new DownloadFragment();
            // The new fragment is added unless the list already holds an equal one.
            if (!downloadFragments.contains(fragment))
                downloadFragments.add(fragment);
            args.putInt("type", downloadType);
        }
        else if (pageType == 5) { // 书籍网格
            fragment = new BookGridFragment();
            args.putString("type", channelId);
        }
        else { // 其他类型
            fragment = new VerticalListFragment();
            // Page type 3 is passed to the list as type 0, so the adapter shows reading records
            // for it. Types 1, 2, 4 and other values pass through unchanged.
            int type = pageType == 3 ? 0 : pageType;
            args.putInt("type", type);
            args.putString("channel", channelId);
            // Only keys present in fragmentArgs are copied, each with its own value type.
            // fragmentArgs must therefore be non-null in this branch only.
            if (fragmentArgs.containsKey("sign_type"))
                args.putString("sign_type", fragmentArgs.getString("sign_type"));
            if (fragmentArgs.containsKey("sign_author"))
                args.putString("sign_author", fragmentArgs.getString("sign_author"));
            if (fragmentArgs.containsKey("sign_bookId"))
                args.putString("sign_bookId", fragmentArgs.getString("sign_bookId"));
            if (fragmentArgs.containsKey("sign_cove"))
                args.putString("sign_cove", fragmentArgs.getString("sign_cove"));
            if (fragmentArgs.containsKey("sign_name"))
                args.putString("sign_name", fragmentArgs.getString("sign_name"));
            if (fragmentArgs.containsKey("sign_version"))
                args.putString("sign_version", fragmentArgs.getString("sign_version"));
            if (fragmentArgs.containsKey("sign_word_count"))
                args.putInt("sign_word_count", fragmentArgs.getInt("sign_word_count"));
            if (fragmentArgs.containsKey("sign_id"))
                args.putLong("sign_id", fragmentArgs.getLong("sign_id"));
            if (fragmentArgs.containsKey("isFree"))
                args.putBoolean("isFree", fragmentArgs.getBoolean("isFree"));
            if (fragmentArgs.containsKey("free_num"))
                args.putInt("free_num", fragmentArgs.getInt("free_num"));
        }

        fragment.setArguments(args);
        return fragment;
    }
}
