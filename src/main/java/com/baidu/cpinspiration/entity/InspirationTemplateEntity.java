/*
 * Holds one template shown inside a card, bound field by field to JSON keys, plus view-side state
 * in hasExpose and videoHolder, which have no JSONField annotation. isVideo treats the template as
 * a video only when preview holds a network URL.
 */
package com.baidu.cpinspiration.entity;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.cpinspiration.adapter.holder.InspirationVideoViewHolder;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;

public class InspirationTemplateEntity implements Serializable {
    // Titan 热修复拦截入口
    public static Interceptable $ic;

    public static final long serialVersionUID = -4569294749283863467L;
    public transient FieldHolder $fh;
    @JSONField(name = "id")
    public int id;
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "descInfo")
    public String descInfo;
    @JSONField(name = "cover")
    public String cover;
    @JSONField(name = "preview")
    public String preview;

    @JSONField(name = "router")
    public String router;
    @JSONField(name = "coverRatio")
    public String coverRatio;
    @JSONField(name = "tplHotNum")
    public String tplHotNum;
    /**
     * These Integer fields stay null when their key is absent, so callers must check them before
     * unboxing, whereas id is an int and defaults to 0.
     */
    @JSONField(name = "tplId")
    public Integer tplId;
    @JSONField(name = "tplCategory")
    public Integer tplCategory;
    @JSONField(name = "apiLevel")
    public Integer apiLevel;
    @JSONField(name = "loraId")
    public Integer loraId;
    @JSONField(name = "skId")
    public Integer skId;

    public boolean hasExpose;

    /**
     * Links the template to a video view holder; nothing in this class sets or reads it.
     */
    public InspirationVideoViewHolder videoHolder;

    public InspirationTemplateEntity() {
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

    public boolean isVideo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return preview != null && !TextUtils.isEmpty(preview) && URLUtil.isNetworkUrl(preview);
    }

}
