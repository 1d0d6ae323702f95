/*
 * Checked exception type whose only constructor takes a string.
 */
package com.baidu.chengpian.uniformcomponent.ui.fragment.agreement;

public class FunctionException extends Exception {
    public FunctionException(String str) {
        super();
    }
}
