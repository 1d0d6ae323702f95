/*
 * Holds the settings for one speech synthesis request: app and device identity, credentials,
 * server location, voice and audio options, codec, retry count and timeout, with defaults set in
 * the field initializers. Every accessor except the mode-related ones at the end first consults
 * the static interceptor $ic. When $ic is set and answers with a non-null result, that result
 * replaces the normal field read or write. Otherwise the accessor reads or writes the plain field.
 * The static initializer decides once whether the interceptor takes over class setup; if it does
 * not, the initializer fills allowedKeys.
 */
package com.baidu.tts.params;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.tts.constants.ConfigKeys;
import com.baidu.tts.constants.ErrorCode;
import com.baidu.tts.constants.TimeoutLevel;
import com.baidu.tts.constants.ValueMapper;
import com.baidu.tts.constants.ValueParser;
import com.baidu.tts.dispatch.BaseParams;

import java.util.HashSet;
import java.util.Set;

/**
 * Outer holder whose only content besides its own interceptor fields is the nested parameter class
 * below.
 */
public class SynthesizerConfig {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Mutable parameter bag that the BaseParams hierarchy works with through its self-typed
     * generic. All fields are public, so code can bypass the accessors and their interceptor check
     * by assigning directly.
     */
    public static class SynthesizerParams extends BaseParams<SynthesizerParams> {
        /**
         * Shared by every instance and assigned only in the static initializer. A null value means
         * all accessors fall through to plain field access.
         */
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Filled with exactly one key during class initialization, unless the interceptor signals
         * that it handled initialization; in that case the set is never created and stays null.
         */
        public static Set<String> allowedKeys;
        public String appId;
        public String appSecret;
        public String cuid;
        /**
         * Default audio quality; getAudioQualityV2Value reads its string through getValue().
         */
        public ValueMapper audioQualityV2 = ValueMapper.OPUS_16K;
        /**
         * Default codec, so getCodecValue has an object to read even if setCodec is never called.
         */
        public ValueParser codec = ValueParser.OPUS;
        public String deviceId;
        public String format;
        public String host;
        public String language;
        public String outputPath;
        public String pitch;
        /**
         * Priority is kept as a string, and its default is the text "0", not a number.
         */
        public String priority = "0";
        public String protocol = "https";
        /**
         * Stays -1 until setRetryCount assigns another value; getRetryCount returns it unchanged.
         */
        public int retryCount = -1;
        public String secretKey;
        public String serverUrl;
        public String sessionKey;
        /**
         * The default speed is taken from the value of TimeoutLevel.DEFAULT when each instance is
         * created.
         */
        public int speed = TimeoutLevel.DEFAULT.getValue();
        public String speaker;
        public String textEncoding;
        /**
         * Default timeout used until setTimeout is called. No unit conversion happens in this
         * class.
         */
        public int timeout = 1000;
        public String token;
        public String userId;
        /**
         * Protocol version string reported by getVersion until setVersion changes it.
         */
        public String version = "2";
        public int volume = 5;

        static {
            // The Titan hotfix runtime may take over class initialization
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            // The label lets the interceptor branch break out before the default allowedKeys setup
            // runs.
            init: {
                if (interceptable != null) {
                    // Asks the interceptor whether it wants to handle this class's static setup,
                    // identifying the class by id and descriptor.
                    InterceptResult result = interceptable.invokeClinit(2014034730, "Lcom/baidu/tts/b/a/b/f$a;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            // Publishing the interceptor here makes every later accessor call on
                            // any instance route through it first.
                            $ic = interceptor;
                        }
                        // Flag bit 1 means the interceptor did the setup itself. The post-hook
                        // runs, and the break skips creating allowedKeys.
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(2014034730, "Lcom/baidu/tts/b/a/b/f$a;");
                            break init;
                        }
                    }
                }
                // Reached when no interceptor exists, when it returned no result, or when flag bit
                // 1 is clear.
                allowedKeys = new HashSet<>();
                allowedKeys.add(ConfigKeys.ALLOWED_KEY.getKey());
            }
        }

        /**
         * Field initializers run right after super(), so the defaults above are already in place
         * before the interceptor is consulted.
         */
        public SynthesizerParams() {
            super();
            // The Titan hotfix runtime may replace the constructor body
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                // Gives the interceptor a context before the body runs. The context's flag then
                // decides whether the replacement body runs.
                interceptable.invokeUnInit(65537, context);
                int flag = context.flag;
                // Only when bit 1 is set does the interceptor receive this instance and run its
                // own constructor body. With $ic null, construction leaves only the field
                // defaults.
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65537, context);
                }
            }
        }

        /**
         * Getter pattern used throughout this class: invokeV receives this, and a non-null
         * result's objValue is cast and returned instead of the field. With no interceptor, a new
         * instance returns "2".
         */
        public String getVersion() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invoke = interceptable.invokeV(1048577, this);
                if (invoke != null) {
                    return (String) invoke.objValue;
                }
            }
            return this.version;
        }

        /**
         * Setter pattern: the || short-circuits, so with $ic null the field is assigned directly.
         * A non-null interceptor result means the call was handled and the assignment is skipped.
         * For example, with no interceptor, setVersion("3") followed by getVersion() yields "3".
         */
        public void setVersion(String value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048580, this, value) == null) {
                this.version = value;
            }
        }

        /**
         * Returns "https" unless setProtocol or the interceptor supplies something else.
         */
        public String getProtocol() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invoke = interceptable.invokeV(1048583, this);
                if (invoke != null) {
                    return (String) invoke.objValue;
                }
            }
            return this.protocol;
        }

        public void setProtocol(String value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048585, this, value) == null) {
                this.protocol = value;
            }
        }

        /**
         * Integer setters use invokeI, but otherwise follow the same skip-on-result rule as the
         * string setters.
         */
        public void setVolume(int value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeI(1048584, this, value) == null) {
                this.volume = value;
            }
        }

        /**
         * The only setter that reports a status. It returns 0 on success, the interceptor's
         * intValue when intercepted, or INVALID_PARAMETER's code for null.
         */
        public int setCodec(ValueParser valueParser) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invoke = interceptable.invokeL(1048576, this, valueParser);
                if (invoke != null) {
                    return invoke.intValue;
                }
            }
            // A null argument leaves the previous codec in place. For example, setCodec(null) on a
            // new instance keeps OPUS and returns the error code.
            if (valueParser != null) {
                this.codec = valueParser;
                return 0;
            }
            return ErrorCode.INVALID_PARAMETER.getCode();
        }

        public void setRetryCount(int value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeI(1048578, this, value) == null) {
                this.retryCount = value;
            }
        }

        /**
         * Primitive getters read intValue from the interceptor result instead of objValue.
         */
        public int getRetryCount() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invoke = interceptable.invokeV(1048586, this);
                if (invoke != null) {
                    return invoke.intValue;
                }
            }
            return this.retryCount;
        }

        /**
         * Unlike setCodec, this setter stores its argument without a null check.
         */
        public void setAudioQualityV2(ValueMapper valueMapper) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048579, this, valueMapper) == null) {
                this.audioQualityV2 = valueMapper;
            }
        }

        public void setTimeout(int value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeI(1048587, this, value) == null) {
                this.timeout = value;
            }
        }

        public void setToken(String value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048588, this, value) == null) {
                this.token = value;
            }
        }

        public String getToken() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invoke = interceptable.invokeV(1048589, this);
                if (invoke != null) {
                    return (String) invoke.objValue;
                }
            }
            return this.token;
        }

        /**
         * Overwrites the default that came from TimeoutLevel.DEFAULT.
         */
        public void setSpeed(int value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeI(1048590, this, value) == null) {
                this.speed = value;
            }
        }

        public void setHost(String value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048591, this, value) == null) {
                this.host = value;
            }
        }

        public String getHost() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invoke = interceptable.invokeV(1048592, this);
                if (invoke != null) {
                    return (String) invoke.objValue;
                }
            }
            return this.host;
        }

        public String getAppSecret() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invoke = interceptable.invokeV(1048594, this);
                if (invoke != null) {
                    return (String) invoke.objValue;
                }
            }
            return this.appSecret;
        }

        public void setAppSecret(String value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048593, this, value) == null) {
                this.appSecret = value;
            }
        }

        public ValueParser getCodec() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invoke = interceptable.invokeV(1048595, this);
                if (invoke != null) {
                    return (ValueParser) invoke.objValue;
                }
            }
            return this.codec;
        }

        /**
         * Derives a string from the codec object rather than returning a stored field. setCodec
         * never stores null, so values set through it always have an object here.
         */
        public String getCodecValue() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invoke = interceptable.invokeV(1048597, this);
                if (invoke != null) {
                    return (String) invoke.objValue;
                }
            }
            return this.codec.getValue();
        }

        public void setPriority(String value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048598, this, value) == null) {
                this.priority = value;
            }
        }

        public String getUserId() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invoke = interceptable.invokeV(1048600, this);
                if (invoke != null) {
                    return (String) invoke.objValue;
                }
            }
            return this.userId;
        }

        public void setUserId(String value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048596, this, value) == null) {
                this.userId = value;
            }
        }

        public void setServerUrl(String value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048599, this, value) == null) {
                this.serverUrl = value;
            }
        }

        /**
         * Like getCodecValue, this reads the mapper's string form through getValue() each time it
         * is called.
         */
        public String getAudioQualityV2Value() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invoke = interceptable.invokeV(1048602, this);
                if (invoke != null) {
                    return (String) invoke.objValue;
                }
            }
            return this.audioQualityV2.getValue();
        }

        /**
         * Returns the string priority, "0" by default.
         */
        public String getPriority() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invoke = interceptable.invokeV(1048604, this);
                if (invoke != null) {
                    return (String) invoke.objValue;
                }
            }
            return this.priority;
        }

        public void setDeviceId(String value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048601, this, value) == null) {
                this.deviceId = value;
            }
        }

        public void setCuid(String value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048603, this, value) == null) {
                this.cuid = value;
            }
        }

        /**
         * Reports the speed as an int, whether it is the default or the last value passed to
         * setSpeed.
         */
        public int getSpeed() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invoke = interceptable.invokeV(1048606, this);
                if (invoke != null) {
                    return invoke.intValue;
                }
            }
            return this.speed;
        }

        public String getSessionKey() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invoke = interceptable.invokeV(1048608, this);
                if (invoke != null) {
                    return (String) invoke.objValue;
                }
            }
            return this.sessionKey;
        }

        public String getSpeaker() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invoke = interceptable.invokeV(1048610, this);
                if (invoke != null) {
                    return (String) invoke.objValue;
                }
            }
            return this.speaker;
        }

        public String getPitch() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invoke = interceptable.invokeV(1048612, this);
                if (invoke != null) {
                    return (String) invoke.objValue;
                }
            }
            return this.pitch;
        }

        public String getLanguage() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invoke = interceptable.invokeV(1048614, this);
                if (invoke != null) {
                    return (String) invoke.objValue;
                }
            }
            return this.language;
        }

        public String getTextEncoding() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invoke = interceptable.invokeV(1048616, this);
                if (invoke != null) {
                    return (String) invoke.objValue;
                }
            }
            return this.textEncoding;
        }

        public String getFormat() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invoke = interceptable.invokeV(1048618, this);
                if (invoke != null) {
                    return (String) invoke.objValue;
                }
            }
            return this.format;
        }

        /**
         * setSessionKey, setSpeaker, setPitch and the setters that follow it all use the same
         * interceptor-or-assign rule.
         */
        public void setSessionKey(String value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048607, this, value) == null) {
                this.sessionKey = value;
            }
        }

        public void setSpeaker(String value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048609, this, value) == null) {
                this.speaker = value;
            }
        }

        public void setPitch(String value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048611, this, value) == null) {
                this.pitch = value;
            }
        }

        public void setLanguage(String value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048613, this, value) == null) {
                this.language = value;
            }
        }

        public void setTextEncoding(String value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048615, this, value) == null) {
                this.textEncoding = value;
            }
        }

        public void setFormat(String value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048617, this, value) == null) {
                this.format = value;
            }
        }

        public void setOutputPath(String value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048619, this, value) == null) {
                this.outputPath = value;
            }
        }

        public String getOutputPath() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invoke = interceptable.invokeV(1048620, this);
                if (invoke != null) {
                    return (String) invoke.objValue;
                }
            }
            return this.outputPath;
        }

        public void setSecretKey(String value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048605, this, value) == null) {
                this.secretKey = value;
            }
        }

        /**
         * Overrides the BaseParams accessor so that the app id can also be supplied by the
         * interceptor.
         */
        @Override
        public String getAppId() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invoke = interceptable.invokeV(1048581, this);
                if (invoke != null) {
                    return (String) invoke.objValue;
                }
            }
            return this.appId;
        }

        /**
         * These fields and their setters sit outside the interceptor mechanism: their accessors
         * never consult $ic.
         */
        public int mode;
        public String appCode;
        public String protocolVersion;
        public String sharedOption;
        public String sharedParam;

        /** Keeps the synthesis mode and answers 0; a negative mode is refused with INVALID_PARAMETER's code. */
        public int applyMode(int mode) {
            // Zero passes the check. For example, applyMode(-1) returns the error code and leaves
            // mode at its previous value, which is 0 for a new instance.
            if (mode < 0) {
                return ErrorCode.INVALID_PARAMETER.getCode();
            }
            this.mode = mode;
            return 0;
        }

        /**
         * Plain assignment with no validation; null is stored as given.
         */
        public void setAppCode(String appCode) {
            this.appCode = appCode;
        }

        public void setProtocolVersion(String protocolVersion) {
            this.protocolVersion = protocolVersion;
        }

        public void setSharedOption(String sharedOption) {
            this.sharedOption = sharedOption;
        }

        public void setSharedParam(String sharedParam) {
            this.sharedParam = sharedParam;
        }

        /**
         * Counterpart of getAppId. When $ic is null, it writes the field read by getAppId.
         */
        @Override
        public void setAppId(String value) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048582, this, value) == null) {
                this.appId = value;
            }
        }
    }
}
