/*
 * Captures outer and a Boolean and, when invoked, assigns that Boolean to
 * outer.useBalancedAnimationStrategy through update. A Titan interceptable placed in the
 * companion's $ic can intercept both the constructor and update.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder

class `ImagePipelineExperiments$Builder$setBalancedAnimationStrategy$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val useBalancedAnimationStrategy: Boolean
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, useBalancedAnimationStrategy)
            // Before thisArg is filled in, the hook gets only the arguments. A flag with bit 0
            // set, such as 1 or 5, then triggers invokeInitBody with this.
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
        // A non-null invokeV result skips the write entirely, leaving useBalancedAnimationStrategy
        // at whatever outer held before.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.useBalancedAnimationStrategy = useBalancedAnimationStrategy
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
