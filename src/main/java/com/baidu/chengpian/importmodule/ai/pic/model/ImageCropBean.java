/*
 * Holds a source image path with two rectangles. Two crops count as equal when the path and
 * frameRectF match; imageRectF is not compared.
 */
package com.baidu.chengpian.importmodule.ai.pic.model;

import android.graphics.RectF;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ImageCropBean implements Serializable {

    @JSONField(name = "sourceImagePath")
    public String sourceImagePath;

    @JSONField(name = "imageRectF")
    public RectF imageRectF;

    @JSONField(name = "frameRectF")
    public RectF frameRectF;

    /**
     * New RectF objects are made, so later edits to the copy's rects leave the source bean
     * unchanged. A null argument leaves every field null.
     */
    public ImageCropBean(ImageCropBean imageCropBean) {
        if (imageCropBean != null) {
            sourceImagePath = imageCropBean.sourceImagePath;
            imageRectF = new RectF(imageCropBean.imageRectF);
            frameRectF = new RectF(imageCropBean.frameRectF);
        }
    }

    public ImageCropBean() {
    }

    @Override
    public boolean equals(Object o) {
        // An empty path or a null frame makes the bean equal to nothing, itself included. hashCode
        // returns 0 in the same case, which keeps the two methods consistent.
        if (!(o instanceof ImageCropBean) || TextUtils.isEmpty(sourceImagePath) || frameRectF == null) {
            return false;
        }
        ImageCropBean imageCropBean = (ImageCropBean) o;
        return sourceImagePath.equals(imageCropBean.sourceImagePath) && frameRectF.equals(imageCropBean.frameRectF);
    }

    @Override
    public int hashCode() {
        if (TextUtils.isEmpty(sourceImagePath) || frameRectF == null) {
            return 0;
        } else {
            return sourceImagePath.hashCode() + frameRectF.hashCode();
        }
    }
}
