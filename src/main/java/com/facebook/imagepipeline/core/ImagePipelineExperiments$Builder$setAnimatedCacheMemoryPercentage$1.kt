/*
 * Carries an Int meant for outer.animatedCacheMemoryPercentage. invoke calls update, which assigns
 * it unless a Titan hook installed in the companion field $ic takes over. Construction may
 * likewise be routed through that hook.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder

class `ImagePipelineExperiments$Builder$setAnimatedCacheMemoryPercentage$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val animatedCacheMemoryPercentage: Int
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, animatedCacheMemoryPercentage)
            // The Int is boxed into initArgs beside outer, so the hook receives both before this
            // instance is passed as thisArg.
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
        // No range check happens here: 50, 0 or -1 is written exactly as captured, and repeated
        // invokes write the same value again.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.animatedCacheMemoryPercentage = animatedCacheMemoryPercentage
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
