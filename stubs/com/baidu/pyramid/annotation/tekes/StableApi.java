// Stand-in for the maker's Pyramid annotation @StableApi (not served by any registry).
// It only marks a type or member as a kept public API.
package com.baidu.pyramid.annotation.tekes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.CONSTRUCTOR})
public @interface StableApi {
}
