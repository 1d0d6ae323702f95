// Stand-in for the maker's speech synthesis SDK, which no registry serves: base of the SDK's
// parameter and result holders.
package com.baidu.tts.base;

public class ParamBase {
}
