// Host stand-in: the host's comment requests. likeStar posts to the host's own path on the app
// server (not part of this plug-in); deleting a note goes to the app server through
// DeleteCommentFetcher.
package com.selmero.reader.fetcher;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.model.bean.NetInfo;

public final class Comment {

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
        new Fetcher.Build<NetInfo<Boolean>>()
                .setParams("noteId", String.valueOf(noteId))
                .setParams("replyId", String.valueOf(replyId))
                .setParams("type", String.valueOf(type))
                .setParams("like", String.valueOf(like))
                .setOnFetchListener(listener)
                .build(reply -> JSON.parseObject(reply, new TypeReference<NetInfo<Boolean>>() {}))
                .fetch_Post(UrlManager.getBasePath() + "/api/front/note/like");
    }
}
