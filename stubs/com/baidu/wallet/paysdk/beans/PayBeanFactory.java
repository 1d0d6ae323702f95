// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.beans.PayBeanFactory (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.beans;

public class PayBeanFactory {
    private static final PayBeanFactory INSTANCE = new PayBeanFactory();

    public static PayBeanFactory getInstance() {
        return INSTANCE;
    }

    public Object getBean(Object value0, int value1, String text2) {
        return null;
    }
}
