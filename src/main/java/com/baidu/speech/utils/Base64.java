package com.baidu.speech.utils;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.UnsupportedEncodingException;

public final class Base64 {
    public static final byte[] MAP;
    // Titan hotfix interceptor; when set, it may take over a method and give its result
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        boolean intercepted = false;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1747551505, "Lcom/baidu/speech/utils/Base64;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1747551505, "Lcom/baidu/speech/utils/Base64;");
                    intercepted = true;
                }
            }
        }
        // the table is left unset when the interceptor took over the class initialization
        MAP = intercepted ? null : new byte[] {
            (byte)'A', (byte)'B', (byte)'C', (byte)'D', (byte)'E', (byte)'F',
            (byte)'G', (byte)'H', (byte)'I', (byte)'J', (byte)'K', (byte)'L',
            (byte)'M', (byte)'N', (byte)'O', (byte)'P', (byte)'Q', (byte)'R',
            (byte)'S', (byte)'T', (byte)'U', (byte)'V', (byte)'W', (byte)'X',
            (byte)'Y', (byte)'Z', (byte)'a', (byte)'b', (byte)'c', (byte)'d',
            (byte)'e', (byte)'f', (byte)'g', (byte)'h', (byte)'i', (byte)'j',
            (byte)'k', (byte)'l', (byte)'m', (byte)'n', (byte)'o', (byte)'p',
            (byte)'q', (byte)'r', (byte)'s', (byte)'t', (byte)'u', (byte)'v',
            (byte)'w', (byte)'x', (byte)'y', (byte)'z', (byte)'0', (byte)'1',
            (byte)'2', (byte)'3', (byte)'4', (byte)'5', (byte)'6', (byte)'7',
            (byte)'8', (byte)'9', (byte)'+', (byte)'/'
        };
    }

    public Base64() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    public static byte[] decode(byte[] ba, int length) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(65539, null, ba, length);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        // Only whole groups of 4 characters size the output, so input shorter than 4 bytes returns
        // an empty array.
        int sLen = (length / 4) * 3;
        if (sLen == 0)
            return new byte[0];

        // count the paddings; trailing white space and paddings are left out of the input
        int paddings=0;
        // This loop shrinks length past trailing white space and '=' signs, so the main loop never
        // sees them. For example, "xyz=\n" ends with length 3 and paddings 1.
        for(;;length--)
        {
            if(ba[length-1]==10 || ba[length-1]==13 || ba[length-1]==32 || ba[length-1]==9)
            {; // noop;
            }else if(ba[length-1]==61) // equal sign
                paddings++;
            else //need break
                break;
            
        }
        
        byte sArr[] = new byte[sLen]; //output array
        int sIx = 0;
        int b = 0;
        int cnt = 0; // number of characters decoded so far, white space not counted
        for( int d = 0, c = 0; c < length ; c++ ) {
            d=ba[c];
            //remove white space, line breaks, such as tab, space, chariage return, line feed
            if(d==10 || d==13 || d==32 || d==9)
                continue;
            //
            if (d>=65 && d<=90) //at range A-Z
                d=d-65;
            else if (d>=97 && d<=122) // at range a-z
                d=d-97+26;
            else if (d>=48 && d<=57) // at range 0-9
                d=d-48+52;
            else if (d==43) //Plus sign
                d=62;
            else if (d==47) //Slash
                d=63;
            else // illegal char, also an equal sign before the end
                return null;
            
            // b keeps growing past 24 bits. The masks below read only the low 24 bits, so bits
            // left from earlier groups never leak into the output.
            b = (b << 6) | (byte)d;
            if( cnt%4 == 3 ) { // 4 characters give 24 bits, 3 bytes
                    sArr[sIx++] = (byte) (( 0xff0000 & b ) >> 16);
                    sArr[sIx++] = (byte)(( 0x00ff00 & b ) >> 8);
                    sArr[sIx++] = (byte)(0x0000ff & b);
            }
            cnt++;
        }
        // the characters before the paddings give one or two more bytes
        if(paddings>0) {
            // Shifting fills the missing 6-bit slots. For example, 3 characters and one '=' give
            // 18 bits, shifted by 6 to 24, and the top two bytes are kept. Two '=' keep only the
            // top byte.
            int rest = b << (paddings * 6);
            sArr[sIx++] = (byte) (( 0xff0000 & rest ) >> 16);
            if(paddings==1)
                sArr[sIx++] = (byte)(( 0x00ff00 & rest ) >> 8);
        }
        // the output is cut to the decoded length
        byte cutSArr[] = new byte[ sIx ]; 
        System.arraycopy(sArr, 0, cutSArr, 0, sIx);
        return cutSArr;
    }

    public static byte[] decode(byte[] ba) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, ba);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        return decode(ba, ba.length);
    }

    public static String encode(byte[] bData,String strChar) throws UnsupportedEncodingException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65540, null, bData, strChar);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The size is len plus one line feed per 76 characters, plus 3 spare bytes for the padded
        // tail. For example, 2 bytes give len 2 and a buffer of 5, and the output uses 4.
        int len=(bData.length*4)/3;
        int noLines=len/76;
        byte[] bEnCode = new byte[len+(noLines+3)];//the final out array size
        
        int maxNo=bData.length-(bData.length%3);
        int enCodeCursor=0;
        int dataLineNo=0;
        int x,y;
        // Only whole 3-byte groups are encoded here; 1 or 2 remaining bytes are handled after the
        // loop.
        for(int i=0;i<maxNo;i+=3)
        {
            //get first 6 bit
            bEnCode[enCodeCursor]=MAP[(bData[i]&0xFF)>>2];
            // last 2 bit of bData[i] and first 4 bit of bData[i+1]
            x=((bData[i]&3)<<4)|((bData[i+1]&0xFF)>>4);
            bEnCode[enCodeCursor+1]=MAP[x];
            
            // last 4 bit of bData[i+1] and first 2 bit of bData[i+2]
            y=((bData[i+1]&0xF)<<2)|((bData[i+2]&0xFF)>>6);
            bEnCode[enCodeCursor+2]= MAP[y];
            // last 6 bit of bData[i+2]
            bEnCode[enCodeCursor+3]=MAP[bData[i+2]&0X3F];
            
            // break the line every 76 characters
            if(((enCodeCursor+4)-dataLineNo)%76==0&&(enCodeCursor+4)!=0)
            {
                bEnCode[enCodeCursor+4]=(byte)10;;//add \n
                dataLineNo++;
                enCodeCursor+=5;
            }else
                enCodeCursor+=4;
            
        }
        int orphanbyte= bData.length%3;
        // pad the output when the input length is not a multiple of 3:
        // one orphan byte gets "==", two orphan bytes get "="
        if(orphanbyte==1)
        {
            x=bData[maxNo];
            bEnCode[enCodeCursor]=MAP[(x&0xFF)>>2];
            bEnCode[enCodeCursor+1]=MAP[(x&3)<<4];
            bEnCode[enCodeCursor+2]=(byte)61;
            bEnCode[enCodeCursor+3]=(byte)61;
            enCodeCursor+=4;
            
        }else if(orphanbyte==2)
        {
            x=bData[maxNo];
            y=bData[maxNo+1];
            
            bEnCode[enCodeCursor]=MAP[((x&0xFF)>>2)];
            bEnCode[enCodeCursor+1]=MAP[((x&3)<<4)|((y&0XFF)>>4)];
            bEnCode[enCodeCursor+2]=MAP[(y&0xF)<<2];
            bEnCode[enCodeCursor+3]=(byte)(61);
            enCodeCursor+=4;
        }
        // Only the first enCodeCursor bytes are used; the spare tail of the buffer is dropped. An
        // unknown charset name throws UnsupportedEncodingException.
        return new String(bEnCode,0,enCodeCursor,strChar);
    }
}
