package app.database.tables;

import com.baidu.chengpian.uniformcomponent.database.WenkuDbBook;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.raizlabs.android.dbflow.sql.c_2;
import com.raizlabs.android.dbflow.structure.d_2;
import r30.l_2;
import app.sql.a_2;
import app.sql.b_2;
import db.sqlite.f_2;
import db.sqlite.h_2;

/**
 * Maps WenkuDbBook to the `bookInfo` table. The column order is repeated in the property fields,
 * allColumnProperties, the CREATE, INSERT and UPDATE strings, both bind methods and the cursor
 * read. Adding, removing or reordering a column means changing all of them together, because
 * placeholders are matched by position only.
 */
public final class BookInfoAdapter extends d_2<WenkuDbBook> {
    /**
     * Set at most once, during static init, from the class interceptor. While it stays null every
     * method runs its own body. Otherwise each method offers the call to it first, and a non-null
     * result replaces the body.
     */
    public static Interceptable $ic = null;
    public static final a_2[] allColumnProperties;
    public static final b_2<String> authorProperty;
    public static final b_2<String> copyDocIdProperty;
    public static final b_2<Long> createTimeProperty;
    public static final b_2<Integer> docFlagProperty;
    public static final b_2<Integer> downloadCountProperty;
    public static final b_2<String> encodingProperty;
    public static final b_2<String> extField1Property;
    public static final b_2<Integer> extField2Property;
    public static final b_2<String> extNameProperty;
    public static final b_2<String> folderIdProperty;
    public static final b_2<String> iconPathProperty;
    public static final b_2<Long> idProperty;
    public static final b_2<Integer> myDocProperty;
    public static final b_2<Long> myWenkuTimeProperty;
    public static final b_2<String> pathProperty;
    public static final b_2<Integer> priStatusProperty;
    public static final b_2<Long> readingTimeProperty;
    public static final b_2<Integer> sizeProperty;
    public static final b_2<String> titleProperty;
    public static final b_2<String> uidProperty;
    public static final b_2<Integer> valueAvgProperty;
    public static final b_2<Integer> valueCountProperty;
    public static final b_2<Integer> viewCountProperty;
    public static final b_2<String> wkIdProperty;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        InterceptResult invokeClinit = null;
        if (interceptable != null) {
            invokeClinit = interceptable.invokeClinit(-2016383444, "Lld/z;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
            }
        }
        if (invokeClinit != null && (invokeClinit.flags & 1) != 0) {
            // Initialization is skipped at the interceptor's request; the columns stay unset.
            idProperty = null;
            wkIdProperty = null;
            titleProperty = null;
            pathProperty = null;
            extNameProperty = null;
            authorProperty = null;
            encodingProperty = null;
            sizeProperty = null;
            myDocProperty = null;
            createTimeProperty = null;
            myWenkuTimeProperty = null;
            readingTimeProperty = null;
            downloadCountProperty = null;
            valueAvgProperty = null;
            valueCountProperty = null;
            viewCountProperty = null;
            uidProperty = null;
            iconPathProperty = null;
            priStatusProperty = null;
            folderIdProperty = null;
            extField1Property = null;
            extField2Property = null;
            copyDocIdProperty = null;
            docFlagProperty = null;
            allColumnProperties = null;
            interceptable.invokePostClinit(-2016383444, "Lld/z;");
        } else {
            // These strings are database column names, not Java field names: _id backs mId,
            // mywenkuTime backs mAddMyWenkuTime, and extfield1 and extfield2 back mImportType and
            // mBookType.
            idProperty = new b_2<>(WenkuDbBook.class, "_id");
            wkIdProperty = new b_2<>(WenkuDbBook.class, "wkId");
            titleProperty = new b_2<>(WenkuDbBook.class, "title");
            pathProperty = new b_2<>(WenkuDbBook.class, "path");
            extNameProperty = new b_2<>(WenkuDbBook.class, "extName");
            authorProperty = new b_2<>(WenkuDbBook.class, "author");
            encodingProperty = new b_2<>(WenkuDbBook.class, "encoding");
            sizeProperty = new b_2<>(WenkuDbBook.class, "size");
            myDocProperty = new b_2<>(WenkuDbBook.class, "myDoc");
            createTimeProperty = new b_2<>(WenkuDbBook.class, "createTime");
            myWenkuTimeProperty = new b_2<>(WenkuDbBook.class, "mywenkuTime");
            readingTimeProperty = new b_2<>(WenkuDbBook.class, "readingTime");
            downloadCountProperty = new b_2<>(WenkuDbBook.class, "downloadCount");
            valueAvgProperty = new b_2<>(WenkuDbBook.class, "valueAvg");
            valueCountProperty = new b_2<>(WenkuDbBook.class, "valueCount");
            viewCountProperty = new b_2<>(WenkuDbBook.class, "viewCount");
            uidProperty = new b_2<>(WenkuDbBook.class, "uid");
            iconPathProperty = new b_2<>(WenkuDbBook.class, "iconPath");
            priStatusProperty = new b_2<>(WenkuDbBook.class, "pri_status");
            folderIdProperty = new b_2<>(WenkuDbBook.class, "folderId");
            extField1Property = new b_2<>(WenkuDbBook.class, "extfield1");
            extField2Property = new b_2<>(WenkuDbBook.class, "extfield2");
            copyDocIdProperty = new b_2<>(WenkuDbBook.class, "copyDocId");
            docFlagProperty = new b_2<>(WenkuDbBook.class, "docFlag");
            // Same order as the columns in the CREATE TABLE string.
            allColumnProperties = new a_2[]{idProperty, wkIdProperty, titleProperty, pathProperty, extNameProperty, authorProperty, encodingProperty, sizeProperty, myDocProperty, createTimeProperty, myWenkuTimeProperty, readingTimeProperty, downloadCountProperty, valueAvgProperty, valueCountProperty, viewCountProperty, uidProperty, iconPathProperty, priStatusProperty, folderIdProperty, extField1Property, extField2Property, copyDocIdProperty, docFlagProperty};
        }
    }

    /**
     * If the interceptor sets bit 1 of the flag, it runs the constructor body itself and the local
     * code is skipped. The superclass constructor has already run in both cases.
     */
    public BookInfoAdapter(com.raizlabs.android.dbflow.config.d_2 databaseDefinition) {
        super(databaseDefinition);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[]{databaseDefinition};
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65537, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                int superCallFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    @Override
    public final void b(f_2 databaseStatement, WenkuDbBook wenkuDbBook) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048582, this, databaseStatement, wenkuDbBook) == null) {
            databaseStatement.bindLong(1, wenkuDbBook.mId);
        }
    }

    @Override
    public final void a(f_2 databaseStatement, WenkuDbBook wenkuDbBook, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLI(1048583, this, databaseStatement, wenkuDbBook, i) != null) {
            return;
        }
        databaseStatement.a(i + 1, wenkuDbBook.mWkId);
        databaseStatement.a(i + 2, wenkuDbBook.mTitle);
        databaseStatement.a(i + 3, wenkuDbBook.mPath);
        databaseStatement.a(i + 4, wenkuDbBook.mExtName);
        databaseStatement.a(i + 5, wenkuDbBook.mAuthor);
        databaseStatement.a(i + 6, wenkuDbBook.mEncoding);
        databaseStatement.bindLong(i + 7, wenkuDbBook.mSize);
        databaseStatement.bindLong(i + 8, wenkuDbBook.mMyDoc);
        databaseStatement.bindLong(i + 9, wenkuDbBook.mCreateTime);
        databaseStatement.bindLong(i + 10, wenkuDbBook.mAddMyWenkuTime);
        databaseStatement.bindLong(i + 11, wenkuDbBook.mReadingTime);
        databaseStatement.bindLong(i + 12, wenkuDbBook.mDownloadCount);
        databaseStatement.bindLong(i + 13, wenkuDbBook.mAverage);
        databaseStatement.bindLong(i + 14, wenkuDbBook.mValueCount);
        databaseStatement.bindLong(i + 15, wenkuDbBook.mViewCount);
        databaseStatement.a(i + 16, wenkuDbBook.mUid);
        databaseStatement.a(i + 17, wenkuDbBook.mIconPath);
        databaseStatement.bindLong(i + 18, wenkuDbBook.mPriStatus);
        // A null folder id is stored as the three-character text '0', single quotes included, not
        // as SQL NULL. The folderId read in r() passes the same quoted literal, so both sides must
        // change together.
        if (wenkuDbBook.mFolderId != null) {
            databaseStatement.bindString(i + 19, wenkuDbBook.mFolderId);
        } else {
            databaseStatement.bindString(i + 19, "'0'");
        }
        // extfield1 and extfield2 hold mImportType and mBookType; the column names do not follow
        // the field names.
        databaseStatement.a(i + 20, wenkuDbBook.mImportType);
        databaseStatement.bindLong(i + 21, wenkuDbBook.mBookType);
        databaseStatement.a(i + 22, wenkuDbBook.mCopyDocId);
        databaseStatement.bindLong(i + 23, wenkuDbBook.mDocFlag);
    }

    @Override
    public final void c(f_2 databaseStatement, WenkuDbBook wenkuDbBook) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048584, this, databaseStatement, wenkuDbBook) != null) {
            return;
        }
        databaseStatement.bindLong(1, wenkuDbBook.mId);
        databaseStatement.a(2, wenkuDbBook.mWkId);
        databaseStatement.a(3, wenkuDbBook.mTitle);
        databaseStatement.a(4, wenkuDbBook.mPath);
        databaseStatement.a(5, wenkuDbBook.mExtName);
        databaseStatement.a(6, wenkuDbBook.mAuthor);
        databaseStatement.a(7, wenkuDbBook.mEncoding);
        databaseStatement.bindLong(8, wenkuDbBook.mSize);
        databaseStatement.bindLong(9, wenkuDbBook.mMyDoc);
        databaseStatement.bindLong(10, wenkuDbBook.mCreateTime);
        databaseStatement.bindLong(11, wenkuDbBook.mAddMyWenkuTime);
        databaseStatement.bindLong(12, wenkuDbBook.mReadingTime);
        databaseStatement.bindLong(13, wenkuDbBook.mDownloadCount);
        databaseStatement.bindLong(14, wenkuDbBook.mAverage);
        databaseStatement.bindLong(15, wenkuDbBook.mValueCount);
        databaseStatement.bindLong(16, wenkuDbBook.mViewCount);
        databaseStatement.a(17, wenkuDbBook.mUid);
        databaseStatement.a(18, wenkuDbBook.mIconPath);
        databaseStatement.bindLong(19, wenkuDbBook.mPriStatus);
        if (wenkuDbBook.mFolderId != null) {
            databaseStatement.bindString(20, wenkuDbBook.mFolderId);
        } else {
            databaseStatement.bindString(20, "'0'");
        }
        databaseStatement.a(21, wenkuDbBook.mImportType);
        databaseStatement.bindLong(22, wenkuDbBook.mBookType);
        databaseStatement.a(23, wenkuDbBook.mCopyDocId);
        databaseStatement.bindLong(24, wenkuDbBook.mDocFlag);
        databaseStatement.bindLong(25, wenkuDbBook.mId);
    }

    @Override
    public final String A() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        // Column names and types must agree with the bind and read methods. extfield2 is declared
        // INTEGER and carries mBookType.
        return "CREATE TABLE IF NOT EXISTS `bookInfo`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `wkId` TEXT, `title` TEXT, `path` TEXT, `extName` TEXT, `author` TEXT, `encoding` TEXT, `size` INTEGER, `myDoc` INTEGER, `createTime` INTEGER, `mywenkuTime` INTEGER, `readingTime` INTEGER, `downloadCount` INTEGER, `valueAvg` INTEGER, `valueCount` INTEGER, `viewCount` INTEGER, `uid` TEXT, `iconPath` TEXT, `pri_status` INTEGER, `folderId` TEXT, `extfield1` TEXT, `extfield2` INTEGER, `copyDocId` TEXT, `docFlag` INTEGER)";
    }

    @Override
    public final String D() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return "DELETE FROM `bookInfo` WHERE `_id`=?";
    }

    @Override
    public final boolean h(WenkuDbBook wenkuDbBook, h_2 databaseWrapper) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048585, this, wenkuDbBook, databaseWrapper);
            if (invokeLL != null) {
                return invokeLL.booleanValue;
            }
        }
        if (!(wenkuDbBook.mId > 0 && l_2.e().b(WenkuDbBook.class).y(m(wenkuDbBook)).l(databaseWrapper))) {
            return false;
        }
        return true;
    }

    @Override
    public final Class<WenkuDbBook> j() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048595, this);
            if (invokeV != null) {
                return (Class) invokeV.objValue;
            }
        }
        return WenkuDbBook.class;
    }

    @Override
    public final String G() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return "INSERT INTO `bookInfo`(`wkId`,`title`,`path`,`extName`,`author`,`encoding`,`size`,`myDoc`,`createTime`,`mywenkuTime`,`readingTime`,`downloadCount`,`valueAvg`,`valueCount`,`viewCount`,`uid`,`iconPath`,`pri_status`,`folderId`,`extfield1`,`extfield2`,`copyDocId`,`docFlag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String z() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048599, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return "INSERT INTO `bookInfo`(`_id`,`wkId`,`title`,`path`,`extName`,`author`,`encoding`,`size`,`myDoc`,`createTime`,`mywenkuTime`,`readingTime`,`downloadCount`,`valueAvg`,`valueCount`,`viewCount`,`uid`,`iconPath`,`pri_status`,`folderId`,`extfield1`,`extfield2`,`copyDocId`,`docFlag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final r30.i_2 m(WenkuDbBook wenkuDbBook) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048586, this, wenkuDbBook);
            if (invokeL != null) {
                return (r30.i_2) invokeL.objValue;
            }
        }
        r30.i_2 clause = r30.i_2.s();
        clause.q(idProperty.b(wenkuDbBook.mId));
        return clause;
    }

    @Override
    public final b_2 I(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048579, this, str);
            if (invokeL != null) {
                return (b_2) invokeL.objValue;
            }
        }
        String columnName = c_2.p(str);
        switch (columnName) {
            case "`title`":
                return titleProperty;
            case "`path`":
                return pathProperty;
            case "`wkId`":
                return wkIdProperty;
            case "`readingTime`":
                return readingTimeProperty;
            case "`_id`":
                return idProperty;
            case "`uid`":
                return uidProperty;
            case "`createTime`":
                return createTimeProperty;
            case "`author`":
                return authorProperty;
            case "`folderId`":
                return folderIdProperty;
            case "`encoding`":
                return encodingProperty;
            case "`extName`":
                return extNameProperty;
            case "`size`":
                return sizeProperty;
            case "`mywenkuTime`":
                return myWenkuTimeProperty;
            case "`myDoc`":
                return myDocProperty;
            case "`valueAvg`":
                return valueAvgProperty;
            case "`copyDocId`":
                return copyDocIdProperty;
            case "`iconPath`":
                return iconPathProperty;
            case "`downloadCount`":
                return downloadCountProperty;
            case "`valueCount`":
                return valueCountProperty;
            case "`pri_status`":
                return priStatusProperty;
            case "`docFlag`":
                return docFlagProperty;
            case "`viewCount`":
                return viewCountProperty;
            case "`extfield1`":
                return extField1Property;
            case "`extfield2`":
                return extField2Property;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String d() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048593, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return "`bookInfo`";
    }

    @Override
    public final String L() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048580, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return "UPDATE `bookInfo` SET `_id`=?,`wkId`=?,`title`=?,`path`=?,`extName`=?,`author`=?,`encoding`=?,`size`=?,`myDoc`=?,`createTime`=?,`mywenkuTime`=?,`readingTime`=?,`downloadCount`=?,`valueAvg`=?,`valueCount`=?,`viewCount`=?,`uid`=?,`iconPath`=?,`pri_status`=?,`folderId`=?,`extfield1`=?,`extfield2`=?,`copyDocId`=?,`docFlag`=? WHERE `_id`=?";
    }

    @Override
    public final void r(w30.i_2 dbCursor, WenkuDbBook wenkuDbBook) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048588, this, dbCursor, wenkuDbBook) != null) {
            return;
        }
        wenkuDbBook.mId = dbCursor.U("_id");
        wenkuDbBook.mWkId = dbCursor.o0("wkId");
        wenkuDbBook.mTitle = dbCursor.o0("title");
        wenkuDbBook.mPath = dbCursor.o0("path");
        wenkuDbBook.mExtName = dbCursor.o0("extName");
        wenkuDbBook.mAuthor = dbCursor.o0("author");
        wenkuDbBook.mEncoding = dbCursor.o0("encoding");
        wenkuDbBook.mSize = dbCursor.D("size");
        wenkuDbBook.mMyDoc = dbCursor.D("myDoc");
        wenkuDbBook.mCreateTime = dbCursor.U("createTime");
        wenkuDbBook.mAddMyWenkuTime = dbCursor.U("mywenkuTime");
        wenkuDbBook.mReadingTime = dbCursor.U("readingTime");
        wenkuDbBook.mDownloadCount = dbCursor.D("downloadCount");
        wenkuDbBook.mAverage = dbCursor.D("valueAvg");
        wenkuDbBook.mValueCount = dbCursor.D("valueCount");
        wenkuDbBook.mViewCount = dbCursor.D("viewCount");
        wenkuDbBook.mUid = dbCursor.o0("uid");
        wenkuDbBook.mIconPath = dbCursor.o0("iconPath");
        // pri_status and extfield2 pass 0 as the second argument. folderId passes the quoted '0'
        // that c() and a() store for a null id.
        wenkuDbBook.mPriStatus = dbCursor.F("pri_status", 0);
        wenkuDbBook.mFolderId = dbCursor.q0("folderId", "'0'");
        wenkuDbBook.mImportType = dbCursor.o0("extfield1");
        wenkuDbBook.mBookType = dbCursor.F("extfield2", 0);
        wenkuDbBook.mCopyDocId = dbCursor.o0("copyDocId");
        wenkuDbBook.mDocFlag = dbCursor.D("docFlag");
    }

    @Override
    public final WenkuDbBook u() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048590, this);
            if (invokeV != null) {
                return (WenkuDbBook) invokeV.objValue;
            }
        }
        return new WenkuDbBook();
    }

    @Override
    public final void U(WenkuDbBook wenkuDbBook, Number number) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048592, this, wenkuDbBook, number) == null) {
            wenkuDbBook.mId = number.longValue();
        }
    }
}
