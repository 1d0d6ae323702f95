package com.baidu.sapi2;

import android.os.Handler;
import android.os.Looper;

import com.baidu.sapi2.contacts.bean.UserPhoneBean;
import com.baidu.sapi2.contacts.callback.GetContactsCallback;
import com.baidu.sapi2.contacts.result.GetContactsResult;
import com.baidu.sapi2.contacts.utils.ContactPhoneUtils;
import com.baidu.sapi2.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import crypto.BitmapDecoder;

public class ContactsLoadHandler implements ContactPhoneUtils.ContactsLoadCallback {
    private final GetContactsService service;
    private final GetContactsCallback callback;
    private final boolean isGetLocalContacts;
    private final int pageNo;
    private final int pageSize;
    private final boolean isUploadAllContactsData;
    private final boolean onlyUploadPhoneNumber;

    public ContactsLoadHandler(GetContactsService service, GetContactsCallback callback, boolean isGetLocalContacts, int pageNo, int pageSize, boolean isUploadAllContactsData, boolean onlyUploadPhoneNumber) {
        this.service = service;
        this.callback = callback;
        this.isGetLocalContacts = isGetLocalContacts;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.isUploadAllContactsData = isUploadAllContactsData;
        this.onlyUploadPhoneNumber = onlyUploadPhoneNumber;
    }

    @Override
    public void onCall(final int itemCount, final int pageCount, boolean needUpload, final String uid, final String contactsArray, final List<String> nameList) {

        Log.d(GetContactsService.TAG, "handleContactData onCall:");
        if (itemCount == 0) {
            Log.d(GetContactsService.TAG, "handleContactData onCall: ERROR_CODE_CONTACT_NULL");
            final GetContactsResult result = new GetContactsResult();
            result.setResultCode(-903);

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(result);
                }
            });

            return;
        }

        // 处理获取联系人场景
        if (isGetLocalContacts) {
            Log.d(GetContactsService.TAG, "handleContactData onCall: isGetLocalContacts");
            final GetContactsResult tempResult = new GetContactsResult();
            try {
                JSONArray jsonArray = new JSONArray(contactsArray);
                tempResult.userPhoneBeans = new ArrayList<>();
                for (int i = 0, length = jsonArray.length(); i < length; i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    UserPhoneBean userPhoneBean = new UserPhoneBean();

                    userPhoneBean.name = jsonObject.optString("name");

                    userPhoneBean.phones = new ArrayList<>();
                    JSONArray jsonPhones = jsonObject.optJSONArray("phones");

                    for (int j = 0; j < jsonPhones.length(); j++) {
                        UserPhoneBean.Phone phone = UserPhoneBean.Phone.fromJSON(jsonPhones.optJSONObject(j));
                        boolean newItem = true;
                        for (UserPhoneBean.Phone p : userPhoneBean.phones) {
                            if (phone.compareWithNewPhone(p)) {
                                newItem = false;
                                break;
                            }
                        }
                        if (newItem) {
                            phone.encryptPhone = BitmapDecoder.encodeBytes(phone.phone.getBytes(), false);
                            service.encryptPhoneMap.put(phone.encryptPhone, phone.phone);

                            phone.phone = service.contactsLoader.formatPhone(phone.phone);
                            userPhoneBean.phones.add(phone);
                        }
                    }
                    tempResult.userPhoneBeans.add(userPhoneBean);
                }

                service.userPhoneList.addAll(tempResult.userPhoneBeans);

                if (pageNo < pageCount - 1) {
                    service.loadContacts(callback, pageNo + 1, pageSize, isUploadAllContactsData, true, onlyUploadPhoneNumber);
                } else {
                    tempResult.setResultCode(0);
                    tempResult.userPhoneBeans = service.userPhoneList;
                    tempResult.pageNo = pageNo;
                    tempResult.pageSize = pageSize;
                    tempResult.pageCount = pageCount;
                    tempResult.itemCount = itemCount;
                    Log.d(GetContactsService.TAG, "handleContactData onCall: RESULT_CODE_SUCCESS");
                    final GetContactsResult finalTempResult = tempResult;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(finalTempResult);
                        }
                    });
                }
                return;
            } catch (JSONException e) {
                Log.e(e);
            } catch (Exception e) {
                Log.e(e);
            }
            Log.d(GetContactsService.TAG, "handleContactData onCall: ERROR_CODE_READ_LOCAL_CONTACTS_WRONG");
            tempResult.setResultCode(-904);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(tempResult);
                }
            });
            return;
        }

        // 处理上传联系人场景
        Log.d(GetContactsService.TAG, "handleContactData onCall: uploadContacts");
        // failUploadCount 用来标记上传失败后重试的次数
        service.failUploadCount = 0;
        service.requestServer(pageNo, pageSize, itemCount, pageCount, needUpload, uid,
                contactsArray, isUploadAllContactsData, onlyUploadPhoneNumber, nameList, callback);
    }
}
