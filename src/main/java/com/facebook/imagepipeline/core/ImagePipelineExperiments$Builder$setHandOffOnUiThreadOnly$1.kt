/*
 * Captures a Boolean and assigns it to outer.handOffOnUiThreadOnly whenever invoke runs update.
 * The shared companion $ic lets a Titan interceptable join construction and replace the
 * assignment.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder

class `ImagePipelineExperiments$Builder$setHandOffOnUiThreadOnly$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val handOffOnUiThreadOnly: Boolean
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, handOffOnUiThreadOnly)
            // Reading $ic once into a local means the null test and all three hook calls use the
            // same instance.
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
        // Only a non-null invokeV result blocks the write. With no hook, or a null result,
        // handOffOnUiThreadOnly is set.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.handOffOnUiThreadOnly = handOffOnUiThreadOnly
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
