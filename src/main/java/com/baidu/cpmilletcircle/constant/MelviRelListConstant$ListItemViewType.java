package com.baidu.cpmilletcircle.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 列表item的布局类型
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MelviRelListConstant$ListItemViewType {
}
