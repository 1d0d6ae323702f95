/*
 * String codes for registration channels; their spellings differ in case from
 * ModelConfig.PushType, so the two sets do not match in comparisons.
 */
package com.baidu.magihands.common;

public class PushType {


    /*
     * 注册类型------百度云推送.
     */
    public static final String BDCloud = "BDCloud";

    /*
     * 注册类型-----个推.
     */
    public static final String Getui = "Getui";

    /*
     * 注册类型-----华为.
     */
    public static final String HuaWei = "HuaWei";
    
    /*
     * 注册类型-----小米.
     */
    public static final String XIAOMI = "XIAOMI";

}
