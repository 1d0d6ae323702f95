/*
 * Declares the JNI surface for interactive forms: starting and ending a form environment, page
 * load and close hooks, document and page actions, mouse and key input, drawing form content into
 * a Bitmap, field highlighting, reading and writing fields and their options, and importing or
 * exporting form data as FDF or XML. Most calls take a form handle or form ObjectRef, often with a
 * page handle, and return an int; initEnvironment is the only one that takes a Java PdfDocProvider
 * along with the document.
 */
package com.zaltero.general;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PdfFormFillNative {
    // Titan hotfix hook: when set, a patch may take over the constructor body.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static native int afterLoadPage(ObjectRef formHandle, ObjectRef page);

    public static native int beforeClosePage(ObjectRef formHandle, ObjectRef page);

    /**
     * Unlike every other call here, the form handle is an int, not an ObjectRef, and the call
     * returns void.
     */
    public static native void callTimerFunction(int formHandle, int timerId, boolean repeat);

    public static native int countFormFieldOptions(ObjectRef field);

    public static native int countFormFields(ObjectRef form, String fieldName);

    public static native int doDocumentAAction(ObjectRef formHandle, int actionType);

    public static native int doDocumentJSAction(ObjectRef formHandle);

    public static native int doDocumentOpenAction(ObjectRef formHandle);

    public static native int doPageAAction(ObjectRef formHandle, ObjectRef page, int actionType);

    public static native int exitEnvironment(ObjectRef formHandle);

    /**
     * The FDF export takes the path, then a boolean, then one String of field names, while the FDF
     * import takes the boolean before the path, so argument order must follow each signature.
     */
    public static native int exportFormDataToFDF(ObjectRef form, String path, boolean option, String fieldNames);

    public static native int exportFormDataToXML(ObjectRef form, String path);

    public static native ObjectRef getFormControlAtPosition(ObjectRef form, ObjectRef page, float x, float y);

    public static native ObjectRef getFormControlField(ObjectRef control);

    public static native int getFormControlRect(ObjectRef control, RectF rect);

    /**
     * Both countFormFields and getFormField take a fieldName, and getFormField also takes an
     * index.
     */
    public static native ObjectRef getFormField(ObjectRef form, int index, String fieldName);

    public static native int getFormFieldFlags(ObjectRef field);

    public static native String getFormFieldFullName(ObjectRef field);

    public static native int getFormFieldJustification(ObjectRef field);

    public static native String getFormFieldOptionLabel(ObjectRef field, int index);

    public static native String getFormFieldOptionValue(ObjectRef field, int index);

    public static native int getFormFieldType(ObjectRef field);

    public static native String getFormFieldValue(ObjectRef field);

    public static native int importFormDataFromFDF(ObjectRef form, boolean option, String path);

    public static native int importFormDataFromXML(ObjectRef form, String path);

    public static native int initEnvironment(ObjectRef doc, PdfDocProvider provider);

    /**
     * Key calls take keyCode then modifiers, while the mouse calls take modifiers first and then x
     * and y as floats.
     */
    public static native int onKeyDown(ObjectRef formHandle, ObjectRef page, int keyCode, int modifiers);

    public static native int onKeyUp(ObjectRef formHandle, ObjectRef page, int keyCode, int modifiers);

    public static native int onMouseDown(ObjectRef formHandle, ObjectRef page, int modifiers, float x, float y);

    public static native int onMouseMove(ObjectRef formHandle, ObjectRef page, int modifiers, float x, float y);

    public static native int onMouseUp(ObjectRef formHandle, ObjectRef page, int modifiers, float x, float y);

    /**
     * Takes the target Bitmap and page but no form handle; four ints give start and size, followed
     * by rotate and flags.
     */
    public static native int renderFormFill(Bitmap bitmap, ObjectRef page, int startX, int startY, int sizeX, int sizeY, int rotate, int flags);

    public static native int setFieldHighlightColor(ObjectRef formHandle, int fieldType, int color);

    /**
     * Values can be written two ways: setFocusFieldValue goes through the form handle and page
     * with flags, setFormFieldValue through a field handle alone.
     */
    public static native int setFocusFieldValue(ObjectRef formHandle, ObjectRef page, String value, int flags);

    public static native int setFormFieldValue(ObjectRef field, String value);

    public static native int showFieldHighlight(ObjectRef formHandle, boolean show);

    public PdfFormFillNative() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
