/*
 * Holds a table indexed by QuickLoginType ordinal that gives HISTORY 1, SHARE 2 and ONEKEY 3, so a
 * switch can use fixed case numbers; other slots stay 0.
 */
package com.baidu.sapi2.views.newlogin;

import com.baidu.sapi2.views.logindialog.enums.QuickLoginType;

public class QuickLoginTypeSwitchMap {
    public static final int[] $SwitchMap$com$baidu$sapi2$views$logindialog$enums$QuickLoginType = new int[QuickLoginType.values().length];

    static {
        // Each assignment is guarded on its own, so if one constant is missing at runtime its
        // NoSuchFieldError is swallowed, that slot stays 0, and the others are still set.
        try {
            $SwitchMap$com$baidu$sapi2$views$logindialog$enums$QuickLoginType[QuickLoginType.HISTORY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$baidu$sapi2$views$logindialog$enums$QuickLoginType[QuickLoginType.SHARE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$baidu$sapi2$views$logindialog$enums$QuickLoginType[QuickLoginType.ONEKEY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
