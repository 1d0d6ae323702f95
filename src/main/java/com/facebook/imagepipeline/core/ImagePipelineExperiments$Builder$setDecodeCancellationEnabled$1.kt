/*
 * Defers a Boolean write to outer.decodeCancellationEnabled behind NullaryFunction.invoke. update
 * applies it unless the hook in companion field $ic, shared by every instance, handles the call
 * first.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder

class `ImagePipelineExperiments$Builder$setDecodeCancellationEnabled$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val decodeCancellationEnabled: Boolean
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, decodeCancellationEnabled)
            interceptable.invokeUnInit(65536, context)
            if ((context.flag and 1) != 0) {
                context.thisArg = this
                interceptable.invokeInitBody(65536, context)
            }
        }
    }

    /**
     * Invoking twice writes the same captured Boolean twice, since the captured value is a val
     * that never changes between calls.
     */
    override fun invoke() {
        update()
    }

    fun update() {
        // Titan hotfix hook: the body is skipped when a patch handled the call.
        val interceptable = `$ic`
        // Without a hook the condition is true at once and invokeV is skipped. With a hook, only a
        // null return lets the write through.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.decodeCancellationEnabled = decodeCancellationEnabled
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
