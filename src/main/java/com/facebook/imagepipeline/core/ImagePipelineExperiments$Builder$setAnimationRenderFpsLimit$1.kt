/*
 * Wraps the assignment of an Int to outer.animationRenderFpsLimit as a NullaryFunction<Unit>, so
 * the write waits until invoke. update performs it unless the Titan interceptable kept in
 * companion field $ic handles the call instead.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder

class `ImagePipelineExperiments$Builder$setAnimationRenderFpsLimit$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val animationRenderFpsLimit: Int
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, animationRenderFpsLimit)
            interceptable.invokeUnInit(65536, context)
            if ((context.flag and 1) != 0) {
                context.thisArg = this
                interceptable.invokeInitBody(65536, context)
            }
        }
    }

    /**
     * invoke adds nothing of its own; calling update directly has exactly the same effect as
     * invoking the function.
     */
    override fun invoke() {
        update()
    }

    fun update() {
        // Titan hotfix hook: the body is skipped when a patch handled the call.
        val interceptable = `$ic`
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.animationRenderFpsLimit = animationRenderFpsLimit
        }
    }

    /**
     * There is one $ic per class, not per instance, and it is read fresh in init and on each
     * update. Setting it later therefore changes what existing instances do on their next invoke.
     */
    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
