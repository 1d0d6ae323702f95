/*
 * Source-retained marker annotation with no members; the compiler discards it.
 */
package com.baidu.cp.tab.creative.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ValdeNorConstant$ValdeNorItemViewType {}
