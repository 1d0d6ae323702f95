/*
 * Empty final class with only a public no-argument constructor.
 */
package com.baidu.speech.speakerrecognition;

public final class Manifest {

    public Manifest() {
    }
}
