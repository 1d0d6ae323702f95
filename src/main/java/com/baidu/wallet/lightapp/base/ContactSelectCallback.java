/*
 * Takes the loaded contact list, stores it in the shared selection model and reports it to the
 * page through the client's "selectPhonefromAdressBook" JavaScript callback with status 0. If the
 * client holds a contacts key, the list is turned into JSON, AES-encrypted with that key and
 * Base64-encoded into cnt.abc. If there is no key, the raw list goes into cnt.all. The client's
 * contacts mode then picks the payload: in Base64 mode the whole cnt object is turned into JSON,
 * Base64-encoded and wrapped in a separate model, and in any other mode the selection model's own
 * JSON is sent.
 */
package com.baidu.wallet.lightapp.base;

import com.baidu.apollon.utils.Base64Utils;
import com.baidu.apollon.utils.Crypto;
import com.baidu.apollon.utils.JsonUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.core.utils.contacts.ContactSelectModel;
import com.baidu.wallet.lightapp.base.contacts.PhoneContactsMananger;
import com.baidu.wallet.lightapp.base.datamodel.LightAppContactSelectModelBase64;

import java.util.List;

public class ContactSelectCallback implements PhoneContactsMananger.ContactsCallback {
    // Titan hot-fix interceptor; may take over the constructor and methods
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LightappJsNativeClient client;
    public ContactSelectModel selectModel;

    public ContactSelectCallback(LightappJsNativeClient client, ContactSelectModel selectModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[]{client, selectModel};
            newInitContext.initArgs = objArr;
            // When the interceptor sets bit 1 of the flag, it runs the constructor body itself and
            // returns early, so client and selectModel are not assigned here.
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.client = client;
        this.selectModel = selectModel;
    }

    @Override
    public void onContactsLoaded(List<ContactSelectModel.AllContact> list, int type) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the call was handled there, so nothing is stored or
        // sent.
        if (!(interceptable == null || interceptable.invokeLI(1048576, this, list, type) == null)) {
            return;
        }
        // Each call sets only one of abc or all, and the other field keeps whatever the model
        // already held.
        if (LightappJsNativeClient.getContactsKey(this.client) != null) {
            this.selectModel.cnt.abc = Base64Utils.encodeToString(Crypto.aesEncrypt(JsonUtils.toJson(list).getBytes(), LightappJsNativeClient.getContactsKey(this.client)));
        } else {
            this.selectModel.cnt.all = list;
        }
        if (LightappJsNativeClient.getContactsMode(this.client) == LightappJsNativeClient.getBase64ContactsMode()) {
            LightAppContactSelectModelBase64 base64Model = new LightAppContactSelectModelBase64();
            base64Model.result = this.selectModel.result;
            // If cnt is null, the Base64 model carries only the result field and its cnt stays
            // unset.
            if (this.selectModel.cnt != null) {
                base64Model.cnt = Base64Utils.encodeToString(JsonUtils.toJson(this.selectModel.cnt).getBytes());
            }
            LightappJsNativeClient.invokeJsCallback(this.client, "selectPhonefromAdressBook", 0, base64Model.toJson());
        } else {
            LightappJsNativeClient.invokeJsCallback(this.client, "selectPhonefromAdressBook", 0, this.selectModel.toJson());
        }
    }
}
