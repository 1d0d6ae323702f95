/*
 * Delays storing a Long in outer.memoryType until the function is invoked. update makes the
 * assignment unless the Titan interceptable in the companion field $ic returns non-null. That hook
 * can also take part in construction.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder

class `ImagePipelineExperiments$Builder$setExperimentalMemoryType$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val memoryType: Long
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            // The Long is boxed into the Any? array with outer, so the hook gets it as the second
            // element.
            context.initArgs = arrayOf<Any?>(outer, memoryType)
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
        // The Long is assigned as captured; nothing here narrows or checks it, so 0L and negative
        // values reach outer unchanged.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.memoryType = memoryType
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
