// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.multipage.ScrollTask (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.multipage;

public class ScrollTask {
    public LangbridgeCell owner;
}
