// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.baidu.chengpiankmp.danmaku.example

import composablefunctions.UnaryFunction
import danmaku2.DanmakuData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda that loads a list of DanmakuData from the mock data source. invoke uses create to
 * build a fresh instance bound to the caller's continuation, then runs it. invokeSuspend is a
 * two-state machine keyed on label: state 0 starts loadMore and returns either its list or the
 * suspension marker, and state 1 returns the value loadMore resumed with.
 */
internal class DanmakuExampleScreenLoadLambda(
    private val mockDataSource: MockDanmakuDataSource?,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion),
    UnaryFunction<Continuation<List<DanmakuData>>, Any?> {

    private var label: Int = 0

    override fun invoke(p1: Continuation<List<DanmakuData>>): Any? {
        val continuation = this
        return (continuation.create(p1) as DanmakuExampleScreenLoadLambda)
            .invokeSuspend(Result.Companion.success(Unit))
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val continuation = DanmakuExampleScreenLoadLambda(mockDataSource, completion as Continuation<Any?>)
        return continuation as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // The label is advanced before loadMore starts, so a later resume lands in state 1
                // and not in state 0 again.
                label = 1
                // The bound reference calls loadMore with its default page of 0, and a null source
                // throws here.
                val load: suspend () -> List<DanmakuData> = mockDataSource!!::loadMore
                // This instance is passed as loadMore's continuation, so a resume re-enters
                // invokeSuspend.
                return load.startCoroutineUninterceptedOrReturn(this as Continuation<List<DanmakuData>>)
            }
            // Resumed after loadMore suspended: its result is the lambda's result.
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
