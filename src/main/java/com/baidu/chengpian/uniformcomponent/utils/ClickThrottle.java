package com.baidu.chengpian.uniformcomponent.utils;

/**
 * The repeated-tap guards under the name some modules use; see ClickUtils.
 */
public class ClickThrottle extends ClickUtils {
}
