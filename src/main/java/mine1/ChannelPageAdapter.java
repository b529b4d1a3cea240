/*
 * Supplies one fragment per ChannelPage for a paged tab container and picks the fragment class
 * from the tab type given at construction. Download tabs (type 6) get DownloadFragment pages that
 * are also kept as TextEditor listeners. dispatchUpdate pushes download progress to every one of
 * them, and toggleEditMode drives the first. Grid tabs (type 5) get BookGridFragment, and every
 * other type gets VerticalListFragment with sign extras copied from the caller's bundle. Listeners
 * are only registered as initFragment builds download pages, so until then dispatchUpdate reaches
 * no one and toggleEditMode returns true.
 */
package mine1;

import android.os.Bundle;

import com.selmero.reader.mine.fragment.BookGridFragment;
import com.selmero.reader.mine.fragment.DownloadFragment;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.model.bean.ChannelPage;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.ui.adapter.PageAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mine5.TextEditor;

public class ChannelPageAdapter extends PageAdapter {

    /**
     * Tab kind fixed by the caller: 6 builds download pages, 5 grid pages and anything else list
     * pages, where 3 is passed on to list pages as type 0.
     */
    private final int tabType;
    private final List<TextEditor> listeners = new ArrayList<>();
    /**
     * Last listener built for each page index; initFragment uses it to put a re-created page's
     * fragment into the same slot of listeners instead of adding a second entry.
     */
    private final Map<Integer, TextEditor> pageListeners = new HashMap<>();

    public ChannelPageAdapter(int type, BaseFragment parent, List<ChannelPage> list) {
        super(parent, list);
        this.tabType = type;
    }

    /**
     * Skips a listener already in the list (by equals), so dispatchUpdate calls it once.
     */
    private void addListener(TextEditor listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    /**
     * Copies each sign_* key, isFree and free_num from args into bundle only when present, keeping
     * each value's type; initFragment passes its incoming bundle as args and the new fragment
     * arguments as bundle.
     */
    private void putArgs(String channel, Bundle args, Bundle bundle) {
        bundle.putInt("type", this.tabType == 3 ? 0 : this.tabType);
        bundle.putString("channel", channel);
        if (args.containsKey("sign_type")) {
            bundle.putString("sign_type", args.getString("sign_type"));
        }
        if (args.containsKey("sign_author")) {
            bundle.putString("sign_author", args.getString("sign_author"));
        }
        if (args.containsKey("sign_bookId")) {
            bundle.putString("sign_bookId", args.getString("sign_bookId"));
        }
        if (args.containsKey("sign_cove")) {
            bundle.putString("sign_cove", args.getString("sign_cove"));
        }
        if (args.containsKey("sign_name")) {
            bundle.putString("sign_name", args.getString("sign_name"));
        }
        if (args.containsKey("sign_version")) {
            bundle.putString("sign_version", args.getString("sign_version"));
        }
        if (args.containsKey("sign_word_count")) {
            bundle.putInt("sign_word_count", args.getInt("sign_word_count"));
        }
        if (args.containsKey("sign_id")) {
            bundle.putLong("sign_id", args.getLong("sign_id"));
        }
        if (args.containsKey("isFree")) {
            bundle.putBoolean("isFree", args.getBoolean("isFree"));
        }
        if (args.containsKey("free_num")) {
            bundle.putInt("free_num", args.getInt("free_num"));
        }
    }

    public boolean toggleEditMode() {
        // With no registered listener there is nothing to edit; otherwise only the first
        // listener toggles its edit mode.
        if (listeners.size() == 0) return true;
        return listeners.get(0).edit();
    }

    public void dispatchUpdate(String bookId, int state, int curr, int max) {

        if (listeners.size() == 0) return;

        for (TextEditor listener : listeners) {
            listener.onDownloadUpdate(bookId, state, curr, max);
        }

    }

    public BaseFragment<?> initFragment(int k, Bundle bundle) {

        String channel = ((ChannelPage) getChannelList().get(k)).channelId;

        BaseFragment<?> fragment;

        Bundle args = new Bundle();
        if (tabType == 6) {
            // Download channel ids must be numeric; a non-numeric id throws NumberFormatException
            // here.
            int type = Integer.parseInt(channel);
            fragment = new DownloadFragment();
            // Only download pages receive dispatchUpdate reports, and the cast requires
            // DownloadFragment to implement TextEditor.
            TextEditor old = pageListeners.put(k, (TextEditor) fragment);
            // Example: building page 2 a second time finds its earlier fragment at, say, index 1
            // and overwrites it there, so the list keeps one listener per page.
            int index = listeners.indexOf(old);
            if (index >= 0) listeners.set(index, (TextEditor) fragment); else addListener((TextEditor) fragment);
            args.putInt("type", type);
        } else if (tabType == 5) {
            fragment = new BookGridFragment();
            args.putString("type", channel);
        } else {
            fragment = new VerticalListFragment();
            putArgs(channel, bundle, args);
        }

        fragment.setArguments(args);

        return fragment;
    }

}
