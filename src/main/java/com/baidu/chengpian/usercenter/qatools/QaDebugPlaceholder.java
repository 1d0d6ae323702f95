/*
 * Empty final class with no members and no behavior.
 */
package com.baidu.chengpian.usercenter.qatools;

public final class QaDebugPlaceholder {
}
