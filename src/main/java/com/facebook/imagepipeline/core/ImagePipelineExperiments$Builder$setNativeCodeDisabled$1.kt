/*
 * Captures a Boolean and, once invoked, sets outer.nativeCodeDisabled to it through update. The
 * companion field $ic can hold a Titan interceptable that both construction and update consult
 * before doing their own work.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder

class `ImagePipelineExperiments$Builder$setNativeCodeDisabled$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val nativeCodeDisabled: Boolean
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, nativeCodeDisabled)
            // invokeUnInit sees outer and nativeCodeDisabled first. Bit 0 of flag then chooses
            // between stopping and a second call with this as thisArg.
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
        // If the hook returns non-null, nativeCodeDisabled on outer keeps its prior value.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.nativeCodeDisabled = nativeCodeDisabled
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
