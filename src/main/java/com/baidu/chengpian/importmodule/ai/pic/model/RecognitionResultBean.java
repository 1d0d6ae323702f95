package com.baidu.chengpian.importmodule.ai.pic.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RecognitionResultBean implements Serializable {

    @JSONField(name = "imageCropBean")
    public ImageCropBean imageCropBean;
    @JSONField(name = "position")
    public int position;
    @JSONField(name = "croppedImagePath")
    public String croppedImagePath;
    @JSONField(name = "recognitionTextResult")
    public String recognitionTextResult;
    @JSONField(name = "mellaZoBean")
    public MellaZoBean mellaZoBean;

    /**
     * Equal when the crop beans are equal and the positions match. The cropped path, text and
     * mellaZoBean are ignored, and a null imageCropBean equals nothing.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RecognitionResultBean) {
            if (imageCropBean != null) {
                return imageCropBean.equals(((RecognitionResultBean) obj).imageCropBean) && position == ((RecognitionResultBean) obj).position;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (imageCropBean == null) {
            return 0;
        } else {
            // Built from the same two fields as equals, so equal beans hash alike.
            return imageCropBean.hashCode() + position;
        }
    }
}
