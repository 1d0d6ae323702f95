// Stands in for part of the maker's speech SDK, which no registry serves. A message to or from the
// native speech core: its name, typed parameters and binary data.
package com.baidu.speech.core;

import java.util.HashMap;

public class BDSMessage {
    public String m_messageName;
    public HashMap<String, BDSParamBase> m_messageParams;
    public byte[] m_messageData;
    public int m_dataOffset;
}
