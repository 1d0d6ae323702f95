// Stand-in for the push SDK's upload result listener (com.baidu.android.pushservice.frequency).
package com.baidu.android.pushservice.frequency;

public interface UploadDataListener {
    void onResult(int errorCode);
}
