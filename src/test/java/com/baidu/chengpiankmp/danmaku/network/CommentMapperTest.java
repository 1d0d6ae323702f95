package com.baidu.chengpiankmp.danmaku.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import danmaku2.DanmakuData;
import com.baidu.wknetwork.JsonRequestConfig;
import org.junit.Test;

/** A comment-list page decoded as the danmaku feed reads it, and its comments and replies turned into danmaku. */
public class CommentMapperTest {
    private static final String PAGE = "{\"is_over\":true,\"list\":[{"
            + "\"reply_id\":\"c1\",\"user_id\":\"u1\",\"content\":\"first\\r\\nline\",\"like_count\":\"1.2k\","
            + "\"avatar\":\"https://img.example/u1.png\",\"is_uped\":1,\"uname\":\"Ann\","
            + "\"reply_list\":[{\"reply_id\":\"r1\",\"user_id\":\"me\",\"content\":\"a reply\",\"like_count\":\"7\","
            + "\"avatar\":\"https://img.example/me.png\",\"is_uped\":0,\"avatarFrame\":{\"imageUrl\":\"\"},\"uname\":\"Me\"}]}]}";

    private static CommentListData page() {
        // The feed decodes with the network layer's Json.
        return JsonRequestConfig.Companion.getJson().decodeFromString(CommentListData.Companion.serializer(), PAGE);
    }

    @Test
    public void aCommentKeepsItsIdAuthorAndOneLineText() {
        CommentListData data = page();
        assertTrue(data.isOver());
        DanmakuData comment = CommentMapperKtKt.convertComment(data.getList().get(0), "me", "t9");
        assertEquals("c1", comment.getId());
        assertEquals("firstline", comment.getText());
        assertEquals("https://img.example/u1.png", comment.getAvatarUrl());
        assertEquals("an unparsable like count counts as none", 0, comment.getLikeCount());
        assertTrue(comment.isUped());
        assertFalse(comment.isSelf());
        assertEquals("Ann", comment.getReplyName());
        assertEquals("t9", comment.getPostThreadId());
    }

    @Test
    public void aReplyCarriesItsOwnIdAndAvatar() {
        ReplyItem reply = page().getList().get(0).getReplyList().get(0);
        DanmakuData danmaku = CommentMapperKtKt.convertReply(reply, "me", "t9");
        assertEquals("r1", danmaku.getId());
        assertEquals("https://img.example/me.png", danmaku.getAvatarUrl());
        assertNull("an empty frame address is no frame", danmaku.getAvatarFrameUrl());
        assertEquals(7, danmaku.getLikeCount());
        assertTrue(danmaku.isSelf());
    }
}
