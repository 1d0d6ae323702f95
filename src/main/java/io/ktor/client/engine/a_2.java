/*
 * Adapts a one-argument function: the argument is cast to Throwable and forwarded, with the client
 * and statement captured at construction, to HttpClientEngine$install$1.a.
 */
package io.ktor.client.engine;

import io.ktor.client.HttpClient;

import composablefunctions.UnaryFunction;

public final class a_2 implements UnaryFunction {
    public final HttpClient client;
    public final io.ktor.client.statement.c_2 statement;

    public a_2(HttpClient client, io.ktor.client.statement.c_2 statement) {
        this.client = client;
        this.statement = statement;
    }

    @Override
    public final Object invoke(Object obj) {
        return HttpClientEngine$install$1.a(this.client, this.statement, (Throwable) obj);
    }
}
