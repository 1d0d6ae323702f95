/*
 * Posted to the main thread by onRecongnitionSuccess after the preview has received the recognized
 * entities. It renders the marked-up picture into the preview and registers a KnowledgeCallback
 * that reacts to the drawing outcome. It carries the activity and the similar-knowledge list so
 * that callback can fall back to the list. It does nothing when the activity's source bitmap is
 * null or recycled, or when the activity is finishing.
 */
package com.baidu.chengpian.newscanmodule.knowledgepic.view.activity;

import android.graphics.Bitmap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class ArKnowledgePicActivity$PreviewDrawRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ArKnowledgePicActivity activity;
    /**
     * Similar-knowledge items from the recognition result, possibly null or empty. In this code
     * only KnowledgeCallback.onFailure reads it, to choose between the similar list and the
     * no-knowledge dialog.
     */
    public List list;

    public ArKnowledgePicActivity$PreviewDrawRunnable(ArKnowledgePicActivity activity, List list) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{activity, list};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 0x1) != 0) {
                int newFlag = flag & 0x2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // onDestroy recycles the source bitmap. This check stops a runnable that runs after
            // teardown from drawing from a recycled picture.
            if ((ArKnowledgePicActivity.getBitmap(this.activity) != null) && !ArKnowledgePicActivity.getBitmap(this.activity).isRecycled()) {
                if (this.activity.isFinishing()) {
                    return;
                }
                if (this.activity.previewView != null) {
                    // getDrawBitmap returns the picture to display, derived from the source
                    // bitmap. A null or recycled result leaves the preview showing whatever bitmap
                    // it already had.
                    Bitmap bitmap = this.activity.previewView.getDrawBitmap(ArKnowledgePicActivity.getBitmap(this.activity));

                    this.activity.previewView.recordDrawKnowledge(new ArKnowledgePicActivity$PreviewDrawRunnable$KnowledgeCallback(
                            this));
                    if (bitmap != null && !bitmap.isRecycled()) {
                        this.activity.previewView.setImageBitmap(bitmap);
                    }
                }
            }
        }
    }
}
