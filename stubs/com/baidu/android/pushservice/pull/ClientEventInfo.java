// Stand-in for the push SDK's client event data (com.baidu.android.pushservice.pull).
package com.baidu.android.pushservice.pull;

public class ClientEventInfo {
}
