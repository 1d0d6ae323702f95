/*
 * Pairs a handler method name with its reflected Method, held softly so FetchBridge.handle can
 * look it up again after it is cleared.
 */
package service.web.system.bridge;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;

public class HandlerMethod {

    public String name;

    public SoftReference<Method> method;

    public HandlerMethod(String name, SoftReference<Method> method) {
        this.name = name;
        this.method = method;
    }
}
