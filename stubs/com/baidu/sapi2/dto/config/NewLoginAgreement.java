// Stands in for an agreement link of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.dto.config;

public class NewLoginAgreement {
    public String text;
    public String url;

    public NewLoginAgreement(String text, String url) {
        this.text = text;
        this.url = url;
    }
}
