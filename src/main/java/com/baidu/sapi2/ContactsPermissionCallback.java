package com.baidu.sapi2;

import com.baidu.sapi2.contacts.callback.GetContactsCallback;
import com.baidu.sapi2.contacts.dto.GetContactsDTO;
import com.baidu.sapi2.contacts.result.GetContactsResult;
import com.baidu.sapi2.utils.Log;

import permission.PermissionsCallback;

public class ContactsPermissionCallback extends PermissionsCallback {
    private final GetContactsService service;
    private final GetContactsDTO dto;
    private final GetContactsCallback callback;

    public ContactsPermissionCallback(GetContactsService service, GetContactsDTO dto, GetContactsCallback callback) {
        this.service = service;
        this.dto = dto;
        this.callback = callback;
    }

    @Override
    public void onFailure(int reason) {
        Log.d(GetContactsService.TAG, "requestReadContactsPermission: onFailure errno:" + reason);
        GetContactsResult result = new GetContactsResult();
        result.setResultCode(-901);
        callback.onFailure(result);
    }

    @Override
    public void onSuccess() {
        int pageSize = (dto.isUploadAllContactsData || dto.isGetLocalContacts) ? GetContactsService.LARGE_PAGE_SIZE
                : GetContactsService.DEFAULT_PAGE_SIZE;
        Log.d(GetContactsService.TAG, "requestReadContactsPermission: onSuccess: "
                + "pageSize=" + pageSize + ", isUploadAllContactsData:" + dto.isUploadAllContactsData + ", isGetLocalContacts:"
                + dto.isGetLocalContacts
                + ", onlyUploadPhoneNumber:" + dto.onlyUploadPhoneNumber);
        service.loadContacts(callback, dto.pageNo, pageSize, dto.isUploadAllContactsData, dto.isGetLocalContacts,
                dto.onlyUploadPhoneNumber);
    }
}
