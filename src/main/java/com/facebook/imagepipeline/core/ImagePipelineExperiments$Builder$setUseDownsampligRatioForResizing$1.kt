/*
 * Holds a Boolean and assigns it to outer.useDownsamplingRatioForResizing when invoked. update
 * performs the write, and a Titan interceptable in the companion field $ic may step in during
 * construction and before the write.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder

class `ImagePipelineExperiments$Builder$setUseDownsampligRatioForResizing$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val useDownsamplingRatioForResizing: Boolean
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, useDownsamplingRatioForResizing)
            // If invokeUnInit leaves bit 0 of flag clear, for example flag 2, no thisArg is set
            // and invokeInitBody is skipped.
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
        // The target field is useDownsamplingRatioForResizing on outer. It is reassigned on each
        // invoke unless invokeV returns non-null.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.useDownsamplingRatioForResizing = useDownsamplingRatioForResizing
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
