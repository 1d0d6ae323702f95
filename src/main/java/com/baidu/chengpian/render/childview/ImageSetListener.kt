/*
 * Listens for the final image Fresco sets on a JsonImageView and passes its size back, so the view
 * can resize itself.
 */
package com.baidu.chengpian.render.childview

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo

class ImageSetListener(private val view: JsonImageView) : BaseControllerListener<ImageInfo>() {
    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
        view.setWidthAndHeight(imageInfo)
    }
}
