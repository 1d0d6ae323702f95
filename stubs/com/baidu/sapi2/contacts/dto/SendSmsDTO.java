// Stands in for an SMS request of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.contacts.dto;

import android.content.Context;

import java.util.List;

public class SendSmsDTO {
    public Context context;
    public String smsContent;
    public List<String> encryptPhones;
}
