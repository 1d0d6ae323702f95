/*
 * Defers the assignment of a Boolean to outer.isEncodedMemoryCacheProbingEnabled until invoke.
 * update does the work and in turn defers to any Titan interceptable stored in the companion field
 * $ic.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder

class `ImagePipelineExperiments$Builder$setIsEncodedMemoryCacheProbingEnabled$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val isEncodedMemoryCacheProbingEnabled: Boolean
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, isEncodedMemoryCacheProbingEnabled)
            // If flag is even after invokeUnInit, for example 0 or 2, the hook's handling ends and
            // the instance keeps only its captured values.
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
        // The null test comes first, so invokeV is never called on a missing hook. The write
        // happens unless invokeV returns a non-null value.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.isEncodedMemoryCacheProbingEnabled = isEncodedMemoryCacheProbingEnabled
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
