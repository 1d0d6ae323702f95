/*
 * Keeps a PlatformDecoderOptions object and assigns it to outer.platformDecoderOptions on invoke
 * through update. A Titan interceptable in the shared companion $ic may take the update call
 * instead, or join construction.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import decoder.PlatformDecoderOptions
import experiments.ImagePipelineExperimentsBuilder

class `ImagePipelineExperiments$Builder$setPlatformDecoderOptions$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val platformDecoderOptions: PlatformDecoderOptions
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, platformDecoderOptions)
            // The options object is placed in initArgs as given; its contents are not read
            // anywhere in this class.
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
        // Only the reference moves to outer; the options object itself is not built or changed
        // here. A non-null invokeV result skips even that assignment.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.platformDecoderOptions = platformDecoderOptions
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
