/*
 * Keeps a Boolean for outer.ensureTranscoderLibraryLoaded and assigns it in update, which invoke
 * calls. The shared companion $ic may hold a Titan interceptable that takes over construction or
 * the assignment.
 */
package com.facebook.imagepipeline.core

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime
import composablefunctions.NullaryFunction
import experiments.ImagePipelineExperimentsBuilder

class `ImagePipelineExperiments$Builder$setEnsureTranscoderLibraryLoaded$1` constructor(
    private val outer: ImagePipelineExperimentsBuilder,
    private val ensureTranscoderLibraryLoaded: Boolean
) : NullaryFunction<Unit> {
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Titan hotfix hook: a loaded patch may take over construction.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(outer, ensureTranscoderLibraryLoaded)
            interceptable.invokeUnInit(65536, context)
            if ((context.flag and 1) != 0) {
                context.thisArg = this
                interceptable.invokeInitBody(65536, context)
            }
        }
    }

    /**
     * The only route from this object to the builder runs from invoke to update; the constructor
     * writes nothing to outer.
     */
    override fun invoke() {
        update()
    }

    fun update() {
        // Titan hotfix hook: the body is skipped when a patch handled the call.
        val interceptable = `$ic`
        // invokeV receives this. A non-null return skips the write below; null lets it run.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            outer.ensureTranscoderLibraryLoaded = ensureTranscoderLibraryLoaded
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }
}
