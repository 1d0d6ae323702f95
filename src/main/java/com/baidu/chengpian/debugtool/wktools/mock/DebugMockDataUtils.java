/*
 * Builds fixed, in-memory sample feed items for debugging. getCommunityVideoMockData turns a
 * cursor from 0 to 20 into one CommunityMixItemEntity. Its shared fields are constant, and its
 * identity fields come from a switch. getCommunityVideoMockDataList calls it once for each of
 * those cursors, in order, and returns the results as one list. Apart from the public string
 * array, which neither method reads, the class keeps no state between calls, and each call
 * allocates new entity, author, video and list objects.
 */
package com.baidu.chengpian.debugtool.wktools.mock;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: Mock数据 Utils
 */

public class DebugMockDataUtils {
    /**
     * Fifty strings made of one ten-entry block repeated five times in the same order, so the
     * entry at index i always equals the one at index i % 10. For example, indices 3, 13 and 43
     * hold the same value. The array is public, static and not final, so any code can reassign it
     * or overwrite an element, and every other reader sees the change.
     */
    public static String[] routerListIndex13 = {
            "8e1aad19c5da50e2524d7f51",
            "b84ce44433687e21af45a903",
            "c086e9370b4c2e3f5727639f",
            "a8407a1da76e58fafab003be",
            "f5271fe8b8f67c1cfad6b8c9",
            "b18bcc0af78a6529647d5377",
            "656f6e1b10a6f524ccbf858d",
            "d3ba634ff7ec4afe04a1df87",
            "27659724192e45361066f54c",
            "3e627326482fb4daa58d4b3b",

            "8e1aad19c5da50e2524d7f51",
            "b84ce44433687e21af45a903",
            "c086e9370b4c2e3f5727639f",
            "a8407a1da76e58fafab003be",
            "f5271fe8b8f67c1cfad6b8c9",
            "b18bcc0af78a6529647d5377",
            "656f6e1b10a6f524ccbf858d",
            "d3ba634ff7ec4afe04a1df87",
            "27659724192e45361066f54c",
            "3e627326482fb4daa58d4b3b",

            "8e1aad19c5da50e2524d7f51",
            "b84ce44433687e21af45a903",
            "c086e9370b4c2e3f5727639f",
            "a8407a1da76e58fafab003be",
            "f5271fe8b8f67c1cfad6b8c9",
            "b18bcc0af78a6529647d5377",
            "656f6e1b10a6f524ccbf858d",
            "d3ba634ff7ec4afe04a1df87",
            "27659724192e45361066f54c",
            "3e627326482fb4daa58d4b3b",

            "8e1aad19c5da50e2524d7f51",
            "b84ce44433687e21af45a903",
            "c086e9370b4c2e3f5727639f",
            "a8407a1da76e58fafab003be",
            "f5271fe8b8f67c1cfad6b8c9",
            "b18bcc0af78a6529647d5377",
            "656f6e1b10a6f524ccbf858d",
            "d3ba634ff7ec4afe04a1df87",
            "27659724192e45361066f54c",
            "3e627326482fb4daa58d4b3b",

            "8e1aad19c5da50e2524d7f51",
            "b84ce44433687e21af45a903",
            "c086e9370b4c2e3f5727639f",
            "a8407a1da76e58fafab003be",
            "f5271fe8b8f67c1cfad6b8c9",
            "b18bcc0af78a6529647d5377",
            "656f6e1b10a6f524ccbf858d",
            "d3ba634ff7ec4afe04a1df87",
            "27659724192e45361066f54c",
            "3e627326482fb4daa58d4b3b"};

    /**
     * 获取视频内容，Mock数据源
     */
    public static CommunityMixItemEntity getCommunityVideoMockData(int cursor) {
        // A new entity is built on every call in three stages. First come the values shared by all
        // cursors, then the cursor-specific fields from the switch, and last the author and video
        // objects are attached and the like flag is set. Nothing is cached, so two calls with the
        // same cursor return equal-looking but separate objects.
        CommunityMixItemEntity communityVideoData = new CommunityMixItemEntity();
        // Comment and like counts are the same for every cursor, so they cannot be used to tell
        // items apart in the list.
        communityVideoData.commentMount = 123;
        communityVideoData.likeMount = 456;
        // Every item gets the same long body text whatever the cursor. The literal is split across
        // two lines and joined at compile time as a constant expression.
        communityVideoData.content = "测试视频内容测试视频内容测试视频内容测试视频内容测试视频内容"
                + "测试视频内容测试视频内容测试视频内容测试视频内容测试视频内容";
        // Author info is created before the switch so each case can set its display name on it. It
        // is attached to the entity only after the switch, and since the entity stores this same
        // object, the name set inside the switch is what the caller sees.
        CommunityMixItemEntity.CommunityAuthorInfo communityAuthorInfo = new CommunityMixItemEntity.CommunityAuthorInfo();
        // The avatar address is constant, so every item carries the same author picture regardless
        // of the display name chosen below.
        communityAuthorInfo.httpsAvatar = "https://www.baidu.com/img/flexible/logo/pc/result.png";
        // This is the single video object whose compressedCoverUrl the switch fills in. In every
        // case, the value given to that field is an .mp4 video address rather than an image.
        CommunityMixItemEntity.CommunityVideo communityVideo = new CommunityMixItemEntity.CommunityVideo();
        // Only cursors 0 through 20 have a case. Each case sets nid, title, type, display name and
        // the video address, and most cases also set skillName.
        switch (cursor) {
            // The type values for cursors 0 to 4 are 7, 2, 1, 4 and 5, each one different, while
            // every later cursor reuses type 6.
            case 0:
                communityVideo.compressedCoverUrl = "https://www.w3school.com.cn/example/html5/mov_bbb.mp4";
                communityVideoData.nid = "1111111111";
                communityVideoData.title = "测试视频1";
                communityVideoData.type = 7;
                communityVideoData.skillName = "二次元谷子";
                communityAuthorInfo.displayName = "测试作者1111_mov_bbb";
                break;
            case 1:
                communityVideo.compressedCoverUrl = "https://www.w3schools.com/html/movie.mp4";
                communityVideoData.nid = "2222222222";
                communityVideoData.title = "测试视频2";
                communityVideoData.type = 2;
                communityVideoData.skillName = "图文成片";
                communityAuthorInfo.displayName = "测试作者2222_movie";
                break;
            // Cases 2 and 3 set no skillName, so that field keeps whatever value a fresh
            // CommunityMixItemEntity starts with.
            case 2:
                communityVideo.compressedCoverUrl = "https://media.w3.org/2010/05/sintel/trailer.mp4";
                communityVideoData.nid = "33333333";
                communityVideoData.title = "测试视频3";
                communityVideoData.type = 1;
                communityAuthorInfo.displayName = "测试作者3333_trailer";
                break;
            case 3:
                communityVideo.compressedCoverUrl = "http://vjs.zencdn.net/v/oceans.mp4";
                communityVideoData.nid = "4444444";
                communityVideoData.title = "测试视频4";
                communityVideoData.type = 4;
                communityAuthorInfo.displayName = "测试作者4444_oceans";
                break;
            case 4:
                communityVideo.compressedCoverUrl = "https://qiniu-web-assets.dcloud.net.cn/unidoc/zh/uni-app-video-courses.mp4";
                communityVideoData.nid = "55555555555";
                communityVideoData.title = "测试视频5";
                communityVideoData.type = 5;
                communityVideoData.skillName = "二次元捏图";
                communityAuthorInfo.displayName = "测试作者5555_courses";
                break;
            // From cursor 5 to 20, every case uses the same video address, type 6 and skillName,
            // and the cases differ only in nid, title and display name.
            case 5:
                communityVideo.compressedCoverUrl = "https://stream7.iqilu.com/10339/upload_transcode/202002/16/20200216050645YIMfjPq5Nw.mp4";
                communityVideoData.nid = "666666666";
                communityVideoData.title = "测试视频6";
                communityVideoData.type = 6;
                communityVideoData.skillName = "二次元动图";
                communityAuthorInfo.displayName = "测试作者6666_YIMfjPq5Nw";
                break;
            case 6:
                communityVideo.compressedCoverUrl = "https://stream7.iqilu.com/10339/upload_transcode/202002/16/20200216050645YIMfjPq5Nw.mp4";
                communityVideoData.nid = "7777777777";
                communityVideoData.title = "测试视频7";
                communityVideoData.type = 6;
                communityVideoData.skillName = "二次元动图";
                communityAuthorInfo.displayName = "测试作者7777_YIMfjPq5Nw";
                break;
            case 7:
                communityVideo.compressedCoverUrl = "https://stream7.iqilu.com/10339/upload_transcode/202002/16/20200216050645YIMfjPq5Nw.mp4";
                communityVideoData.nid = "888888888";
                communityVideoData.title = "测试视频8";
                communityVideoData.type = 6;
                communityVideoData.skillName = "二次元动图";
                communityAuthorInfo.displayName = "测试作者88888";
                break;
            case 8:
                communityVideo.compressedCoverUrl = "https://stream7.iqilu.com/10339/upload_transcode/202002/16/20200216050645YIMfjPq5Nw.mp4";
                communityVideoData.nid = "99999999";
                communityVideoData.title = "测试视频6";
                communityVideoData.type = 6;
                communityVideoData.skillName = "二次元动图";
                communityAuthorInfo.displayName = "测试作者99999_YIMfjPq5Nw";
                break;
            // From cursor 9 onward, nid is the decimal string of cursor + 1, and the title and
            // display name carry the same number. For example, cursor 12 gives nid "13" and a
            // title ending in 13. Earlier cases use runs of one repeated digit instead, such as
            // "1111111111" for cursor 0.
            case 9:
                communityVideo.compressedCoverUrl = "https://stream7.iqilu.com/10339/upload_transcode/202002/16/20200216050645YIMfjPq5Nw.mp4";
                communityVideoData.nid = "10";
                communityVideoData.title = "测试视频10";
                communityVideoData.type = 6;
                communityVideoData.skillName = "二次元动图";
                communityAuthorInfo.displayName = "测试作者10";
                break;
            case 10:
                communityVideo.compressedCoverUrl = "https://stream7.iqilu.com/10339/upload_transcode/202002/16/20200216050645YIMfjPq5Nw.mp4";
                communityVideoData.nid = "11";
                communityVideoData.title = "测试视频11";
                communityVideoData.type = 6;
                communityVideoData.skillName = "二次元动图";
                communityAuthorInfo.displayName = "测试作者11";
                break;
            case 11:
                communityVideo.compressedCoverUrl = "https://stream7.iqilu.com/10339/upload_transcode/202002/16/20200216050645YIMfjPq5Nw.mp4";
                communityVideoData.nid = "12";
                communityVideoData.title = "测试视频12";
                communityVideoData.type = 6;
                communityVideoData.skillName = "二次元动图";
                communityAuthorInfo.displayName = "测试作者12";
                break;
            case 12:
                communityVideo.compressedCoverUrl = "https://stream7.iqilu.com/10339/upload_transcode/202002/16/20200216050645YIMfjPq5Nw.mp4";
                communityVideoData.nid = "13";
                communityVideoData.title = "测试视频13";
                communityVideoData.type = 6;
                communityVideoData.skillName = "二次元动图";
                communityAuthorInfo.displayName = "测试作者13";
                break;
            case 13:
                communityVideo.compressedCoverUrl = "https://stream7.iqilu.com/10339/upload_transcode/202002/16/20200216050645YIMfjPq5Nw.mp4";
                communityVideoData.nid = "14";
                communityVideoData.title = "测试视频14";
                communityVideoData.type = 6;
                communityVideoData.skillName = "二次元动图";
                communityAuthorInfo.displayName = "测试作者14";
                break;
            case 14:
                communityVideo.compressedCoverUrl = "https://stream7.iqilu.com/10339/upload_transcode/202002/16/20200216050645YIMfjPq5Nw.mp4";
                communityVideoData.nid = "15";
                communityVideoData.title = "测试视频15";
                communityVideoData.type = 6;
                communityVideoData.skillName = "二次元动图";
                communityAuthorInfo.displayName = "测试作者15";
                break;
            case 15:
                communityVideo.compressedCoverUrl = "https://stream7.iqilu.com/10339/upload_transcode/202002/16/20200216050645YIMfjPq5Nw.mp4";
                communityVideoData.nid = "16";
                communityVideoData.title = "测试视频16";
                communityVideoData.type = 6;
                communityVideoData.skillName = "二次元动图";
                communityAuthorInfo.displayName = "测试作者16";
                break;
            case 16:
                communityVideo.compressedCoverUrl = "https://stream7.iqilu.com/10339/upload_transcode/202002/16/20200216050645YIMfjPq5Nw.mp4";
                communityVideoData.nid = "17";
                communityVideoData.title = "测试视频17";
                communityVideoData.type = 6;
                communityVideoData.skillName = "二次元动图";
                communityAuthorInfo.displayName = "测试作者17";
                break;
            case 17:
                communityVideo.compressedCoverUrl = "https://stream7.iqilu.com/10339/upload_transcode/202002/16/20200216050645YIMfjPq5Nw.mp4";
                communityVideoData.nid = "18";
                communityVideoData.title = "测试视频18";
                communityVideoData.type = 6;
                communityVideoData.skillName = "二次元动图";
                communityAuthorInfo.displayName = "测试作者18";
                break;
            case 18:
                communityVideo.compressedCoverUrl = "https://stream7.iqilu.com/10339/upload_transcode/202002/16/20200216050645YIMfjPq5Nw.mp4";
                communityVideoData.nid = "19";
                communityVideoData.title = "测试视频19";
                communityVideoData.type = 6;
                communityVideoData.skillName = "二次元动图";
                communityAuthorInfo.displayName = "测试作者19";
                break;
            case 19:
                communityVideo.compressedCoverUrl = "https://stream7.iqilu.com/10339/upload_transcode/202002/16/20200216050645YIMfjPq5Nw.mp4";
                communityVideoData.nid = "20";
                communityVideoData.title = "测试视频20";
                communityVideoData.type = 6;
                communityVideoData.skillName = "二次元动图";
                communityAuthorInfo.displayName = "测试作者20";
                break;
            case 20:
                communityVideo.compressedCoverUrl = "https://stream7.iqilu.com/10339/upload_transcode/202002/16/20200216050645YIMfjPq5Nw.mp4";
                communityVideoData.nid = "21";
                communityVideoData.title = "测试视频21";
                communityVideoData.type = 6;
                communityVideoData.skillName = "二次元动图";
                communityAuthorInfo.displayName = "测试作者21";
                break;
            // Any other cursor, including a negative one, skips all identity fields. The returned
            // entity still has the shared counts, content, avatar, a one-element video list and
            // isLike true, but no nid, title, type, skillName, display name or video address is
            // assigned.
            default:
                break;
        }
        communityVideoData.authorInfo = communityAuthorInfo;
        // A new list holding exactly one video is created on every call, including the default
        // case, so a caller reading the first video never gets an empty list from this method.
        List<CommunityMixItemEntity.CommunityVideo> videos = new ArrayList<>();
        videos.add(communityVideo);
        communityVideoData.videos = videos;
        // Every item is marked as liked, whatever the cursor.
        communityVideoData.isLike = true;
        return communityVideoData;
    }

    /**
     * 获取假数据：视频流
     */
    public static List<CommunityMixItemEntity> getCommunityVideoMockDataList() {
        // Produces twenty-one items by calling getCommunityVideoMockData with cursors 0 through 20
        // in ascending order, so each item's list index equals the cursor that built it. For
        // example, list.get(9) has nid "10". The range matches the switch cases exactly, so no
        // item comes from the default branch. Each call returns a new ArrayList that the caller
        // may modify freely.
        List<CommunityMixItemEntity> list = new ArrayList<>();
        list.add(getCommunityVideoMockData(0));
        list.add(getCommunityVideoMockData(1));
        list.add(getCommunityVideoMockData(2));
        list.add(getCommunityVideoMockData(3));
        list.add(getCommunityVideoMockData(4));
        list.add(getCommunityVideoMockData(5));
        list.add(getCommunityVideoMockData(6));
        list.add(getCommunityVideoMockData(7));
        list.add(getCommunityVideoMockData(8));
        list.add(getCommunityVideoMockData(9));
        list.add(getCommunityVideoMockData(10));
        list.add(getCommunityVideoMockData(11));
        list.add(getCommunityVideoMockData(12));
        list.add(getCommunityVideoMockData(13));
        list.add(getCommunityVideoMockData(14));
        list.add(getCommunityVideoMockData(15));
        list.add(getCommunityVideoMockData(16));
        list.add(getCommunityVideoMockData(17));
        list.add(getCommunityVideoMockData(18));
        list.add(getCommunityVideoMockData(19));
        list.add(getCommunityVideoMockData(20));
        return list;
    }
}
