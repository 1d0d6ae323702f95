// Stands in for the entry point of the maker's carrier sign-in SDK (com.baidu.sso), which no registry
// serves: only the listener that sign-in results are delivered to.
package com.baidu.sso;

public class SSOManager {
    public interface ISSOLoginListener {
        void onFinish(String json);
    }
}
