// Stand-in for the push SDK's trigger listener (com.baidu.android.pushservice.ach.plugin).
package com.baidu.android.pushservice.ach.plugin;

public interface IPushAchTriggerListener {
}
