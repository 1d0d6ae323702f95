/*
 * Runtime-readable annotation placed on the method that holds the replacement code; its single
 * flag is false unless set explicitly.
 */
package com.baidu.magirain.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 具体描述:待修复方法‘真实代码’执行放的地方
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MRInject {
    boolean intercept() default false;//是否需要拦截
}
