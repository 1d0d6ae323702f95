/*
 * Captures a protocol, host, port, proxy, engine, request config and path, and when invoked with
 * no arguments passes all seven unchanged to the static CIOEngine.t0 and returns its result. If
 * the static interceptor is set, it may answer the call first and skip that forwarding.
 */
package io.ktor.client.engine.cio;

import app.bridge3.HttpRequestConfig;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

import io.ktor.http.URLProtocol;

import java.net.Proxy;

public final class b_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CIOEngine e;
    public final String b;
    public final HttpRequestConfig f;
    public final int c;
    public final Proxy d;
    public final String g;
    public final URLProtocol a;
    /**
     * The constructor only stores its arguments and checks none of them, so a null host, proxy or
     * config reaches t0 only when invoke runs.
     */
    public b_2(URLProtocol protocol, String host, int port, Proxy proxy, CIOEngine engine, HttpRequestConfig config, String path) {
        this.a = protocol;
        this.b = host;
        this.c = port;
        this.d = proxy;
        this.e = engine;
        this.f = config;
        this.g = path;

    }

    @Override
    public final Object invoke() {
        // The static hook is read once into a local, so a reassignment between the null check and
        // the call cannot affect this invocation.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            // A null result means the hook declined, and control falls through to the normal
            // forwarding below.
            if (invokeV != null) {
                return invokeV.objValue;
            }
        }
        return CIOEngine.t0(this.a, this.b, this.c, this.d, this.e, this.f, this.g);
    }
}
