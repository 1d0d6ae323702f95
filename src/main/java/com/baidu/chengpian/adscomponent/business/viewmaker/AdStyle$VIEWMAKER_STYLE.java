/*
 * Marker annotation with no members, kept only in source code.
 */
package com.baidu.chengpian.adscomponent.business.viewmaker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AdStyle$VIEWMAKER_STYLE {
}
