/*
 * Builds and sends the light-app result for the selectPhonefromAdressBook call once contacts have
 * been picked. When a contacts AES key is set, the chosen list is AES-encrypted and Base64-encoded
 * into the model's cnt.abc; otherwise it is placed as-is in cnt.all. The whole model is then sent
 * as JSON. When the configured result format equals the Base64 format, a wrapper is sent instead,
 * whose cnt is the Base64 of the cnt JSON. The constructor's model is mutated in place, so fields
 * it already holds, such as result, go into the reply.
 */
package com.baidu.wallet.lightapp.business;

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

public class ContactSelectCallback implements PhoneContactsMananger.ContactsSelectedListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LightappBusinessClient client;
    /**
     * Shared with whoever built this callback; onContactsSelected writes into its cnt rather than
     * into a copy.
     */
    public ContactSelectModel model;

    public ContactSelectCallback(LightappBusinessClient lightappBusinessClient, ContactSelectModel contactSelectModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{lightappBusinessClient, contactSelectModel};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.client = lightappBusinessClient;
        this.model = contactSelectModel;
    }

    @Override // com.baidu.wallet.lightapp.base.contacts.PhoneContactsMananger.ContactsSelectedListener
    public void onContactsSelected(List<ContactSelectModel.AllContact> list, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048576, this, list, i) == null) {
            // The key is read once for the test and again for encryption. This call sets only one
            // of abc and all.
            if (LightappBusinessClient.getContactsAesKey() != null) {
                // The list is serialised to JSON first, and its bytes are encrypted, so the reader
                // must Base64-decode, decrypt and then parse a JSON array.
                this.model.cnt.abc = Base64Utils.encodeToString(Crypto.aesEncrypt(JsonUtils.toJson(list).getBytes(), LightappBusinessClient.getContactsAesKey()));
            } else {
                this.model.cnt.all = list;
            }
            // Only one of the two sendInvokeResult calls runs, because the Base64 branch returns
            // right after sending.
            if (LightappBusinessClient.getContactsResultFormat() == LightappBusinessClient.getBase64ResultFormat()) {
                LightAppContactSelectModelBase64 lightAppContactSelectModelBase64 = new LightAppContactSelectModelBase64();
                ContactSelectModel contactSelectModel = this.model;
                lightAppContactSelectModelBase64.result = contactSelectModel.result;
                ContactSelectModel.Data data = contactSelectModel.cnt;
                // When cnt is null, the wrapper's cnt is not assigned and only result is copied
                // over.
                if (data != null) {
                    lightAppContactSelectModelBase64.cnt = Base64Utils.encodeToString(JsonUtils.toJson(data).getBytes());
                }
                LightappBusinessClient.sendInvokeResult(this.client, "selectPhonefromAdressBook", 0, lightAppContactSelectModelBase64.toJson());
                return;
            }
            LightappBusinessClient.sendInvokeResult(this.client, "selectPhonefromAdressBook", 0, this.model.toJson());
        }
    }
}
