/*
 * An empty final class in the pay widget package, with no fields or methods.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

public final class WalletWidgetHelper {
}
