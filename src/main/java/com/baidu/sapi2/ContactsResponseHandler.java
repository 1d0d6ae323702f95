package com.baidu.sapi2;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.sapi2.contacts.bean.UserPhoneBean;
import com.baidu.sapi2.contacts.callback.GetContactsCallback;
import com.baidu.sapi2.contacts.result.GetContactsResult;
import com.baidu.sapi2.httpwrap.HttpHandlerWrap;
import com.baidu.sapi2.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import crypto.BitmapDecoder;

public class ContactsResponseHandler extends HttpHandlerWrap{
    private final GetContactsService service;
    private final boolean isUploadAllContactsData;
    private final int pageNo;
    private final GetContactsCallback callback;
    private final int pageCount;
    private final int pageSize;
    private final int itemCount;
    private final boolean needUpload;
    private final String uid;
    private final String contactsArray;
    private final boolean onlyUploadPhoneNumber;
    private final List<String> nameList;
    private final GetContactsResult result;
    private final String reversedKey;
    private final String key;

    public ContactsResponseHandler(GetContactsService service, Looper looper, boolean isUploadAllContactsData, int pageNo, GetContactsCallback callback, int pageCount, int pageSize, int itemCount, boolean needUpload, String uid, String contactsArray, boolean onlyUploadPhoneNumber, List<String> nameList, GetContactsResult result, String reversedKey, String key) {
        super(looper);
        this.service = service;
        this.isUploadAllContactsData = isUploadAllContactsData;
        this.pageNo = pageNo;
        this.callback = callback;
        this.pageCount = pageCount;
        this.pageSize = pageSize;
        this.itemCount = itemCount;
        this.needUpload = needUpload;
        this.uid = uid;
        this.contactsArray = contactsArray;
        this.onlyUploadPhoneNumber = onlyUploadPhoneNumber;
        this.nameList = nameList;
        this.result = result;
        this.reversedKey = reversedKey;
        this.key = key;
    }

    @Override
    public void onFailure(Throwable throwable, final int errorCode, String content) {
        // 上传失败，只重试1次
        if (isUploadAllContactsData && service.failUploadCount < 1) {
            Log.d(GetContactsService.TAG, "uploadContacts onFailure: mFailUploadCount == 0");
            service.requestServer(pageNo, pageSize, itemCount, pageCount,
                    needUpload, uid, contactsArray, isUploadAllContactsData, onlyUploadPhoneNumber, nameList, callback);
            service.failUploadCount++;
            return;
        }
        Log.d(GetContactsService.TAG, "uploadContacts onFailure: errorCode:" + errorCode);
        result.setResultCode(errorCode);
        callback.onFailure(result);
    }

    @Override
    public void onFinish() {
        if (isUploadAllContactsData && pageNo != pageCount - 1) {
            return;
        }
        callback.onFinish();
    }

    @Override
    public void onStart() {
        if (isUploadAllContactsData && pageNo != 0) {
            return;
        }
        callback.onStart();
    }

    @Override
    public void onSuccess(int statusCode, String content) {

        try {
            final JSONObject jsonObject = new JSONObject(content);
            int resultCode = Integer.parseInt(jsonObject.optString("errno"));
            result.setResultCode(resultCode);

            // 处理正常情况
            if (resultCode == 0) {
                Log.d(GetContactsService.TAG, "requestServer onSuccess: RESULT_CODE_SUCCESS");
                String contactsJson = jsonObject.optString("contacts_ret_data");
                byte[] temp = Base64.decode(contactsJson, Base64.DEFAULT);
                byte[] retByte = BitmapDecoder.decrypt(temp, reversedKey, key);

                JSONArray jsonArray = new JSONArray(new String(retByte));
                result.userPhoneBeans = new ArrayList<>();

                for (int i = 0, length = jsonArray.length(); i < length; i++) {
                    JSONObject contactJson = jsonArray.optJSONObject(i);
                    UserPhoneBean userPhoneBean = new UserPhoneBean();
                    userPhoneBean.name = contactJson.optString("name");
                    if (TextUtils.isEmpty(userPhoneBean.name)) {
                        int finalI = i;
                        if (nameList != null) {
                            try {
                                String name = nameList.get(finalI);
                                userPhoneBean.name = name;
                            } catch (Exception e) {
                                Log.e(GetContactsService.TAG, "requestServer onSuccess: userPhoneBean.name isEmpty: Exception:" + e);
                                userPhoneBean.name = "";
                            }
                        }
                    }

                    userPhoneBean.phones = new ArrayList<>();
                    JSONArray phonesJson = contactJson.optJSONArray("phones");
                    for (int j = 0; j < phonesJson.length(); j++) {
                        UserPhoneBean.Phone phone = UserPhoneBean.Phone.fromJSON(phonesJson.optJSONObject(j));
                        boolean newItem = true;
                        for (UserPhoneBean.Phone p : userPhoneBean.phones) {
                            if (phone.compareWithNewPhone(p)) {
                                newItem = false;
                                break;
                            }
                        }
                        if (newItem) {

                            service.encryptPhoneMap.put(phone.encryptPhone, phone.phone);

                            phone.phone = service.contactsLoader.formatPhone(phone.phone);
                            userPhoneBean.phones.add(phone);
                        }
                    }
                    result.userPhoneBeans.add(userPhoneBean);
                }

                service.userPhoneList.addAll(result.userPhoneBeans);


                // 最后一次完全上传成功，才更新本地version
                if (pageNo == pageCount - 1) {
                    SapiContext.getInstance().updateContactsVersionWithUid(uid);
                }

                if (isUploadAllContactsData && pageNo < pageCount - 1) {
                    Log.d(GetContactsService.TAG, "requestServer onSuccess: pageNo" + pageNo);
                    service.loadContacts(callback, pageNo + 1, pageSize, isUploadAllContactsData, false, onlyUploadPhoneNumber);
                } else {
                    result.userPhoneBeans = service.userPhoneList;
                    result.pageNo = pageNo;
                    result.pageSize = pageSize;
                    result.pageCount = pageCount;
                    result.itemCount = itemCount;
                    Log.d(GetContactsService.TAG, "requestServer callback.onSuccess: pageNo:" + pageNo);
                    callback.onSuccess(result);
                    service.userPhoneList.clear();
                }
                return;
            } else if (resultCode == 2) {
                Log.d(GetContactsService.TAG, "requestServer callback.onFailure: RESULT_CODE_FAIL_ACCOUNT");
                result.setResultCode(-902);
            } else {
                Log.d(GetContactsService.TAG, "requestServer callback.onFailure: resultCode:" + resultCode);
            }
            callback.onFailure(result);

        } catch (Throwable throwable) {
            Log.e(GetContactsService.TAG, "requestServer callback.onFailure: Throwable:" + throwable.getMessage());
            callback.onFailure(result);
        }
    }
}
