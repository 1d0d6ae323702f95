/*
 * Provides static helpers for the connection layer. They convert ints to and from four big-endian
 * bytes, GZIP-compress strings, and read connection settings by reflection from a class looked up
 * by name. When that lookup or call fails, they fall back to fixed defaults. Each method first
 * consults the static $ic Interceptable; when it is set and returns a non-null result, that result
 * is used and the method body is skipped. Apart from $ic, no state is shared between calls.
 */
package com.baidu.speech.dcs.connection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class Util {
    /**
     * Static hook checked by every method. While it is null, each method runs its own body. When
     * it is set, each method passes it a fixed per-method id and its arguments, and a non-null
     * InterceptResult replaces the method's own result.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When $ic is set, construction is reported through invokeUnInit. If bit 1 of the returned
     * context flag is on, this instance is handed to invokeInitBody and the constructor returns
     * early; otherwise it does nothing, since the class has no instance state besides $fh.
     */
    public Util() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Reads the first four bytes as a big-endian int, e.g. {0, 0, 1, 2} gives (1 << 8) | 2 = 258.
     * Bytes past index 3 are ignored; a shorter array throws ArrayIndexOutOfBoundsException and a
     * null one throws NullPointerException.
     */
    public static int byteArrayToInt(byte[] b) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65537, null, b);
            if (invokeL != null) {
                return invokeL.intValue;
            }
        }
        // Masking each byte with 255 stops sign extension, so a byte of -1 contributes 0xFF
        // instead of setting every higher bit.
        return (b[3] & 255) | ((b[2] & 255) << 8) | ((b[1] & 255) << 16) | ((b[0] & 255) << 24);
    }

    // GZIP-compresses the string and returns the bytes as ISO-8859-1 text; returns the input on failure.
    public static String compress(String text) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65538, null, text);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        // Null or empty input skips compression and is returned unchanged.
        if (text != null && text.length() > 0) {
            ByteArrayOutputStream bOS = null;
            try {
                try {
                    bOS = new ByteArrayOutputStream();
                    GZIPOutputStream gos = new GZIPOutputStream(bOS);
                    gos.write(text.getBytes());
                    // The GZIP stream must be closed before bOS is read, because close writes the
                    // remaining deflate data and the GZIP trailer into the buffer.
                    gos.close();
                    // ISO-8859-1 maps each byte to exactly one char, so every compressed byte is
                    // carried over one-to-one into the string.
                    text = bOS.toString("ISO-8859-1");
                    if (bOS != null) {
                        try {
                            bOS.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Throwable error) {
                    // Closes the buffer and rethrows; an Exception then reaches the outer handler.
                    // Because text is reassigned only after compression succeeds, it still holds
                    // the original input there.
                    if (bOS != null) {
                        try {
                            bOS.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    throw error;
                }
            } catch (Exception e) {
                if (bOS != null) {
                    try {
                        bOS.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
            }
        }
        return text;
    }

    /**
     * Loads DumiParams by name and calls its static no-argument getCuid. A missing class or
     * method, a failing call or a non-String result is printed and, like a null result, yields the
     * empty string.
     */
    public static String getCuid() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65539, null);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        try {
            Object v = Class.forName("com.baidu.speech.dcs.connection.DumiParams");
            String s = (String) ((Class) v).getMethod("getCuid", new Class[0]).invoke(null, new Object[0]);
            if (s != null) {
                return s;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same reflective lookup as getCuid, calling getDcsLCPam; a null result or any failure yields
     * "".
     */
    public static String getDcsLCPam() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65540, null);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        try {
            Object v = Class.forName("com.baidu.speech.dcs.connection.DumiParams");
            String s = (String) ((Class) v).getMethod("getDcsLCPam", new Class[0]).invoke(null, new Object[0]);
            if (s != null) {
                return s;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reflectively reads DumiParams.getDcsLCPid. A null Integer fails on unboxing with
     * NullPointerException, which is caught like any other failure, so the fallback is 0.
     */
    public static int getDcsLCPid() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65541, null);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        try {
            Object v = Class.forName("com.baidu.speech.dcs.connection.DumiParams");
            return ((Integer) ((Class) v).getMethod("getDcsLCPid", new Class[0]).invoke(null, new Object[0])).intValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Reflectively reads DumiParams.getDcsLCPort; a null result or any failure falls back to 443.
     */
    public static int getDcsLCPort() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65542, null);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        try {
            Object v = Class.forName("com.baidu.speech.dcs.connection.DumiParams");
            return ((Integer) ((Class) v).getMethod("getDcsLCPort", new Class[0]).invoke(null, new Object[0])).intValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 443;
        }
    }

    /**
     * Same reflective lookup as getCuid, calling getDcsLCUid; a null result or any failure yields
     * "".
     */
    public static String getDcsLCUid() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65543, null);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        try {
            Object v = Class.forName("com.baidu.speech.dcs.connection.DumiParams");
            String s = (String) ((Class) v).getMethod("getDcsLCUid", new Class[0]).invoke(null, new Object[0]);
            if (s != null) {
                return s;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same reflective lookup as getCuid, calling getDcsLCUrl; a null result or any failure yields
     * "".
     */
    public static String getDcsLCUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65544, null);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        try {
            Object v = Class.forName("com.baidu.speech.dcs.connection.DumiParams");
            String s = (String) ((Class) v).getMethod("getDcsLCUrl", new Class[0]).invoke(null, new Object[0]);
            if (s != null) {
                return s;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same reflective lookup as getCuid, calling getLogId; a null result or any failure yields "".
     */
    public static String getLogId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65545, null);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        try {
            Object v = Class.forName("com.baidu.speech.dcs.connection.DumiParams");
            String s = (String) ((Class) v).getMethod("getLogId", new Class[0]).invoke(null, new Object[0]);
            if (s != null) {
                return s;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Inverse of byteArrayToInt: writes i most significant byte first, so the result always has
     * length 4. For example, 258 gives {0, 0, 1, 2} and -1 gives four bytes of -1 (0xFF).
     */
    public static byte[] intToByteArray(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(65546, null, i);
            if (invokeI != null) {
                return (byte[]) invokeI.objValue;
            }
        }
        byte[] b = {(byte) ((i >> 24) & 255), (byte) ((i >> 16) & 255), (byte) ((i >> 8) & 255), (byte) (i & 255)};
        return b;
    }

    /**
     * Reads an int flag from DumiParams.isDcsLCSSlSocket; a null result or any failure yields 1.
     */
    public static int isDcsLCSSlSocket() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65547, null);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        try {
            Object v = Class.forName("com.baidu.speech.dcs.connection.DumiParams");
            return ((Integer) ((Class) v).getMethod("isDcsLCSSlSocket", new Class[0]).invoke(null, new Object[0])).intValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }
}
