/*
 * Plain holder for a selection: begin and end file, paragraph, word and char indices, plus screen
 * index, selected text and rects.
 */
package com.baidu.bdlayout.layout.entity;

public class WKIdeaInfo {
	public int _begin_file_index;
	public int _end_file_index;
	
	public int _begin_para_index;
	public int _end_para_index;
	
	public int _begin_word_index;
	public int _begin_char_index;
	
	public int _end_word_index;
	public int _end_char_index;

	public int _screen_index;
	public String _select_string;
	public boolean _have_str;
	
	public int[][] _rects;
	public int _tag;
}
