/*
 * Empty final class with no fields, constructors or methods.
 */
package com.baidu.chengpian.uniformcomponent.ui.slide;

public final class SlideConfig {
}
