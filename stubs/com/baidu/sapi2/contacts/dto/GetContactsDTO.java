// Stands in for a contacts request of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.contacts.dto;

public class GetContactsDTO {
    public int pageNo;
    public boolean isGetLocalContacts;
    public boolean isUploadAllContactsData;
    public boolean onlyUploadPhoneNumber;
    public String permissionTitle;
    public String permissionMsg;
}
