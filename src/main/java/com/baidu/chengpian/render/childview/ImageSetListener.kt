package com.baidu.chengpian.render.childview

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.BaseControllerListener
import f00.k_2

/**
 * Resizes the view once its final image size is known.
 */
class ImageSetListener(private val view: JsonImageView) : BaseControllerListener<k_2>() {
    override fun onFinalImageSet(id: String?, imageInfo: k_2?, anim: Animatable?) {
        view.setWidthAndHeight(imageInfo)
    }
}
