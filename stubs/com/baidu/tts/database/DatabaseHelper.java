// Stand-in for the maker's speech synthesis SDK, which no registry serves: the SDK's model database.
// No models are stored.
package com.baidu.tts.database;

public class DatabaseHelper {
}
