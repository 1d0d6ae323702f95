/*
 * Carries the position, size, file index and data string of one table button as a resource entry.
 * The constructor stores the six values and each getter returns one of them. The same $ic check as
 * in the other resource structs applies: a non-null InterceptResult from invokeV takes the place
 * of the stored field.
 */
package com.baidu.bdlayout.layout.entity.resource;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class WKRTableButtonStruct extends WKResourceMetaStruct {
	public static Interceptable $ic;
	public transient FieldHolder $fh;
	
	/**
	 * The position and size are stored exactly as given; nothing here checks for zero or negative
	 * values.
	 */
	public int x;     // 按钮的坐标
	public int y; 	  // 按钮的坐标
	public int width;
	public int height;
	public int fileIndex;
	public String data;
	
	public WKRTableButtonStruct(int x, int y, int width, int height, int fileIndex, String data) {
		// initArgs follows the parameter list, with x at index 0 through data at index 5. If the
		// returned flag has bit 1 set, the assignments in this body never run.
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext context = TitanRuntime.newInitContext();
			Object[] os = new Object[6];
			context.initArgs = os;
			os[0] = x;
			os[1] = y;
			os[2] = width;
			os[3] = height;
			os[4] = fileIndex;
			os[5] = data;
			interceptable.invokeUnInit(65536, context);
			int flag = context.flag;
			if ((flag & 1) != 0) {
				context.thisArg = this;
				interceptable.invokeInitBody(65536, context);
				return;
			}
		}
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.fileIndex = fileIndex;
		this.data = data;
	}

	public int getX() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			// Each getter passes its own id to invokeV, and the ids differ between getters;
			// intValue is read only when a result came back, and the field is returned otherwise.
			InterceptResult result = interceptable.invokeV(1048580, this);
			if (result != null) {
				return result.intValue;
			}
		}
		return x;
	}

	public int getY() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeV(1048581, this);
			if (result != null) {
				return result.intValue;
			}
		}
		return y;
	}

	public int getWidth() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeV(1048579, this);
			if (result != null) {
				return result.intValue;
			}
		}
		return width;
	}

	public int getHeight() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeV(1048578, this);
			if (result != null) {
				return result.intValue;
			}
		}
		return height;
	}

	public int getFileIndex() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeV(1048577, this);
			if (result != null) {
				return result.intValue;
			}
		}
		return fileIndex;
	}

	public String getData() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeV(1048576, this);
			if (result != null) {
				return (String) result.objValue;
			}
		}
		return data;
	}

}
