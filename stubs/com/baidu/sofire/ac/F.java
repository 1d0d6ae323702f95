// Stand-in for the maker's security SDK entry (com.baidu.sofire.ac.F): the privacy check answers
// "not agreed" and no device token is given.
package com.baidu.sofire.ac;

import android.content.Context;

public class F {
    private static final F INSTANCE = new F();

    public static F getInstance() {
        return INSTANCE;
    }

    public boolean cp(Context context) {
        return FH.agreePolicy;
    }

    public String gzd(Context context) {
        return "";
    }
}
