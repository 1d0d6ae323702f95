/*
 * Applies a captured Boolean to outer.shouldIgnoreCacheSizeMismatch on invoke. invoke delegates to
 * update, and update first hands control to the Titan interceptable in companion field $ic when
 * one is installed.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder

class `ImagePipelineExperiments$Builder$setIgnoreCacheSizeMismatch$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val shouldIgnoreCacheSizeMismatch: Boolean
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, shouldIgnoreCacheSizeMismatch)
            // The two constructor values reach the hook through initArgs. Flag bit 0 then decides
            // whether invokeInitBody also gets this: flag 1 means yes, flag 0 means no.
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
        // Titan hotfix hook: the body is skipped when a patch handled the call.
        val interceptable = `$ic`
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.shouldIgnoreCacheSizeMismatch = shouldIgnoreCacheSizeMismatch
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
