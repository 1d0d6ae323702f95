// Stands in for the maker's UBC statistics SDK, which no registry serves: the switch by which the
// app tells the SDK whether its guide events may be sent. The stand-in SDK never asks it.
package com.baidu.ubc;

public interface GuideTrigger {
    boolean isEnabled();
}
