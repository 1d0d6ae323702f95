/*
 * Runtime-readable annotation placed on a type, giving two required strings: the class and the
 * method it targets for repair.
 */
package com.baidu.magirain.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 具体描述:待修复方法目标类的方法所在类的内和方法名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MRAutoInfo {
    String fixClassName();

    String fixMethodName();
}
