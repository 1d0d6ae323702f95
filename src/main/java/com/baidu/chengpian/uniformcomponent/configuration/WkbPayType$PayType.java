/*
 * Declares a memberless annotation that is kept only in source and dropped at compile time.
 */
package com.baidu.chengpian.uniformcomponent.configuration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WkbPayType$PayType {
}
