/*
 * Declares a final class with no fields, methods or constructors.
 */
package com.baidu.chengpian.uniformcomponent.utils;

public final class EmptyHolder {
}
