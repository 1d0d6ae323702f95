/*
 * Defers setting outer.balancedStrategyPreparationMs to a captured Int until invoke. update does
 * the write, which is skipped only when the Titan hook in companion field $ic returns non-null;
 * the same hook can also step into construction.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder

class `ImagePipelineExperiments$Builder$setBalancedStrategyPreparationMs$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val balancedStrategyPreparationMs: Int
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, balancedStrategyPreparationMs)
            // If invokeUnInit clears bit 0 of flag, as with flag 0 or 2, the hook never sees this
            // and invokeInitBody is not called.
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
        // The Int is assigned unchanged; a value of 0 or below is not rejected here.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.balancedStrategyPreparationMs = balancedStrategyPreparationMs
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
