/*
 * Adapts a one-argument function: the argument is cast to ConnectionResponse and passed, with the
 * captured context and content, to q_2.a, whose result is returned.
 */
package io.ktor.client.engine;

import app.http.calls.CallContext;
import app.http.calls.ConnectionResponse;

import composablefunctions.UnaryFunction;

public final class m_2 implements UnaryFunction {
    public final CallContext context;
    public final io.ktor.http.content.f_2 content;

    public m_2(CallContext context, io.ktor.http.content.f_2 content) {
        this.context = context;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj) {
        return q_2.a(this.context, this.content, (ConnectionResponse) obj);
    }
}
