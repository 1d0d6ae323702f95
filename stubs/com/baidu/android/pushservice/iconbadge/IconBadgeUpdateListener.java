// Stand-in for the push SDK's badge update listener (com.baidu.android.pushservice.iconbadge).
package com.baidu.android.pushservice.iconbadge;

public interface IconBadgeUpdateListener {
    void onResult(int code, int oldCount, int newCount);
}
