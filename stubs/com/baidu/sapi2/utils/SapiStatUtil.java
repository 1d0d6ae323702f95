// Stands in for the statistics of the maker's sign-in SDK (sapi2), which no registry serves: nothing is sent.
package com.baidu.sapi2.utils;

import com.baidu.sapi2.dto.PassNameValuePair;
import com.baidu.sapi2.share.ShareStorage;

import java.util.List;

public class SapiStatUtil {
    public static void statSetCloudShareAccount(int event, int result) {
    }

    public static void statShareV2Open(List<ShareStorage.StorageModel> models, String from, List<PassNameValuePair> extras) {
    }
}
