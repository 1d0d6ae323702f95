/*
 * Describes one track in a course catalog, filled by fastjson from named keys, plus mCourseName,
 * which has no key mapping. equals treats two entries as the same track when videoHstrId, title
 * and sourceUrl all match, comparing each pair through tequals, which is null-safe. The
 * constructor and both methods first defer to the static Interceptable $ic when it is set.
 */
package com.baidu.chengpian.audio.detail.model.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.Objects;

public class CatalogInfo implements Serializable {
    public static Interceptable $ic;
    public static final int CAN_All_TRAIL = 0;
    public static final int CAN_TRAIL = 1;
    public static final int NO_TRAIL = 2;
    public transient FieldHolder $fh;
    @JSONField(name = "description")
    public String description;
    @JSONField(name = "duration")
    public int duration;
    @JSONField(name = "durationDisplay")
    public String durationDisplay;
    @JSONField(name = "freeViewFlag")
    public int freeViewFlag;
    /**
     * index is an int here but a String in AudioEntity.AudioInfo.
     */
    @JSONField(name = "index")
    public int index;
    /**
     * No JSON key; stays null unless assigned in code.
     */
    public String mCourseName;
    @JSONField(name = "publishDate")
    public String publishDate;
    @JSONField(name = "sourceUrl")
    public String sourceUrl;
    @JSONField(name = "thumbImg")
    public String thumbImg;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "videoHstrId")
    public String videoHstrId;

    public CatalogInfo() {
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
     * Example: two entries with equal videoHstrId, title and sourceUrl but different index or
     * duration compare equal; if both have a null videoHstrId, tequals still counts that pair as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, o);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain CatalogInfo.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CatalogInfo catalogInfo = (CatalogInfo) o;
        return tequals(this.videoHstrId, catalogInfo.videoHstrId) && tequals(this.title, catalogInfo.title) && tequals(this.sourceUrl, catalogInfo.sourceUrl);
    }

    /**
     * Null-safe comparison through Objects.equals: null with null is true, null with a value is
     * false, and otherwise the result is a.equals(b).
     */
    public boolean tequals(Object a, Object b) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048577, this, a, b);
            if (invokeLL != null) {
                return invokeLL.booleanValue;
            }
        }
        return Objects.equals(a, b);
    }
}
