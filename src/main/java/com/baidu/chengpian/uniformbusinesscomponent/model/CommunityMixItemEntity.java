/*
 * Models one mixed community feed item as decoded by fastjson, with nested static types for the
 * author, avatar frame, video, inline link, liangdanInfo, painWallInfo and response extras. Public
 * fields are filled by JSON key through @JSONField, so the wire key can differ from the Java name,
 * as with hot_comment, is_own and ui_type. Images and videos each come as two independent lists,
 * original and resized. Each class here has the same constructor hook: with the static $ic null it
 * builds a bean with default values, otherwise an Interceptable may take over initialisation.
 */
package com.baidu.chengpian.uniformbusinesscomponent.model;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class CommunityMixItemEntity implements Serializable {
    public static Interceptable $ic;
    /**
     * These are compile-time constants numbered 0 to 3. Callers inline their values, so
     * renumbering them requires every caller to be recompiled.
     */
    public static final int UI_TYPE_IMAGE = 1;
    public static final int UI_TYPE_OPERATION = 3;
    public static final int UI_TYPE_TEXT = 0;
    public static final int UI_TYPE_VIDEO = 2;
    /**
     * Java serialization of an item also writes every object held in its non-transient fields.
     * Each of those must be serializable, or writing fails with NotSerializableException.
     */
    public static final long serialVersionUID = -5817599511686565741L;
    public transient FieldHolder $fh;
    /**
     * Stays null when the key is absent from the JSON, so callers must test for null as well as
     * for an empty list.
     */
    @JSONField(name = "actTagInfo")
    public List<CommunityMixItemActTagEntity> actTagInfo;
    @JSONField(name = "activityId")
    public String activityId;
    @JSONField(name = "activityJumpUrl")
    public String activityJumpUrl;
    @JSONField(name = "authorInfo")
    public CommunityAuthorInfo authorInfo;
    @JSONField(name = "canMakeSame")
    public boolean canMakeSame;
    /**
     * The JSON key is spelled comentMount while the field is commentMount. Changing the annotation
     * value to match the field name would leave this count at 0.
     */
    @JSONField(name = "comentMount")
    public int commentMount;
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "contentLinksList")
    public List<ContentLinkItem> contentLinksList;
    @JSONField(name = "createAt")
    public String createAt;
    @JSONField(name = "extInfo")
    public String extInfo;
    /**
     * Like every int field here, this is 0 when its key is missing, so an absent status cannot be
     * told apart from an explicit 0.
     */
    @JSONField(name = "followStatus")
    public int followStatus;
    /**
     * Kept as an untyped JSONObject, so its inner keys are read by name wherever it is used rather
     * than bound to fields here.
     */
    @JSONField(name = "hot_comment")
    public JSONObject hotComment;
    /**
     * The key hotComments fills hotCommentsTop, a plain list of strings, which is separate from
     * the hot_comment object above.
     */
    @JSONField(name = "hotComments")
    public List<String> hotCommentsTop;
    @JSONField(name = "id")
    public String id;
    /**
     * images and imagesResize come from separate keys; nothing here keeps them the same length or
     * in matching order.
     */
    @JSONField(name = "images")
    public List<CommunityImageEntity> images;
    @JSONField(name = "imagesResize")
    public List<CommunityImageEntity> imagesResize;
    @JSONField(name = "isActivity")
    public boolean isActivity;
    @JSONField(name = "isLike")
    public boolean isLike;
    /**
     * The key is_own uses an underscore, unlike most of the camelCase keys around it, so the
     * annotation value must keep that spelling.
     */
    @JSONField(name = "is_own")
    public boolean isOwn;
    @JSONField(name = "isRequested")
    public boolean isRequested;
    public boolean isShown;
    @JSONField(name = "liangdanInfo")
    public LiangdanInfo liangdanInfo;
    @JSONField(name = "likeMount")
    public int likeMount;
    @JSONField(name = "needFetchRecComment")
    public boolean needFetchRecComment;
    @JSONField(name = "nid")
    public String nid;
    @JSONField(name = "painWallInfo")
    public PainWallInfo painWallInfo;
    @JSONField(name = "publishAt")
    public String publishAt;
    @JSONField(name = "recInfo")
    public CommunityRecInfoTagEntity recInfo;
    /**
     * The key recall_source maps to recallSource, a list of strings that is null when the key is
     * absent.
     */
    @JSONField(name = "recall_source")
    public List<String> recallSource;
    @JSONField(name = "respExtra")
    public RespExtra respExtra;
    @JSONField(name = "sameHot")
    public String sameHot;
    @JSONField(name = "scheme")
    public String scheme;
    @JSONField(name = "skillIcon")
    public String skillIcon;
    @JSONField(name = "skillId")
    public int skillId;
    @JSONField(name = "skillName")
    public String skillName;
    @JSONField(name = "skillRouter")
    public String skillRouter;
    @JSONField(name = "sourceNid")
    public String sourceNid;
    @JSONField(name = "status")
    public String status;
    /**
     * tag_list_v2 and tag_list_v3 share the element type CommunityTagV2Entity but are filled from
     * separate keys and are never merged here.
     */
    @JSONField(name = "tag_list_v2")
    public List<CommunityTagV2Entity> tagListV2;
    @JSONField(name = "tag_list_v3")
    public List<CommunityTagV2Entity> tagListV3;
    @JSONField(name = "tags")
    public List<CommunityTagEntity> tags;
    @JSONField(name = "threadId")
    public String threadId;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "type")
    public int type;
    /**
     * When ui_type is missing, uiType stays 0, which equals UI_TYPE_TEXT.
     */
    @JSONField(name = "ui_type")
    public int uiType;
    @JSONField(name = "videos")
    public List<CommunityVideo> videos;
    /**
     * videos and videosResize, like the two image lists, are independent lists with no enforced
     * correspondence.
     */
    @JSONField(name = "videosResize")
    public List<CommunityVideo> videosResize;

    public CommunityMixItemEntity() {
        // With $ic null the item keeps default values; otherwise invokeInitBody may run in place
        // of normal initialisation when bit 1 of the context flag is set.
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

    /**
     * hasFrame and imageUrl are decoded independently, so hasFrame can be true while imageUrl is
     * null.
     */
    public static class AvatarFrameInfo implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = 5349195767965928028L;
        public transient FieldHolder $fh;
        @JSONField(name = "hasFrame")
        public boolean hasFrame;
        @JSONField(name = "imageUrl")
        public String imageUrl;

        public AvatarFrameInfo() {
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
     * The author's tags reuse CommunityTagEntity; uid is a string and is not parsed here.
     */
    public static class CommunityAuthorInfo implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = 5694230724433750850L;
        public transient FieldHolder $fh;
        @JSONField(name = "avatarFrame")
        public AvatarFrameInfo avatarFrame;
        @JSONField(name = "displayName")
        public String displayName;
        @JSONField(name = "httpsAvatar")
        public String httpsAvatar;
        @JSONField(name = "tags")
        public List<CommunityTagEntity> tags;
        @JSONField(name = "uid")
        public String uid;

        public CommunityAuthorInfo() {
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
     * width and height arrive as strings, so computing an aspect ratio needs both parsed first. A
     * missing value leaves the field null.
     */
    public static class CommunityVideo implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = -4627869465916126898L;
        public transient FieldHolder $fh;
        public String compressedCoverUrl;
        @JSONField(name = "cover_url")
        public String coverUrl;
        @JSONField(name = "height")
        public String height;
        @JSONField(name = "isSuplanscape")
        public boolean isSuplanscape;
        @JSONField(name = "video_url")
        public String videoUrl;
        @JSONField(name = "width")
        public String width;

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
     * A text and url pair, filled from the keys text and url, held in contentLinksList.
     */
    public static class ContentLinkItem implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = -2846362519126846279L;
        public transient FieldHolder $fh;
        @JSONField(name = "text")
        public String text;
        @JSONField(name = "url")
        public String url;

        public ContentLinkItem() {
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
     * Four string fields under their own keys; scheme here is separate from the outer item's
     * scheme.
     */
    public static class LiangdanInfo implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = 687746962565812309L;
        public transient FieldHolder $fh;
        @JSONField(name = "liangdanId")
        public String liangdanId;
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "scheme")
        public String scheme;
        @JSONField(name = "tagName")
        public String tagName;

        public LiangdanInfo() {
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
     * tagId is a String in this type, while tagId in CommunityMixTopicItemEntity is an int, so the
     * two cannot be compared without conversion.
     */
    public static class PainWallInfo implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = -5671357276004035620L;
        public transient FieldHolder $fh;
        @JSONField(name = "scheme")
        public String scheme;
        @JSONField(name = "tagId")
        public String tagId;
        @JSONField(name = "tagName")
        public String tagName;
        @JSONField(name = "text")
        public String text;

        public PainWallInfo() {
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
     * roleId is the only field in this type and is 0 when the key is missing.
     */
    public static class RespExtra implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = 5344366587249455747L;
        public transient FieldHolder $fh;
        @JSONField(name = "roleId")
        public int roleId;

        public RespExtra() {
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
