package com.baidu.abymg;

import java.util.ArrayList;

/**
 * ABIs on which the SDK refuses to initialize.
 */
public final class EmulatorAbiList extends ArrayList<String> {
    /**
     * Matching is exact and case-sensitive, because ArrayList.contains uses equals.
     */
    public EmulatorAbiList() {
        add("x86");
        add("x86_64");
        add("MIPS");
        add("MIPS64");
    }
}
