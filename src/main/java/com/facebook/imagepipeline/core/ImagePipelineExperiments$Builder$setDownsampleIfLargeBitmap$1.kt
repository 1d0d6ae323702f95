/*
 * Captures outer and a Boolean; invoking the function runs update, which puts the Boolean into
 * outer.downsampleIfLargeBitmap. A Titan interceptable set in the companion's $ic can claim both
 * construction and the update call.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder

class `ImagePipelineExperiments$Builder$setDownsampleIfLargeBitmap$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val downsampleIfLargeBitmap: Boolean
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, downsampleIfLargeBitmap)
            // The hook decides whether to continue into invokeInitBody through bit 0 of
            // context.flag. A value of 1 continues with thisArg set to this; 0 stops after
            // invokeUnInit.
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
        // Either outcome returns Unit to invoke, so callers cannot tell whether the write
        // happened.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.downsampleIfLargeBitmap = downsampleIfLargeBitmap
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
