// Stands in for the page-script command handlers of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2;

public class SapiJsInterpreters {
    public static final String TAG = "SapiJsInterpreters";

    public SapiJsCallBacks jsCallBacks;
    public SapiConfiguration configuration;
    public SapiWebView sapiWebView;

    public static abstract class AbstractInterpreter {
        public SapiJsInterpreters this$0;
        public SapiJsInterpreters interpreters;
    }

    public static class GetAllClientAccounts extends AbstractInterpreter {
    }

    public static class SapiActionBdussChanged extends AbstractInterpreter {
    }

    public static class SapiActionChinaMobileOauth extends AbstractInterpreter {
    }

    public static class SapiActionGetEncryptedPhoneByHonor extends AbstractInterpreter {
    }

    public static class SapiActionIdCardRead extends AbstractInterpreter {
    }

    public static class SapiActionOpenDuVip extends AbstractInterpreter {
    }

    public static class SapiActionPickDate extends AbstractInterpreter {
    }

    public static class SapiActionPickImage extends AbstractInterpreter {
    }

    public static class SapiActionScAppInvoke extends AbstractInterpreter {
    }

    public static class SapiBiometricsIdentification extends AbstractInterpreter {
    }

    public static class SapiBiometricsIdentificationLive extends AbstractInterpreter {
    }

    public static class SapiBiometricsIdentificationNoBduss extends AbstractInterpreter {
    }

    public static class SapiBiometricsIdentificationWithAuthtoken extends AbstractInterpreter {
    }

    public static class SapiBiometricsIdentificationWithUid extends AbstractInterpreter {
    }

    public static class SapiClientHistoryLogin extends AbstractInterpreter {
    }

    public static class SapiIdcardOcrImage extends AbstractInterpreter {
    }

    public static class SapiOneKeyEncryptPhone extends AbstractInterpreter {
    }

    public static class SapiOnekeyOauthToken extends AbstractInterpreter {
    }

    public static class SpeechRecognitionGetContent extends AbstractInterpreter {
    }

    public static class TouchidChangeStatus extends AbstractInterpreter {
    }

    public static class TouchidLogin extends AbstractInterpreter {
    }

    public static class TouchidOpenGuide extends AbstractInterpreter {
    }
}
