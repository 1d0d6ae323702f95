// Stands in for com.baidu.clientupdate.appinfo.RuleInfo of the maker's client update SDK, which no
// registry serves: the rule that came with an update answer.
package com.baidu.clientupdate.appinfo;

import java.io.Serializable;

public class RuleInfo implements Serializable {
}
