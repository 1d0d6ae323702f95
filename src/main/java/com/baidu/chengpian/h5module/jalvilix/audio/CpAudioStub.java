/*
 * Declares a final class with no fields or methods.
 */
package com.baidu.chengpian.h5module.jalvilix.audio;

public final class CpAudioStub {
}
