// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.baidu.chengpiankmp.danmaku.example

import composablefunctions.UnaryFunction
import danmaku2.DanmakuData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda for the simple demo's load; it completes at once with an empty list and never
 * suspends.
 */
internal class SimpleDanmakuDemoLoadLambda(
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion),
    UnaryFunction<Continuation<List<DanmakuData>>, Any?> {

    /**
     * Nothing assigns this after construction, so it stays 0; any other value means the instance
     * was resumed before invoke ran.
     */
    private var label: Int = 0

    /**
     * The instance returned by create is bound to the caller's continuation and is run at once, so
     * this receiver's own label is never touched.
     */
    override fun invoke(p1: Continuation<List<DanmakuData>>): Any? {
        val continuation = this
        return (continuation.create(p1) as SimpleDanmakuDemoLoadLambda)
            .invokeSuspend(Result.Companion.success(Unit))
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val continuation = SimpleDanmakuDemoLoadLambda(completion as Continuation<Any?>)
        return continuation as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Rethrows if the start result carries a failure, and the empty list is never built in
        // that case.
        result.getOrThrow()
        return emptyList<DanmakuData>()
    }
}
