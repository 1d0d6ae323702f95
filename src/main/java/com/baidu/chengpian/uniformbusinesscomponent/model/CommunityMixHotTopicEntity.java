/*
 * Holds one hot-topic block as decoded by fastjson: a show flag, a position, title and subtitle
 * text, and a list of nested CommunityMixTopicItemEntity entries. isValidToShow combines the flag
 * and the list into one display check. The constructors and that check first look at the static
 * Interceptable $ic. While $ic is null, objects are plain beans and the check runs its own logic.
 */
package com.baidu.chengpian.uniformbusinesscomponent.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class CommunityMixHotTopicEntity implements Serializable {
    public static Interceptable $ic;
    /**
     * Fixed version for Java serialization; changing it stops instances written earlier from being
     * read back.
     */
    public static final long serialVersionUID = 1126284978286264558L;
    public transient FieldHolder $fh;
    @JSONField(name = "isShow")
    public boolean isShow;
    @JSONField(name = "position")
    public int position;
    @JSONField(name = "subTitle")
    public String subTitle;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "topicList")
    public List<CommunityMixTopicItemEntity> topicList;

    public CommunityMixHotTopicEntity() {
        // With $ic null, every field keeps its default (false, 0 or null). Otherwise invokeUnInit
        // fills a fresh InitContext, and if bit 1 of its flag is set, this object is handed to
        // invokeInitBody and the constructor returns.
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

    public static class CommunityMixTopicItemEntity implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = 8642197025499881401L;
        public transient FieldHolder $fh;
        @JSONField(name = "coverImage")
        public String coverImage;
        @JSONField(name = "heat")
        public String heat;
        @JSONField(name = "tagId")
        public int tagId;
        @JSONField(name = "tagName")
        public String tagName;
        @JSONField(name = "topicUrl")
        public String topicUrl;

        public CommunityMixTopicItemEntity() {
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
     * True only when isShow is set and topicList has at least one item. For example, isShow true
     * with two topics gives true, isShow true with an empty or null list gives false, and isShow
     * false gives false.
     */
    public boolean isValidToShow() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            // A non-null result from $ic replaces the local test with its booleanValue; a null
            // result falls through to the code below.
            if (result != null) {
                return result.booleanValue;
            }
        }
        List<CommunityMixTopicItemEntity> list;
        // Because && short-circuits, the null test runs before isEmpty, so an absent topicList
        // never throws.
        return this.isShow && (list = this.topicList) != null && !list.isEmpty();
    }
}
