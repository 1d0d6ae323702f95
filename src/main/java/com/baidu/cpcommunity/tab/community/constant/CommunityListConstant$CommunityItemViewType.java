/*
 * Source-only marker annotation for community list item view types.
 */
package com.baidu.cpcommunity.tab.community.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CommunityListConstant$CommunityItemViewType {
}
