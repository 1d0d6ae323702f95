// Stands in for the third-party sign-in listener of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.shell.listener;

public abstract class ThirdLoginCallback extends WebAuthListener {
}
