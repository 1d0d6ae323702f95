/*
 * Plain data holder with public fields; every field starts at zero or null.
 */
package com.baidu.speech.speakerrecognition.request;

public class RequestParams2 {
    public int offset;
    public int status;
    public String text;
    public int length;
    public String token;
}
