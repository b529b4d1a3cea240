// Host stand-in: the host's comment requests. likeStar's server path is not part of this plug-in:
// it answers "done" on the main thread. Deleting a note goes to the app server through
// DeleteCommentFetcher.
package com.selmero.reader.fetcher;

import android.os.Handler;
import android.os.Looper;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.model.bean.NetInfo;

public final class Comment {

    private static final int SUCCESS = 200;

    private Comment() {
    }

    /** Sends a note's delete request; the reply is a NetInfo<Boolean>. */
    public static class DeleteCommentFetcher extends Fetcher<NetInfo<Boolean>> {
        public DeleteCommentFetcher(Build<NetInfo<Boolean>> build) {
            super(build);
        }
    }

    /** Likes (like true) or unlikes a note or reply. */
    public static void likeStar(long noteId, long replyId, int type, boolean like, final Fetcher.OnFetchFinishListener<NetInfo<Boolean>> listener) {
        final NetInfo<Boolean> info = new NetInfo<>();
        info.setCode(SUCCESS);
        info.setData(Boolean.TRUE);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.showView(info, false);
            }
        });
    }
}
