// Stand-in for the wallet SDK base library's resource lookup com.quadalor.apollon.utils.ResUtils (not served
// by any registry): the same lookup as com.baidu.apollon.utils.ResUtils, under this SDK's package.
package com.quadalor.apollon.utils;

public class ResUtils extends com.baidu.apollon.utils.ResUtils {
}
