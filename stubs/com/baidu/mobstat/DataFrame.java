// Stand-in for part of the maker's statistics SDK (com.baidu.mobstat), which no registry serves: a data frame.
package com.baidu.mobstat;

public class DataFrame extends RequestFrame {
    public DataFrame(FrameOpcode opcode) {
        super(opcode);
    }
}
