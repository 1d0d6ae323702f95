/*
 * Carries a Boolean to outer.isDiskCacheProbingEnabled. The write waits for invoke, runs inside
 * update, and is skipped only when a hook in the shared companion $ic returns non-null from
 * invokeV.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder

class `ImagePipelineExperiments$Builder$setIsDiskCacheProbingEnabled$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val isDiskCacheProbingEnabled: Boolean
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, isDiskCacheProbingEnabled)
            // The constructor builds a context only when a hook exists. invokeInitBody then
            // follows invokeUnInit only for an odd flag value, such as 1.
            interceptable.invokeUnInit(65536, context)
            if ((context.flag and 1) != 0) {
                context.thisArg = this
                interceptable.invokeInitBody(65536, context)
            }
        }
    }

    /**
     * invoke has no guard of its own; the hook check lives in update.
     */
    override fun invoke() {
        update()
    }

    fun update() {
        // Titan hotfix hook: the body is skipped when a patch handled the call.
        val interceptable = `$ic`
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.isDiskCacheProbingEnabled = isDiskCacheProbingEnabled
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
