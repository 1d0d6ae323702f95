package com.baidu.chengpian.base.view.widget;

/**
 * A final class that declares no members and so adds no behaviour.
 */
public final class WidgetUtils {
}
