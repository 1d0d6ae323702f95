/*
 * Holds a Boolean for outer.gingerbreadDecoderEnabled and writes it via update when invoked. If
 * the companion field $ic holds a Titan interceptable, that hook sees the constructor arguments
 * and can suppress the write.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder

class `ImagePipelineExperiments$Builder$setGingerbreadDecoderEnabled$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val gingerbreadDecoderEnabled: Boolean
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, gingerbreadDecoderEnabled)
            interceptable.invokeUnInit(65536, context)
            if ((context.flag and 1) != 0) {
                context.thisArg = this
                interceptable.invokeInitBody(65536, context)
            }
        }
    }

    /**
     * Each invoke repeats the write, so the builder ends with this Boolean even if something else
     * set the field between calls.
     */
    override fun invoke() {
        update()
    }

    fun update() {
        // Titan hotfix hook: the body is skipped when a patch handled the call.
        val interceptable = `$ic`
        // $ic is read once into a local, so the null check and the invokeV call use the same hook
        // even if $ic changes in between.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.gingerbreadDecoderEnabled = gingerbreadDecoderEnabled
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
