// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.base.datamodel.UserData (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.wallet.base.datamodel;

public class UserData {
    public static class UserModel {
        public String authorize_display_name;
    }
}
