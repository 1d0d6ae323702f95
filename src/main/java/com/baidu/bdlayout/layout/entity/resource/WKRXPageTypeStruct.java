/*
 * Pairs a file index with a page type as one resource entry. The constructor stores both values
 * and two getters return them, each first deferring to the static Interceptable $ic when it is
 * set.
 */
package com.baidu.bdlayout.layout.entity.resource;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class WKRXPageTypeStruct extends WKResourceMetaStruct {
	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public int fileIndex;// 文件序号
	public int pageType;// 页面类型
	
	public WKRXPageTypeStruct(int fileIndex, int pageType) {
		// The explicit super() runs the base constructor, and with it the base class's own $ic
		// check, before this class checks its own $ic. Java would insert the same call if it were
		// absent.
		super();
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext context = TitanRuntime.newInitContext();
			Object[] os = new Object[2];
			context.initArgs = os;
			os[0] = fileIndex;
			os[1] = pageType;
			interceptable.invokeUnInit(65536, context);
			int flag = context.flag;
			if ((flag & 1) != 0) {
				context.thisArg = this;
				interceptable.invokeInitBody(65536, context);
				return;
			}
		}
		this.fileIndex = fileIndex;
		this.pageType = pageType;
	}
	
	public int getFileIndex() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeV(1048576, this);
			if (result != null) {
				return result.intValue;
			}
		}
		return fileIndex;
	}
	public int getPageType() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeV(1048577, this);
			if (result != null) {
				return result.intValue;
			}
		}
		return pageType;
	}
}
