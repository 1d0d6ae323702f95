/*
 * Declares an interface with no methods, usable only as a type.
 */
package com.baidu.chengpian.bdreader.ui.dialog;

public interface ReaderBottomBarToolsDialog$ToolsClickLoginListener {
}
