// Stands in for the screenshot listener of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.shell.listener;

public interface IScreenShotListener {
    void onScreenShot();
}
