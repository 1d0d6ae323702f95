/*
 * Maps a JSON response about a document and its exported video through fastjson. It holds a status
 * block and a data block. The data block carries the document id, its status and owner flag, an
 * edit task id, and the video's URLs, cover, landscape flag, template id and background-music
 * choices. The nested classes only hold public fields that callers read after parsing. All of them
 * are Serializable, so the whole tree can be passed on as one object.
 */
package com.baidu.chengpian.h5module.jalvilix.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.uniformcomponent.model.bean.CommonStatusBean;

import java.io.Serializable;
import java.util.List;

public class CpImgVideoBean implements Serializable {
    @JSONField(name = "status")
    public CommonStatusBean mStatus;

    @JSONField(name = "data")
    public JalviLixData mData;

    public static class BgmData implements Serializable {
        @JSONField(name = "bgmUrl")
        public String bgmUrl;

        @JSONField(name = "bgmId")
        public String bgmId;

        @JSONField(name = "bgmName")
        public String bgmName;

        public boolean isPlaying;

        public BgmData() {

        }

        public BgmData(String bgmName, boolean isPlaying) {
            this.bgmName = bgmName;
            this.isPlaying = isPlaying;
        }
    }

    public static class CpVideoData implements Serializable {

        // 导出视频链接
        @JSONField(name = "videoUrl")
        public String videoUrl;

        // 导出视频带bgm链接
        @JSONField(name = "videoWithBgmUrl")
        public String videoWithBgmUrl;

        // 导出视频-起始帧
        @JSONField(name = "cover")
        public String mFirstImgUrl;

        /**
         * The key must stay spelled exactly as written, because fastjson matches the JSON field by
         * this annotation name, not by the Java field name.
         */
        @JSONField(name = "isSupportLanscape")
        public boolean isSupportLanscape;

        @JSONField(name = "tplId")
        public String tplId;

        @JSONField(name = "bgmList")
        public List<BgmData> bgmList;

        @JSONField(name = "defaultBgm")
        public BgmData defaultBgm;

        @JSONField(name = "oriPageNum")
        public String oriPageNum; //传递总页数

        public String isOnlyNaFrom;
        public String docId;


    }

    public static class JalviLixData implements Serializable {
        @JSONField(name = "docId")
        public String docId;

        @JSONField(name = "status")
        public int status;

        @JSONField(name = "isOwner")
        public int isOwner;

        @JSONField(name = "editData")
        public EditData editData;

        @JSONField(name = "videoData")
        public CpVideoData videoData;
    }

    public static class EditData implements Serializable {
        //任务生成ID
        @JSONField(name = "taskId")
        public String taskId;

        public String docId;
    }
}
