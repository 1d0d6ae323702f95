// Stand-in for part of the maker's statistics SDK (com.baidu.mobstat), which no registry serves: marks an Activity
// whose pages are never tracked automatically.
package com.baidu.mobstat;

public interface IIgnoreAutoEvent {
}
