/*
 * Finds and uses fields and methods by name through reflection, searching from an object's runtime
 * class up through its superclasses but stopping before Object. getFieldValue and setFieldValue
 * build on getDeclaredField, and invokeMethod builds on getDeclaredMethod; each one makes the
 * member accessible, so private members work too. Failures are printed and become a null result or
 * a silent no-op rather than being thrown. Every public method first offers the call to the static
 * $ic interceptor and returns the interceptor's result when it gives one.
 */
package com.baidu.magirain.base.reflect;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionUtils {
	public static Interceptable $ic;

	public static final String TAG = "ReflectionUtils";

	public transient FieldHolder $fh;

	public ReflectionUtils() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext initContext = TitanRuntime.newInitContext();
			interceptable.invokeUnInit(65536, initContext);
			int flag = initContext.flag;
			if ((flag & 1) != 0) {
				int i = flag & 2;
				initContext.thisArg = this;
				interceptable.invokeInitBody(65536, initContext);
			}
		}
	}

	public static Field getDeclaredField(Object object, String fieldName){
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeLL(65537, null, object, fieldName);
			if (result != null) {
				return (Field) result.objValue;
			}
		}

		// Each failed lookup moves one level up to the superclass, and members declared only on
		// Object are never searched, so such a name yields null.
		Class clazz = object.getClass();

		for(; clazz != Object.class ; clazz = clazz.getSuperclass()) {
			try {
				return clazz.getDeclaredField(fieldName);
			} catch (Exception e) {
				//这里甚么都不要做！并且这里的异常必须这样写，不能抛出去。
				//如果这里的异常往外抛，则就不会执行clazz = clazz.getSuperclass(),最后就不会进入到父类中了
			}
		}

		return null;
	}

	public static Method getDeclaredMethod(Object object ,String methodName, Class<?>... parameterTypes) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeLLL(65538, null, object, methodName, parameterTypes);
			if (result != null) {
				return (Method) result.objValue;
			}
		}

		Class clazz = object.getClass();

		for(; clazz != Object.class ; clazz = clazz.getSuperclass()) {
			try {
				// parameterTypes must match the declaration exactly, because getDeclaredMethod
				// applies no widening or boxing; passing Integer.class for an int parameter fails
				// at every level and ends in null.
				Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
				method.setAccessible(true);
				return method;
			} catch (Exception e) {
				//这里甚么都不要做！并且这里的异常必须这样写，不能抛出去。
				//如果这里的异常往外抛，则就不会执行clazz = clazz.getSuperclass(),最后就不会进入到父类中了
			}
		}

		return null;
	}

	public static Object getFieldValue(Object object , String fieldName){
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeLL(65539, null, object, fieldName);
			if (result != null) {
				return result.objValue;
			}
		}

		Field field = getDeclaredField(object, fieldName);

		// A null field means no class below Object declares the name; the null returned here
		// cannot be told apart from a field that actually holds null.
		if (field == null)
			return null;

		field.setAccessible(true);
		try {
			return field.get(object);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public static void setFieldValue(Object object , String fieldName, Object value){
		Interceptable interceptable = $ic;
		// The method returns nothing, so any non-null interceptor result counts as the call having
		// been handled.
		if (interceptable != null && interceptable.invokeLLL(65541, null, object, fieldName, value) != null) {
			return;
		}

		Field field = getDeclaredField(object, fieldName);

		if (field == null) {
			return;
		}

		field.setAccessible(true);
		try {
			field.set(object, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Object invokeMethod(Class<?>[] paramTypes,String methodName,Object receiver,Object[] parms){
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeLLLL(65540, null, paramTypes, methodName, receiver, parms);
			if (result != null) {
				return result.objValue;
			}
		}

		Method method = getDeclaredMethod(receiver, methodName, paramTypes);

		if(method == null){
			return null;
		}

		try {
			method.setAccessible(true);
			// Exceptions thrown by the target method arrive wrapped in InvocationTargetException
			// and are caught below, so they also end as null.
			Object result = method.invoke(receiver, parms);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
