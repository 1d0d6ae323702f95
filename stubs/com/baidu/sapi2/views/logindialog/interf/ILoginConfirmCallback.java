// Stands in for a dialog callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.views.logindialog.interf;

public interface ILoginConfirmCallback {
}
