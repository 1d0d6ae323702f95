/*
 * Empty listener interface that declares no callbacks for implementers.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

public interface WKAigcFloatingMenuView$AnimationHelper$OnAnimationListener {
}
