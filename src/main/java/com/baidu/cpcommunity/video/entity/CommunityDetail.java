/*
 * Holds the parsed result of a detail request. Fastjson fills the top-level object from a JSON
 * body with "data" and "status" keys, nesting DataBean and StatusBean. DataBean in turn holds
 * author, mention, image and video beans plus a list of tag strings. Every class is Serializable
 * and exposes public fields whose JSONField names match the wire keys, so renaming a Java field
 * keeps the mapping but changing a name attribute breaks it. Each no-arg constructor follows one
 * pattern: if the class's static Interceptable is set, that object may run the constructor body
 * through the Titan runtime; otherwise construction does nothing extra.
 */
package com.baidu.cpcommunity.video.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

/**
 * 详情接口实体类
 *
 */
public class CommunityDetail implements Serializable {
    /**
     * Static hook shared by all instances of this class; while it stays null the constructor below
     * does no work.
     */
    public static Interceptable $ic;
    /**
     * Transient, so default Java serialization skips it and only the JSON-mapped fields carry
     * data.
     */
    public transient FieldHolder $fh;
    /**
     * Null when the response has no "data" key.
     */
    @JSONField(name = "data")
    public DataBean mData;
    /**
     * Carries the response code and message; null if the "status" key is absent.
     */
    @JSONField(name = "status")
    public StatusBean mStatus;

    public CommunityDetail() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Asks the hook first with a fresh InitContext, and the hook reports its decision back
            // through context.flag.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag is set, the hook takes over: it gets this instance via
            // thisArg, runs the body through invokeInitBody, and the constructor returns at once.
            // With a flag of 0 or 2, for example, control falls through and the object keeps its
            // default field values.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * The payload of the detail response; its fields map one to one onto the keys listed in the
     * sample below.
     */
    public static class DataBean implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * threadId : ssddsd
         * nid : sds
         * title : sdfsdfs
         * content : sdfsd
         * type : 0
         * publishAt : dfssdf323ds
         * comentMount : 323
         * likeMount : 23
         * createAt : 29023rlsl
         * status : 0
         * tags : ["dfsf","dfsdf"]
         * authorInfo : {"uid":"","httpsAvatar":"","displayName":""}
         * images : [{"url":"","width":"2382","height":"2343"}]
         * videos : [{"coverUrl":"","width":"","height":""}]
         * communityAt : {"uidStr":"sdfsdf","atUidStr":"dfffdd","href":"dfsdfsd","username":"dfsdf"}
         * isLike : false
         * extInfo : dfsfs
         */

        @JSONField(name = "threadId")
        public String threadId;
        @JSONField(name = "nid")
        public String nid;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "content")
        public String content;
        /**
         * Primitive, so a missing key leaves 0 rather than null; the same holds for comentMount,
         * likeMount and isLike.
         */
        @JSONField(name = "type")
        public int type;
        @JSONField(name = "publishAt")
        public String publishAt;
        @JSONField(name = "comentMount")
        public int comentMount;
        @JSONField(name = "likeMount")
        public int likeMount;
        @JSONField(name = "createAt")
        public String createAt;
        /**
         * Kept as a String here, unlike StatusBean.mCode, so a payload value of "0" arrives as the
         * text "0" and must be compared as text.
         */
        @JSONField(name = "status")
        public String status;
        @JSONField(name = "authorInfo")
        public AuthorInfo authorInfo;
        @JSONField(name = "communityAt")
        public CommunityAt communityAt;
        @JSONField(name = "isLike")
        public boolean isLike;
        @JSONField(name = "extInfo")
        public String extInfo;
        /**
         * Null when the key is absent; a JSON array of zero elements yields an empty list instead,
         * so callers should check for both.
         */
        @JSONField(name = "tags")
        public List<String> tags;
        @JSONField(name = "images")
        public List<CommunityImage> images;
        @JSONField(name = "videos")
        public List<CommunityVideo> videos;

        /**
         * Uses the same hook pattern as the outer constructor, but each nested class has its own
         * $ic, so setting one class's hook leaves the others untouched.
         */
        public DataBean() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    public static class StatusBean implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * code : 0
         * msg : sucess
         */

        @JSONField(name = "code")
        public int mCode;
        /**
         * Paired with mCode from the same "status" object; for the sample body, mCode is 0 and
         * this holds the message text.
         */
        @JSONField(name = "msg")
        public String mMsg;

        /**
         * Uses the same hook pattern, driven by StatusBean's own static $ic.
         */
        public StatusBean() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * 图片
     */
    public static class CommunityImage implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * url :
         * width : 2382
         * height : 2343
         */

        @JSONField(name = "url")
        public String url;
        /**
         * Width and height arrive as strings, so a value such as "2382" must be parsed by callers
         * before use as a number, and blank values need guarding.
         */
        @JSONField(name = "width")
        public String width;
        @JSONField(name = "height")
        public String height;

        /**
         * Uses the same hook pattern, driven by CommunityImage's own static $ic.
         */
        public CommunityImage() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * 作者
     */
    public static class AuthorInfo implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * uid :
         * httpsAvatar :
         * displayName :
         */

        @JSONField(name = "uid")
        public String uid;
        @JSONField(name = "httpsAvatar")
        public String httpsAvatar;
        @JSONField(name = "displayName")
        public String displayName;

        /**
         * Uses the same hook pattern, driven by AuthorInfo's own static $ic.
         */
        public AuthorInfo() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * 视频
     */
    public static class CommunityVideo implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * coverUrl :
         * width :
         * height :
         */

        @JSONField(name = "coverUrl")
        public String coverUrl;
        /**
         * Typed as a String like the image dimensions, so numeric use needs parsing and a check
         * for blank values.
         */
        @JSONField(name = "width")
        public String width;
        @JSONField(name = "height")
        public String height;

        /**
         * Uses the same hook pattern, driven by CommunityVideo's own static $ic.
         */
        public CommunityVideo() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    /**
     * 提及的用户
     */
    public static class CommunityAt implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * uidStr : sdfsdf
         * atUidStr : dfffdd
         * href : dfsdfsd
         * username : dfsdf
         */

        @JSONField(name = "uidStr")
        public String uidStr;
        /**
         * Read from the "atUidStr" key of the communityAt object, separately from uidStr above.
         */
        @JSONField(name = "atUidStr")
        public String atUidStr;
        @JSONField(name = "href")
        public String href;
        @JSONField(name = "username")
        public String username;

        /**
         * Uses the same hook pattern, driven by CommunityAt's own static $ic; while that hook is
         * null, all fields start as null.
         */
        public CommunityAt() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

}
