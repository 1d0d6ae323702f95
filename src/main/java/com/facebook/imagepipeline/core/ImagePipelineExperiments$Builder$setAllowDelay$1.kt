/*
 * Defers one write to an ImagePipelineExperimentsBuilder. The constructor captures the builder and
 * a Boolean, and each invoke runs update. Update sets outer.allowDelay unless the Titan
 * interceptable in the shared companion field $ic claims the call.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder

class `ImagePipelineExperiments$Builder$setAllowDelay$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val allowDelay: Boolean
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, allowDelay)
            // invokeInitBody runs only when invokeUnInit leaves bit 0 of flag set. For example,
            // flag 3 gives 3 and 1 = 1, so it runs; flag 2 gives 0, so it is skipped.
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
            outer.allowDelay = allowDelay
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
