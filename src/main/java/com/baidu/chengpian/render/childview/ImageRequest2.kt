/*
 * Holds an optional image URL and a width that can be changed after construction.
 */
package com.baidu.chengpian.render.childview

class ImageRequest2(url: String?, width : Int?) {

    val url: String? = url

    var width: Int? = width

}
