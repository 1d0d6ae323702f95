// Stands in for a contact record of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.contacts.bean;

public class UserPhoneBean {
    public static class Phone {
        public String label;
        public String phone;

        public Phone(String label, String phone) {
            this.label = label;
            this.phone = phone;
        }
    }
}
