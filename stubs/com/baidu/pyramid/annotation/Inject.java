// Stand-in for the maker's Pyramid service-registry annotation @Inject (not served by any registry).
// The registry's code generator is not part of this build; the annotation only marks the method.
package com.baidu.pyramid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Inject {
}
