// Stands in for part of the maker's speech SDK, which no registry serves. Told when model files are ready.
package com.baidu.speech;

public interface IModelFileInitListener {
    void onResult(int code, String message);
}
