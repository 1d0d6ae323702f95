/*
 * Declares static native image calls: image handles are loaded from files, read frame by frame,
 * styled, and placed into documents. Android Bitmap and Matrix carry frame pixels and placement.
 */
package com.zaltero.general;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ImageNative {

    /**
     * Unlike most other loaders in this package, which return an ObjectRef, this one receives the
     * ObjectRef as an argument and returns an int.
     */
    public native static int loadImage(String fileName, ObjectRef p1);

    public native static int freeImage(ObjectRef image);

    public native static int countImageFrames(ObjectRef image);

    public native static int loadImageFrame(ObjectRef image, int frameIndex);

    public native static int getImageType(ObjectRef image);

    public native static int getImageFrameWidth(ObjectRef image);

    public native static int getImageFrameHeight(ObjectRef image);

    public native static Bitmap getImageFrameBitmap(ObjectRef image);

    public native static int setImageBGColor(ObjectRef image, int color);

    public native static int enableImageTransparent(ObjectRef image, boolean enable);

    public native static int setImageOpacity(ObjectRef image, int opacity);

    public native static int createPdfImageObject(ObjectRef doc, ObjectRef image, int mask, ObjectRef p3);

    /**
     * Positions the image with an android.graphics.Matrix, while insertImageToDocument takes int x
     * and y instead.
     */
    public native static int insertImageToPage(ObjectRef doc, ObjectRef page, ObjectRef pdfImage, int index, Matrix matrix, ObjectRef p5);

    public native static int insertImageToDocument(ObjectRef doc, ObjectRef p1, int p2, int x, int y);

}
