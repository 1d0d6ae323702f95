// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.TransferListener), a media
// engine that is not rebuilt here: only the type that data sources accept.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
