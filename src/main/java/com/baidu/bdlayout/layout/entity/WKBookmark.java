/*
 * Models a position inside a document, addressed by file, paragraph and word index, together with
 * a book URI or id, a screen number, a date and optional attached text. parseBookmark reads the
 * compact form uri#file|paragraph|word, optionally followed by |text with the text URL-encoded in
 * UTF-8, using the shared bookmarkPattern. toString writes that same form, so URI, indexes and
 * text survive a round trip while screen number, id and date do not. compareTo and equals order
 * and match bookmarks by URI and then the three indexes only. Each constructor and method first
 * offers the call to the static interceptor $ic and skips its own body when the interceptor
 * returns a non-null result or takes over construction.
 */
package com.baidu.bdlayout.layout.entity;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serializable: the public instance fields are written with the object, while the transient $fh is
 * left out and the static $ic and bookmarkPattern belong to the class, not to any instance.
 */
public class WKBookmark implements Serializable {
    /**
     * Static interceptor shared by all instances; null means every method runs its own body. When
     * set, a method passes its id and arguments to it and returns the interceptor's result
     * whenever that result is non-null.
     */
    public static Interceptable $ic;
    /**
     * Compiled once in the static initializer: group 1 is everything before the first '#', groups
     * 2 to 4 are the three '|'-separated indexes, and optional group 6 is the text after a fourth
     * '|'.
     */
    public static Pattern bookmarkPattern;
    public transient FieldHolder $fh;
    public int mFileIndex;
    public int mParagraphIndex;
    /**
     * Stays -1 unless the screenIndex constructor supplies a value; compareTo, equals, format and
     * toString ignore it, and clone copies it.
     */
    public int mScreenNum;
    public int mWordIndex;
    /**
     * Set by the two bookId constructors or by setMDate; getDate and getMDate both return it.
     */
    public long mDate;
    /**
     * Filled by the two bookId constructors and setMBookId; those constructors leave mBookUri
     * null.
     */
    public String mBookId;
    /**
     * Set by the URI constructors; it is the first sort key in compareTo and the part before '#'
     * in toString.
     */
    public String mBookUri;
    /**
     * Text attached to the position; toString appends it URL-encoded only when it is non-null and
     * non-empty.
     */
    public String mContent;

    static {
        // The class-level interceptor, if present, may install $ic; when bit 1 of its flags is
        // set, the post-init hook runs and the block exits early, skipping the compile below so
        // bookmarkPattern stays null.
        clinit: {
        ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (clinitInterceptable != null) {
            InterceptResult invokeClinit = clinitInterceptable.invokeClinit(1360416085,
                    "Lcom/baidu/bdlayout/layout/entity/WKBookmark;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    clinitInterceptable.invokePostClinit(1360416085, "Lcom/baidu/bdlayout/layout/entity/WKBookmark;");
                    break clinit;
                }
            }
        }
        // For "a.txt#2|15|7|hi", group 1 is a.txt, groups 2 to 4 are 2, 15 and 7, group 5 is |hi
        // and group 6 is hi; for "a.txt#2|15|7" groups 5 and 6 are null.
        bookmarkPattern = Pattern.compile("([^#]*)#([^|]*)\\|([^|]*)\\|([^|]*)(\\|([^|]*))?");
        }
    }

    /**
     * Returns null for a null or empty string or one the pattern does not find; otherwise builds a
     * bookmark from the captured groups, carrying text only when group 6 is present and decodes.
     */
    public static WKBookmark parseBookmark(String url) {
        Matcher matcher;
        String encodeData;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65546, null, url);
            if (invokeL != null) {
                return (WKBookmark) invokeL.objValue;
            }
        }
        WKBookmark bookmark = null;
        if (url != null && !"".equals(url)) {
            matcher = bookmarkPattern.matcher(url);
            // find() looks for the first match rather than requiring the whole string to match, so
            // anything after the text part, such as a further "|x", is ignored instead of
            // rejected.
            if (!matcher.find()) {
                return null;
            }
            encodeData = matcher.group(6);
            if (encodeData == null) {
                // Without a text part the four-index constructor sets mContent to ""; a
                // non-numeric index makes parseInt throw NumberFormatException to the caller.
                bookmark = new WKBookmark(matcher.group(1), Integer.parseInt(matcher.group(2)), Integer.parseInt(matcher.group(3)), Integer.parseInt(matcher.group(4)));
            } else {
                String decodeData;
                try {
                    // Reverses what toString's URLEncoder did, turning percent escapes and '+'
                    // back into characters; a malformed escape throws and falls to the catch
                    // below.
                    decodeData = URLDecoder.decode(encodeData, "utf-8");
                    bookmark = new WKBookmark(matcher.group(1), Integer.parseInt(matcher.group(2)), Integer.parseInt(matcher.group(3)), Integer.parseInt(matcher.group(4)), decodeData);
                } catch (Exception e) {
                    bookmark = new WKBookmark(matcher.group(1), Integer.parseInt(matcher.group(2)), Integer.parseInt(matcher.group(3)), Integer.parseInt(matcher.group(4)));
                }
            }
        }
        return bookmark;
    }

    public WKBookmark() {
        // Pattern shared by every constructor: with $ic set, invokeUnInit runs first, and if it
        // raises bit 1 of the flag, invokeInitBody receives this object and the constructor
        // returns without assigning any field, so mScreenNum then keeps 0 rather than -1.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                i &= 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        // Only mScreenNum gets a non-default value; URI, id and text stay null and all indexes 0,
        // which isIncorrect reports as true.
        this.mScreenNum = -1;
    }

    /**
     * Compares mBookUri with String.compareTo, then file, paragraph and word index by subtraction,
     * returning the first nonzero result; screen number, date, id and text play no part.
     */
    public int compareTo(WKBookmark b) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048578, this, b);
            if (invokeL != null) {
                return invokeL.intValue;
            }
        }
        // Any bookmark sorts after null.
        if (b == null) {
            return 1;
        }
        // Both URIs must be non-null here: a null on this side fails on the call and a null
        // argument makes String.compareTo throw NullPointerException.
        int compare = this.mBookUri.compareTo(b.mBookUri);
        if (compare != 0) {
            return compare;
        }
        int fileIndecCompare = this.mFileIndex - b.mFileIndex;
        if (fileIndecCompare != 0) {
            return fileIndecCompare;
        }
        int paragraphCompare = this.mParagraphIndex - b.mParagraphIndex;
        if (paragraphCompare != 0) {
            return paragraphCompare;
        }
        // Example: same URI and file and paragraph, word 7 against word 3 gives 7 - 3 = 4, so this
        // bookmark sorts after the other.
        return this.mWordIndex - b.mWordIndex;
    }

    @Override
    public boolean equals(Object other) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048579, this, other);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        if (other == null || !(other instanceof WKBookmark)) {
            return false;
        }
        // Equality means the same URI and indexes, so two bookmarks that differ only in text, date
        // or screen number are equal.
        return compareTo((WKBookmark) other) == 0;
    }

    /**
     * Produces file-paragraph-word, e.g. "2-15-7" for indexes 2, 15 and 7; URI and text are not
     * included.
     */
    public String format() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048580, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return String.format("%s-%s-%s", new Object[]{Integer.valueOf(this.mFileIndex), Integer.valueOf(this.mParagraphIndex), Integer.valueOf(this.mWordIndex)});
    }

    /**
     * Copies the three indexes from the position; a null position leaves the bookmark unchanged,
     * and URI, text and other fields are never touched.
     */
    public void setPosition(WKPosition position) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048599, this, position) == null) {
            if (position == null) {
                return;
            }
            this.mFileIndex = position.getFileIndex();
            this.mParagraphIndex = position.getParagraphIndex();
            this.mWordIndex = position.getWordIndex();
        }
    }

    @Override
    public String toString() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048600, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        // Null or empty text gives the short form, e.g. "a.txt#2|15|7"; a null URI prints as
        // "null" through String.format.
        if (this.mContent == null || "".equals(this.mContent)) {
            return String.format("%s#%s|%s|%s", new Object[]{this.mBookUri, Integer.valueOf(this.mFileIndex), Integer.valueOf(this.mParagraphIndex), Integer.valueOf(this.mWordIndex)});
        }
        try {
            // URLEncoder turns '|' into %7C and spaces into '+', so text "a|b c" yields
            // "a.txt#2|15|7|a%7Cb+c" and parseBookmark's group 6 captures it whole instead of
            // splitting at the '|'.
            return String.format("%s#%s|%s|%s|%s", new Object[]{this.mBookUri, Integer.valueOf(this.mFileIndex), Integer.valueOf(this.mParagraphIndex), Integer.valueOf(this.mWordIndex), URLEncoder.encode(this.mContent, "utf-8")});
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every JVM must provide, but the checked exception still has to be
            // handled; this fallback writes the short form without text.
            return String.format("%s#%s|%s|%s", new Object[]{this.mBookUri, Integer.valueOf(this.mFileIndex), Integer.valueOf(this.mParagraphIndex), Integer.valueOf(this.mWordIndex)});
        }
    }

    @Override
    public WKBookmark clone() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (WKBookmark) invokeV.objValue;
            }
        }
        WKBookmark ret = new WKBookmark(this.mBookUri);
        ret.mContent = this.mContent;
        ret.mDate = this.mDate;
        ret.mFileIndex = this.mFileIndex;
        ret.mParagraphIndex = this.mParagraphIndex;
        ret.mScreenNum = this.mScreenNum;
        ret.mWordIndex = this.mWordIndex;
        ret.mBookId = this.mBookId;
        return ret;
    }

    /**
     * Parses date as a decimal long with Long.valueOf, so a null or non-numeric date throws
     * NumberFormatException, and a null index throws NullPointerException on unboxing. It sets
     * mBookId and leaves mBookUri and mContent null.
     */
    public WKBookmark(String bookId, Integer fileIndex, Integer paragraphIndex, Integer wordIndex, String date) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[]{bookId, fileIndex, paragraphIndex, wordIndex, date};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65545, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                i &= 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65545, newInitContext);
                return;
            }
        }
        this.mScreenNum = -1;
        this.mBookId = bookId;
        this.mFileIndex = fileIndex.intValue();
        this.mParagraphIndex = paragraphIndex.intValue();
        this.mWordIndex = wordIndex.intValue();
        this.mDate = Long.valueOf(date).longValue();
    }

    /**
     * Sets only the URI; indexes start at 0 and content stays null, whereas the index-and-URI
     * constructors set it to "".
     */
    public WKBookmark(String bookUri) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[]{bookUri};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65538, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                i &= 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65538, newInitContext);
                return;
            }
        }
        this.mScreenNum = -1;
        this.mBookUri = bookUri;
    }

    public WKBookmark(String bookUri, int fileIndex, int paragraphIndex, int wordIndex) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[]{bookUri, Integer.valueOf(fileIndex), Integer.valueOf(paragraphIndex), Integer.valueOf(wordIndex)};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65539, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                i &= 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65539, newInitContext);
                return;
            }
        }
        this.mScreenNum = -1;
        this.mBookUri = bookUri;
        this.mFileIndex = fileIndex;
        this.mParagraphIndex = paragraphIndex;
        this.mWordIndex = wordIndex;
        this.mContent = "";
    }

    public WKBookmark(String bookUri, int fileIndex, int paragraphIndex, int wordIndex, int screenIndex) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[]{bookUri, Integer.valueOf(fileIndex), Integer.valueOf(paragraphIndex), Integer.valueOf(wordIndex), Integer.valueOf(screenIndex)};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65540, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                i &= 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65540, newInitContext);
                return;
            }
        }
        this.mBookUri = bookUri;
        this.mFileIndex = fileIndex;
        this.mParagraphIndex = paragraphIndex;
        this.mWordIndex = wordIndex;
        this.mContent = "";
        // The one constructor that does not force mScreenNum to -1; it stores screenIndex
        // directly.
        this.mScreenNum = screenIndex;
    }

    /**
     * Same fields as the String-date constructor, but the date arrives as a long, so no parsing
     * step can fail.
     */
    public WKBookmark(String bookId, int fileIndex, int paragraphIndex, int wordIndex, long date) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[]{bookId, Integer.valueOf(fileIndex), Integer.valueOf(paragraphIndex), Integer.valueOf(wordIndex), Long.valueOf(date)};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65541, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                i &= 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65541, newInitContext);
                return;
            }
        }
        this.mScreenNum = -1;
        this.mBookId = bookId;
        this.mFileIndex = fileIndex;
        this.mParagraphIndex = paragraphIndex;
        this.mWordIndex = wordIndex;
        this.mDate = date;
    }

    /**
     * Stores content as given; a null or empty value makes toString write the short form without
     * text.
     */
    public WKBookmark(String bookUri, int fileIndex, int paragraphIndex, int wordIndex, String content) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[]{bookUri, Integer.valueOf(fileIndex), Integer.valueOf(paragraphIndex), Integer.valueOf(wordIndex), content};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65542, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                i &= 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65542, newInitContext);
                return;
            }
        }
        this.mScreenNum = -1;
        this.mBookUri = bookUri;
        this.mFileIndex = fileIndex;
        this.mParagraphIndex = paragraphIndex;
        this.mWordIndex = wordIndex;
        this.mContent = content;
    }

    /**
     * position must be non-null, since its three indexes are read directly, unlike setPosition,
     * which ignores null.
     */
    public WKBookmark(String bookUri, WKPosition position) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[]{bookUri, position};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65543, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                i &= 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65543, newInitContext);
                return;
            }
        }
        this.mScreenNum = -1;
        this.mBookUri = bookUri;
        this.mFileIndex = position.getFileIndex();
        this.mParagraphIndex = position.getParagraphIndex();
        this.mWordIndex = position.getWordIndex();
        this.mContent = "";
    }

    /**
     * Like the position constructor, but keeps the supplied text instead of "".
     */
    public WKBookmark(String bookUri, WKPosition position, String content) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[]{bookUri, position, content};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65544, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                i &= 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65544, newInitContext);
                return;
            }
        }
        this.mScreenNum = -1;
        this.mBookUri = bookUri;
        this.mFileIndex = position.getFileIndex();
        this.mParagraphIndex = position.getParagraphIndex();
        this.mWordIndex = position.getWordIndex();
        this.mContent = content;
    }

    public String getBookUri() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048581, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return this.mBookUri;
    }

    public String getContent() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048582, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return this.mContent;
    }

    public long getDate() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048583, this);
            if (invokeV != null) {
                return invokeV.longValue;
            }
        }
        return this.mDate;
    }

    public int getFileIndex() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048584, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return this.mFileIndex;
    }

    public String getMBookId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048585, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return this.mBookId;
    }

    /**
     * Returns the same field as getDate.
     */
    public long getMDate() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048586, this);
            if (invokeV != null) {
                return invokeV.longValue;
            }
        }
        return this.mDate;
    }

    /**
     * Returns the same field as getFileIndex; getMParagraphIndex and getMWordIndex below likewise
     * mirror getParagraphIndex and getWordIndex.
     */
    public int getMFileIndex() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048587, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return this.mFileIndex;
    }

    public int getMParagraphIndex() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048588, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return this.mParagraphIndex;
    }

    public int getMWordIndex() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048589, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return this.mWordIndex;
    }

    public int getParagraphIndex() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048590, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return this.mParagraphIndex;
    }

    /**
     * Returns a new WKPosition built from the three int indexes, so changing it does not move this
     * bookmark.
     */
    public WKPosition getPosition() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048591, this);
            if (invokeV != null) {
                return (WKPosition) invokeV.objValue;
            }
        }
        return new WKPosition(this.mFileIndex, this.mParagraphIndex, this.mWordIndex);
    }

    public int getWordIndex() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048592, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return this.mWordIndex;
    }

    /**
     * True only when file, paragraph and word index are all 0, as on a bookmark from the default
     * or URI-only constructor; indexes 0, 0 and 1 already give false.
     */
    public boolean isIncorrect() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048593, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        if (this.mFileIndex != 0 || this.mParagraphIndex != 0 || this.mWordIndex != 0) {
            return false;
        }
        return true;
    }

    public void setMBookId(String mBookId) {
        Interceptable interceptable = $ic;
        // Setter pattern used below as well: the assignment runs when no interceptor is set or
        // when the interceptor returns null for this call.
        if (interceptable == null || interceptable.invokeL(1048594, this, mBookId) == null) {
            this.mBookId = mBookId;
        }
    }

    public void setMDate(long mDate) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048595, this, mDate) == null) {
            this.mDate = mDate;
        }
    }

    public void setMFileIndex(int mFileIndex) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048596, this, mFileIndex) == null) {
            this.mFileIndex = mFileIndex;
        }
    }

    public void setMParagraphIndex(int mParagraphIndex) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048597, this, mParagraphIndex) == null) {
            this.mParagraphIndex = mParagraphIndex;
        }
    }

    public void setMWordIndex(int mWordIndex) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048598, this, mWordIndex) == null) {
            this.mWordIndex = mWordIndex;
        }
    }
}
