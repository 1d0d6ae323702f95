// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.extractor.DefaultExtractorsFactory), a
// media engine that is not rebuilt here: the default container formats (MediaPlayer extracts).
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
