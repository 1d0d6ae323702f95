// Stands in for a web socket of the maker's network engine (turbonet), which no registry serves.
package com.baidu.turbonet.net;

public class WebSocket {
}
