// Stands in for the maker's log-system SDK (com.baidu.searchbox.logsystem): the kinds of device snapshot.
package com.baidu.searchbox.logsystem.logsys.eventscene.snapshot;

public enum DeviceSnapshotType {
}
