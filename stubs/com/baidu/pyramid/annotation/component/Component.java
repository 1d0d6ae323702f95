// Stand-in for the maker's Pyramid component annotation @Component (not served by any registry).
// The registry's code generator is not part of this build; the annotation only marks the type.
package com.baidu.pyramid.annotation.component;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Component {
}
