package com.baidu.sapi2;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.baidu.pass.http.HttpHashMap;
import com.baidu.pass.http.PassHttpClientRequest;
import com.baidu.pass.http.ReqPriority;
import com.baidu.sapi2.contacts.bean.UserPhoneBean;
import com.baidu.sapi2.contacts.callback.GetContactsCallback;
import com.baidu.sapi2.contacts.dto.GetContactsDTO;
import com.baidu.sapi2.contacts.dto.SendSmsDTO;
import com.baidu.sapi2.contacts.result.GetContactsResult;
import com.baidu.sapi2.contacts.utils.ContactPhoneUtils;
import com.baidu.sapi2.contacts.utils.ContactsKeyGenerator;
import com.baidu.sapi2.contacts.utils.ContactsUIUtils;
import com.baidu.sapi2.httpwrap.HttpClientWrap;
import com.baidu.sapi2.httpwrap.HttpHashMapWrap;
import com.baidu.sapi2.utils.Log;
import com.baidu.sapi2.utils.SapiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import crypto.BitmapDecoder;
import permission.PermissionsDTO;
import permission.PermissionsHelper;

/**
 * 联系人上传业务分发类
 */
public class GetContactsService extends AbstractService implements NoProguard {
    public static final String TAG = "GetContactsService";

    // 默认分页大小
    public static final int DEFAULT_PAGE_SIZE = 30;
    // 全量上传或读取本地联系人时的分页大小
    public static final int LARGE_PAGE_SIZE = 1020;

    public static GetContactsService instance = null;

    public Context appContext;
    public ContactPhoneUtils contactsLoader;
    public int failUploadCount;
    public PassHttpClientRequest clientRequest;
    public HttpClientWrap httpClient;

    public HashMap<String, String> encryptPhoneMap = new HashMap<>(); // 储存encrypt - plain的map

    public List<UserPhoneBean> userPhoneList = new ArrayList<>();

    private GetContactsService(SapiConfiguration configuration, String cid) {
        super(configuration, cid);
        appContext = configuration.context;
        contactsLoader = new ContactPhoneUtils();
    }

    /**
     * 获取Service实例
     */
    public static GetContactsService getInstance(SapiConfiguration configuration, String cid) {
        synchronized (GetContactsService.class) {
            if (instance == null) {
                instance = new GetContactsService(configuration, cid);
            }
            return instance;
        }
    }

    /**
     * 获取联系人
     */
    public void getContacts(GetContactsCallback callback, GetContactsDTO params) {
        SapiUtils.notNull(callback, GetContactsCallback.class.getSimpleName() + " can't be null");
        SapiUtils.notNull(params, GetContactsDTO.class.getSimpleName() + " can't be null");

        Log.d(TAG, "getContacts: isGetLocalContacts:" + params.isGetLocalContacts);

        if (SapiContext.getInstance().getForbidUploadContact()) {
            Log.d(TAG, "getContacts: getForbidUploadContact is true");
            params.isGetLocalContacts = true;
        } else {
            Log.d(TAG, "getContacts: getForbidUploadContact is false");
        }
        Log.d(TAG, "getContacts: isGetLocalContacts:" + params.isGetLocalContacts);
        // 检查权限，并申请权限
        requestReadContactsPermission(callback, params);
    }

    // 检查系统中是否有可选择联系人手机号的页面
    public boolean isContactsPickerAvailable() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        if (appContext == null)
            return false;
        return (appContext.getPackageManager().resolveActivity(intent, PackageManager.MATCH_SYSTEM_ONLY) != null);
    }

    /**
     * 释放资源
     */
    public void relaseContactsSource() {
        encryptPhoneMap.clear();
        if (clientRequest != null)
            clientRequest.cancel();
        if (httpClient != null)
            httpClient = null;
        instance = null;
    }


    /**
     * 发送短信
     */
    public void sendSMS(SendSmsDTO params) {
        SapiUtils.notNull(params, SendSmsDTO.class.getSimpleName() + " can't be null");

        List<String> list = new ArrayList<>(params.encryptPhones.size());
        for (String temp : params.encryptPhones) {
            list.add(encryptPhoneMap.get(temp));
        }

        SapiUtils.sendSms(params.context, params.smsContent, list);
    }

    private void requestReadContactsPermission(final GetContactsCallback callback, final GetContactsDTO params) {
        Log.d(TAG, "requestReadContactsPermission : ");
        PermissionsDTO permissionRequest = new PermissionsDTO();

        permissionRequest.context = appContext.getApplicationContext();
        permissionRequest.isDarkMode = configuration != null
                && (ContactsUIUtils.isDarkMode(appContext, configuration) || configuration.isNightMode);
        permissionRequest.permissions = new String[]{Manifest.permission.READ_CONTACTS};
        permissionRequest.dialogTitle = TextUtils.isEmpty(params.permissionTitle) ? "权限申请" : params.permissionTitle;
        permissionRequest.dialogMsg = TextUtils.isEmpty(params.permissionMsg) ? "为保证您正常地使用此功能，需要获取您的通讯录使用权限，请允许" : params.permissionMsg;

        PermissionsHelper.getInstance().requestPermissions(permissionRequest, new ContactsPermissionCallback(this, params, callback));
    }


    void loadContacts(final GetContactsCallback callback, int pageNo, int pageSize, boolean isUploadAllContactsData, boolean isGetLocalContacts, boolean onlyUploadPhoneNumber) {
        contactsLoader.loadContacts(appContext, pageNo, pageSize, isGetLocalContacts, onlyUploadPhoneNumber, new ContactsLoadHandler(this, callback, isGetLocalContacts, pageNo, pageSize, isUploadAllContactsData, onlyUploadPhoneNumber));
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    void requestServer(final int pageNo, final int pageSize, final int itemCount, final int pageCount, boolean needUpload, final String uid, final String contactsArray, final boolean isUploadAllContactsData, final boolean onlyUploadPhoneNumber, final List<String> nameList, final GetContactsCallback callback) {
        Log.d(TAG, "requestServer: " + "page_no:" + pageNo + " page_size:" + pageSize + " page_num:" + pageCount + " item_count:" + itemCount);
        final GetContactsResult result = new GetContactsResult();
        HttpHashMap argMap = new HttpHashMapWrap();

        SapiAccount curAccount = SapiContext.getInstance().getCurrentAccount();

        argMap.put("clientfrom", "native");
        if (curAccount != null) {
            argMap.put("bduss", curAccount.bduss);
            argMap.put("stoken", curAccount.stoken);
        }

        String url;
        argMap.put("page_no", "" + pageNo);
        argMap.put("page_size", "" + pageSize);
        argMap.put("page_num", "" + pageCount);

        ContactsKeyGenerator keyGenerator = new ContactsKeyGenerator();
        String key = keyGenerator.randomKey(16);
        String reversedKey = new StringBuffer(key).reverse().toString();
        argMap.put("contacts_key", keyGenerator.encryptKey(key));
        if (needUpload) {
            url = "/v3/ucenter/contacts/upload";
            argMap.put("need_ret", "1");
            try {
                argMap.put("contacts_data", BitmapDecoder.encode(BitmapDecoder.encrypt(contactsArray, reversedKey, key)));
            } catch (Exception e) {
                Log.e(e);
            }
        } else {
            url = "/v3/ucenter/contacts/get";
        }
        argMap.put("is_all", isUploadAllContactsData ? "1" : "0");

        httpClient = new HttpClientWrap();
        clientRequest = httpClient.post(url, ReqPriority.HIGH, argMap, null, getUaInfo(),
                new ContactsResponseHandler(this, Looper.getMainLooper(), isUploadAllContactsData,
                        pageNo, callback, pageCount, pageSize, itemCount, needUpload, uid,
                        contactsArray, onlyUploadPhoneNumber, nameList, result, reversedKey, key));
    }

}
