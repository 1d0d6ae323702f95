// Stands in for part of the maker's speech SDK, which no registry serves. An error reported by the
// speech core: domain, code and text.
package com.baidu.speech.core;

public class BDSErrorDescription {
    public int errorDomain;
    public int errorCode;
    public String errorDescription;
}
