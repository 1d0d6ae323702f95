// Stand-in for China Mobile's one-tap sign-in SDK class com.cmic.sso.sdk.SdkConfig (not served by any registry): the
// settings that travel with each request through the SDK's interceptor chain.
package com.cmic.sso.sdk;

public class SdkConfig {
}
