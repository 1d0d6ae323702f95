// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.core.beans.BeanConstants (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.core.beans;

public class BeanConstants {
    public static final String CHANNEL_ID = "";
}
