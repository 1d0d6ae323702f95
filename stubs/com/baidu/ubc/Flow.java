// Stands in for a timed event ("flow") of the maker's UBC statistics SDK, which no registry serves.
package com.baidu.ubc;

public class Flow {
    private final String id;
    private final long startTime = System.currentTimeMillis();

    public Flow(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }
}
