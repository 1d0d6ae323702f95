/*
 * Defers a Boolean write to outer.prefetchShortcutEnabled until invoke, and update applies it. The
 * companion field $ic, when set, is consulted both during construction and before the write.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder

class `ImagePipelineExperiments$Builder$setPrefetchShortcutEnabled$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val prefetchShortcutEnabled: Boolean
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, prefetchShortcutEnabled)
            // Flag bit 0 decides the second hook call. With flag 1, invokeInitBody runs with
            // thisArg = this; with flag 0, it does not.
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
        // With no hook, or a null answer from invokeV, prefetchShortcutEnabled is written; any
        // other answer leaves outer unchanged.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.prefetchShortcutEnabled = prefetchShortcutEnabled
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
