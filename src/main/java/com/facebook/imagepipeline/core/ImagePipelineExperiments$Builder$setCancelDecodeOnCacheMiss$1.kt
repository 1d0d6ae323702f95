/*
 * Stores a Boolean and assigns it to outer.cancelDecodeOnCacheMiss each time the function is
 * invoked. The write goes through update, so a Titan interceptable in the shared companion $ic may
 * replace it.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder

class `ImagePipelineExperiments$Builder$setCancelDecodeOnCacheMiss$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val cancelDecodeOnCacheMiss: Boolean
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, cancelDecodeOnCacheMiss)
            // Construction still completes normally when a hook exists. invokeUnInit runs, and
            // invokeInitBody follows only for a flag whose lowest bit is 1, for example 1 but not
            // 4.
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
        // Null from invokeV means the hook did not handle update, so the default assignment
        // proceeds.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.cancelDecodeOnCacheMiss = cancelDecodeOnCacheMiss
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
