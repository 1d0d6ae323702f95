// Stands in for part of the maker's speech SDK, which no registry serves. Typed parameter values of a
// BDSMessage.
package com.baidu.speech.core;

public class BDSParamBase {

    public static BDSIntParam intParam(int value) {
        BDSIntParam param = new BDSIntParam();
        param.iValue = value;
        return param;
    }

    public static BDSObjectParam objectParam(Object value, String className) {
        BDSObjectParam param = new BDSObjectParam();
        param.iValue = value;
        param.iClassName = className;
        return param;
    }

    public static class BDSIntParam extends BDSParamBase {
        public int iValue;
    }

    public static class BDSObjectParam extends BDSParamBase {
        public Object iValue;
        public String iClassName;
    }
}
