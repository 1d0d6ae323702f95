// Stand-in for the push SDK's report event (com.baidu.android.pushservice.pull.reportdata).
package com.baidu.android.pushservice.pull.reportdata;

public class EventData {
    public final String name;
    public final String data;

    public EventData(String name, String data) {
        this.name = name;
        this.data = data;
    }
}
