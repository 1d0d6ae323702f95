/*
 * Bundles four settings (a Boolean switch, two Int bounds and a prefetch Boolean) and applies them
 * together on invoke. update writes all four unless the Titan interceptable in companion field $ic
 * takes the call. The constructor shows all four to that hook.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder

class `ImagePipelineExperiments$Builder$setBitmapPrepareToDraw$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val useBitmapPrepareToDraw: Boolean,
    private val minBitmapSizeBytes: Int,
    private val maxBitmapSizeBytes: Int,
    private val preparePrefetch: Boolean
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            // initArgs keeps constructor order with outer first, so a hook finds the four values
            // at indices 1 to 4.
            context.initArgs = arrayOf<Any?>(
                outer,
                useBitmapPrepareToDraw,
                minBitmapSizeBytes,
                maxBitmapSizeBytes,
                preparePrefetch
            )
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
        // The four writes share one guard, so a hook suppresses either all of them or none. min
        // and max are stored as given, and nothing here compares one with the other.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.useBitmapPrepareToDraw = useBitmapPrepareToDraw
            outer.minBitmapSizeBytes = minBitmapSizeBytes
            outer.maxBitmapSizeBytes = maxBitmapSizeBytes
            outer.preparePrefetch = preparePrefetch
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
