// Stand-in for the maker's speech synthesis SDK, which no registry serves: the model choice held
// by an AudioConfig.
package com.baidu.tts.dispatch;

import com.baidu.tts.module.playback.params.model.ModelParams;

public class ModelSettings extends ModelParams {
}
