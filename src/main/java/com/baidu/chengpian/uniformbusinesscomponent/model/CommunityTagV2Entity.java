/*
 * Models a version-two tag from snake_case JSON keys such as tag_id and tag_jump_url: avatar,
 * text, id, jump link, type, role icon and total, with two boolean flags. All values except the
 * flags are strings.
 */
package com.baidu.chengpian.uniformbusinesscomponent.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class CommunityTagV2Entity implements Serializable {
    public static Interceptable $ic;
    public static final long serialVersionUID = -2960004530363930844L;
    public transient FieldHolder $fh;
    @JSONField(name = "tag_avatar")
    public String tagAvatar;
    @JSONField(name = "tag_context")
    public String tagContext;
    @JSONField(name = "tag_id")
    public String tagId;
    @JSONField(name = "tag_jump_url")
    public String tagJumpUrl;
    @JSONField(name = "tag_type")
    public String tagType;
    /**
     * is_highlight and is_alien default to false when their keys are missing, so an absent flag
     * reads the same as false.
     */
    @JSONField(name = "is_highlight")
    public boolean isHighlight;
    @JSONField(name = "is_alien")
    public boolean isAlien;
    @JSONField(name = "role_icon")
    public String roleIcon;
    /**
     * totalNum is text, so counting or comparing totals needs parsing first.
     */
    @JSONField(name = "total_num")
    public String totalNum;

    /**
     * This object stays a default bean unless $ic is set and bit 1 of its flag routes
     * initialisation through invokeInitBody.
     */
    public CommunityTagV2Entity() {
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
