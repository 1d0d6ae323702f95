/*
 * Keeps up to three logged-in account records, stored as an encrypted JSON array under a
 * SapiContext key. getLoginAccounts decrypts and parses that array, migrating an older plain-text
 * key to the encrypted one, then sorts by time newest first and truncates to three.
 * addLoggedInAccount and removeLoginAccount read through getLoginAccounts, edit the list and write
 * it back with setLoginAccounts, so each edit rewrites the whole stored array. Times are
 * millisecond strings read by parseTime, which maps bad values to zero. Each static method first
 * consults the static Interceptable, whose non-null result replaces the local body.
 */
package com.baidu.sapi2.newlogin;

import android.text.TextUtils;

import com.baidu.sapi2.SapiContext;
import com.baidu.sapi2.common.NewLoginHistoryAccountModel;
import com.baidu.sapi2.utils.SapiDataEncryptor;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

import crypto.BitmapDecoder;

public class NewLoginLoggedInHistoryDataManager {
    public static Interceptable $ic = null;
    /**
     * Maximum kept history size; addLoggedInAccount and getLoginAccounts enforce it with the
     * literal 3 in their own bodies.
     */
    public static final int MAX_LOGIN_ACCOUNTS = 3;
    public transient FieldHolder $fh;

    public NewLoginLoggedInHistoryDataManager() {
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

    /**
     * Returns false without touching storage when bduss is empty; otherwise stamps the record with
     * the current time and returns true after saving.
     */
    public static boolean addLoggedInAccount(String uid, String bduss, String loginType) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLL = interceptable.invokeLLL(65537, null, uid, bduss, loginType)) != null) {
            return invokeLLL.booleanValue;
        }
        if (TextUtils.isEmpty(bduss)) {
            return false;
        }
        NewLoginHistoryAccountModel historyAccount = new NewLoginHistoryAccountModel();
        historyAccount.loginType = loginType;
        historyAccount.bduss = bduss;
        historyAccount.time = System.currentTimeMillis() + "";
        historyAccount.uid = uid;
        List<NewLoginHistoryAccountModel> accounts = getLoginAccounts();
        // Membership follows NewLoginHistoryAccountModel's equals; a matching record is replaced
        // by the new one at the front, carrying the new time and loginType, rather than
        // duplicated.
        if (!accounts.contains(historyAccount)) {
            if (accounts.size() < 3) {
                accounts.add(0, historyAccount);
            } else {
                // At capacity the last entry, the oldest since getLoginAccounts returns newest
                // first, is dropped; e.g. times 300, 200, 100 plus a new 400 leave 400, 300, 200.
                accounts.remove(accounts.size() - 1);
                accounts.add(0, historyAccount);
            }
        } else {
            accounts.remove(accounts.indexOf(historyAccount));
            accounts.add(0, historyAccount);
        }
        // Re-sorting by time corrects the order if any stored time is later than the new
        // timestamp.
        doComparator(accounts);
        setLoginAccounts(accounts);
        return true;
    }

    public static void doComparator(List<NewLoginHistoryAccountModel> accounts) {
        Interceptable interceptable = $ic;
        // Sorts the given list in place; a null list is ignored.
        if (interceptable == null || interceptable.invokeL(65538, null, accounts) == null) {
            if (accounts == null) {
                return;
            }
            // Sorts newest login first
            Collections.sort(accounts, new Comparator<NewLoginHistoryAccountModel>() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        InitContext context = TitanRuntime.newInitContext();
                        interceptable2.invokeUnInit(65536, context);
                        int flag = context.flag;
                        if ((flag & 1) != 0) {
                            int i = flag & 2;
                            context.thisArg = this;
                            interceptable2.invokeInitBody(65536, context);
                        }
                    }
                }

                @Override // java.util.Comparator
                public int compare(NewLoginHistoryAccountModel o1, NewLoginHistoryAccountModel o2) {
                    InterceptResult invokeLL;
                    Interceptable interceptable2 = $ic;
                    if (!(interceptable2 != null) || (invokeLL = interceptable2.invokeLL(1048576, this, o1, o2)) == null) {
                        // Comparing o2's time to o1's reverses natural order, and unparseable
                        // times count as zero, so they sort after positive times; e.g. "500" and
                        // "abc" compare as 500 against 0.
                        long firstTime = NewLoginLoggedInHistoryDataManager.parseTime(o1.time);
                        return Long.compare(NewLoginLoggedInHistoryDataManager.parseTime(o2.time), firstTime);
                    }
                    return invokeLL.intValue;
                }
            });
        }
    }

    public static List<NewLoginHistoryAccountModel> getLoginAccounts() {
        InterceptResult invokeV;
        String decryptHistory;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65539, null)) != null) {
            return (List) invokeV.objValue;
        }
        // The encrypted key takes priority; the plain key is read only when the encrypted one is
        // empty.
        if (!TextUtils.isEmpty(SapiContext.getInstance().getString("new_login_encrypted_history_accounts"))) {
            String decrypted = SapiDataEncryptor.decryptAccountInfo(SapiContext.getInstance().getString("new_login_encrypted_history_accounts"), SapiContext.getInstance().getAccountEncryptKey());
            decryptHistory = decrypted;
        } else if (!TextUtils.isEmpty(SapiContext.getInstance().getString("new_login_history_accounts"))) {
            decryptHistory = SapiContext.getInstance().getString("new_login_history_accounts");
            // One-time migration: the plain history is re-encrypted into the encrypted key and the
            // plain key is cleared, but only when encryption yields a non-empty string, so a
            // failed encryption leaves the plain copy for the next call.
            String encryptHistory = SapiDataEncryptor.encryptAccountInfo(decryptHistory, SapiContext.getInstance().getAccountEncryptKey());
            if (!TextUtils.isEmpty(encryptHistory)) {
                SapiContext.getInstance().put("new_login_encrypted_history_accounts", encryptHistory);
                SapiContext.getInstance().put("new_login_history_accounts", "");
            }
        } else {
            decryptHistory = null;
        }
        // Without an interceptor the result is never null: empty storage, a null parse result or
        // any exception, such as malformed JSON, all give a new empty list.
        if (!TextUtils.isEmpty(decryptHistory)) {
            try {
                List<NewLoginHistoryAccountModel> accounts = NewLoginHistoryAccountModel.fromJSONArray(new JSONArray(decryptHistory));
                if (accounts == null) {
                    return new ArrayList();
                }
                doComparator(accounts);
                // Lists longer than three are cut to the three newest after sorting, e.g. five
                // stored records yield indices 0 to 2; storage itself is not rewritten here.
                if (accounts.size() <= 3) {
                    return accounts;
                }
                List<NewLoginHistoryAccountModel> loginedAccounts = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    loginedAccounts.add(accounts.get(i));
                }
                return loginedAccounts;
            } catch (Exception e) {
                return new ArrayList();
            }
        }
        return new ArrayList();
    }

    public static long parseTime(String time) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65540, null, time)) != null) {
            return invokeL.longValue;
        }
        // Long.parseLong throws on null or non-numeric text, so both map to 0.
        try {
            return Long.parseLong(time);
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * The bduss argument is matched against BitmapDecoder.encode of each stored bduss, so callers
     * pass that encoded form, not the raw value.
     */
    public static void removeLoginAccount(String bduss) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65541, null, bduss) == null) {
            if (TextUtils.isEmpty(bduss)) {
                return;
            }
            List<NewLoginHistoryAccountModel> accounts = getLoginAccounts();
            if (accounts == null) {
                return;
            }
            Iterator<NewLoginHistoryAccountModel> itr = accounts.iterator();
            boolean found = false;
            // Removes every matching record, not just the first, using the iterator so the list
            // can shrink during the loop.
            while (itr.hasNext()) {
                NewLoginHistoryAccountModel target = itr.next();
                if (TextUtils.equals(bduss, BitmapDecoder.encode(target.bduss.getBytes(), false))) {
                    itr.remove();
                    found = true;
                }
            }
            // Storage is rewritten only if something was removed.
            if (found) {
                setLoginAccounts(accounts);
            }
        }
    }

    public static void setLoginAccounts(List<NewLoginHistoryAccountModel> historyAccounts) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65542, null, historyAccounts) == null) {
            // Serializes with the false option and encrypts under the encrypted key; a null JSON
            // array leaves storage unchanged, and the plain key is not touched.
            JSONArray jsonHistoryAccounts = NewLoginHistoryAccountModel.toJSONArray(historyAccounts, false);
            if (jsonHistoryAccounts != null) {
                SapiContext.getInstance().put("new_login_encrypted_history_accounts", SapiDataEncryptor.encryptAccountInfo(jsonHistoryAccounts.toString(), SapiContext.getInstance().getAccountEncryptKey()));
            }
        }
    }
}
