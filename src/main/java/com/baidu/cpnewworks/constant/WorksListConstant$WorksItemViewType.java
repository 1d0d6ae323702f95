/*
 * Source-retained annotation with no members; the compiler drops it from class files.
 */
package com.baidu.cpnewworks.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WorksListConstant$WorksItemViewType {
}
