package com.baidu.chengpian.bdreader.base.entity;

import android.graphics.Rect;

/**
 * One picture of an XReader page that is decoded in the background: which screen it belongs to,
 * the part of the source image to cut, its transform, where it goes on the page and its file.
 */
public class XReaderImageModel {

    /** Index of the screen (page) that shows the image, from 0. */
    public int screenIndex;
    /** The same page counted from 1, as in the image's file name. */
    public int pageNumber;
    public int originX;
    public int originY;
    public int originWidth;
    public int originHeight;
    /** Drawing order; images with a lower value are added first. */
    public int layoutZ;
    public int[] matrix;
    public int imageType;
    public Rect rect;
    public String fileName;
    public String imagePath;

    public XReaderImageModel(int screenIndex, int pageNumber, int originX, int originY, int originWidth,
                             int originHeight, int layoutZ, int[] matrix, int imageType, Rect rect,
                             String fileName, String imagePath) {
        this.screenIndex = screenIndex;
        this.pageNumber = pageNumber;
        this.originX = originX;
        this.originY = originY;
        this.originWidth = originWidth;
        this.originHeight = originHeight;
        this.layoutZ = layoutZ;
        this.matrix = matrix;
        this.imageType = imageType;
        this.rect = rect;
        this.fileName = fileName;
        this.imagePath = imagePath;
    }
}
