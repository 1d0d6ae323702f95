/*
 * Describes one video placement for the resource list: its position, size, file index, a video
 * type and a data string. Values go in once through the constructor and come out through getters.
 * Each method first offers the call to the static Interceptable $ic, and the plain body runs only
 * when $ic is null or returns no result.
 */
package com.baidu.bdlayout.layout.entity.resource;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 视频显示结构，主要包含对资源库所感兴趣的元信息
 */
public class WKRVideoStruct extends WKResourceMetaStruct {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * 视频结构类型
     */
    public int videoType;
    /**
     * x, y, width and height are stored exactly as passed; no range is checked, so zero or
     * negative sizes are kept.
     */
    public int x;
    public int y;
    public int width;
    public int height;
    public int fileIndex;
    /** 视频相关信息 */
    public String data;

    /**
     * The parameter order is x, y, width, height, fileIndex, videoType, data, which differs from
     * the field order where videoType comes first, so callers must follow this list.
     */
    public WKRVideoStruct(int x, int y, int width, int height,
                          int fileIndex, int videoType, String data) {
        // The seven arguments are boxed into initArgs in parameter order, so videoType sits at
        // index 5 and data at index 6. A set bit 1 in the flag sends construction to
        // invokeInitBody and skips the assignments below.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[7];
            context.initArgs = os;
            os[0] = x;
            os[1] = y;
            os[2] = width;
            os[3] = height;
            os[4] = fileIndex;
            os[5] = videoType;
            os[6] = data;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.fileIndex = fileIndex;
        this.videoType = videoType;
        this.data = data;
    }

    /**
     * A non-null result replaces the field. objValue is cast to String, so a result carrying
     * another type throws ClassCastException here.
     */
    public String getData() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return data;
    }

    /**
     * For int fields, the intValue of a non-null InterceptResult is returned; otherwise the stored
     * value is.
     */
    public int getFileIndex() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return fileIndex;
    }

    public int getHeight() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return height;
    }

    public int getVideoType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return videoType;
    }

    public int getWidth() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return width;
    }

    public int getX() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return x;
    }

    public int getY() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return y;
    }


}
