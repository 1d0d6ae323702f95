// Stands in for the video decoder of the maker's alpha-video player (afx), which no registry
// serves. It decodes nothing.
package com.baidu.searchbox.afx.decode;

public class VideoDecoder {
}
