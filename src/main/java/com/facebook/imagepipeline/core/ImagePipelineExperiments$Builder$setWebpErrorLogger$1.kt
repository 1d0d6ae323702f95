/*
 * Takes outer and a WebpBitmapFactory.WebpErrorLogger, but uses the logger only as an argument to
 * the init hook. invoke runs update, which calls invokeV on the Titan hook in companion $ic if one
 * is set, and otherwise does nothing.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder
import webp.WebpBitmapFactory

/**
 * webpErrorLogger is declared without val, so it is a constructor parameter only and is not kept
 * on the instance.
 */
class `ImagePipelineExperiments$Builder$setWebpErrorLogger$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    webpErrorLogger: WebpBitmapFactory.WebpErrorLogger
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, webpErrorLogger)
            interceptable.invokeUnInit(65536, context)
            if ((context.flag and 1) != 0) {
                context.thisArg = this
                interceptable.invokeInitBody(65536, context)
            }
        }
    }

    override fun invoke() {
        update()
    }

    fun update() {
        // Nothing is stored on the builder; only the Titan hook runs.
        val interceptable = `$ic`
        if (interceptable != null) {
            // The result of invokeV is discarded. With $ic null, invoke has no effect at all.
            interceptable.invokeV(1048577, this)
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
