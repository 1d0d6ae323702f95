package com.baidu.chengpian.sso.net;

/**
 * BOS token request for a file of the AI writing tools: the token request of UploadBosTokenAction,
 * sent with the file's name and extension only.
 */
public class AigcUploadBosTokenAction extends UploadBosTokenAction {

    public AigcUploadBosTokenAction(String filename, String fileExt) {
        super(filename, "", "", fileExt);
    }

    public static class Response extends UploadBosTokenAction.Response {
    }
}
