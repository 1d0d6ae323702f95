// Stands in for the enumerations of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.utils.enums;

public class Enums {
    public enum LastLoginType {
        ONEKEYLOGIN_CM("onekeylogin_cm"), ONEKEYLOGIN_CT("onekeylogin_ct"), ONEKEYLOGIN_CU("onekeylogin_cu"), SMS("sms");

        private final String name;

        LastLoginType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
