// Stands in for part of the maker's speech SDK, which no registry serves. Reads recorded audio from a file.
package com.baidu.speech.audio;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class BeamFileInputStream extends FileInputStream {
    public BeamFileInputStream(String path) throws FileNotFoundException {
        super(path);
    }
}
