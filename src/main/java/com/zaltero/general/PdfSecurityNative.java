/*
 * Declares static native calls for document encryption. They create standard, public-key, custom
 * or Zaltero DRM security handlers as ObjectRef handles and attach them with setDocSecurity. They
 * also query or change a document's encryption state: password checks, permissions, envelopes,
 * metadata encryption and removal.
 */
package com.zaltero.general;

public class PdfSecurityNative {
	public PdfSecurityNative() {
	}

	/**
	 * permission_flags is an int here, while setPermissions takes a long for the same idea.
	 */
	public static native int createStdSecurity(String user_passowrd, String owner_password, int permission_flags, int cipher_flag,
			ObjectRef output_object);

	public static native int setPermissions(ObjectRef std_security_object, long permission_flags);

	public static native int setDocSecurity(ObjectRef document, ObjectRef std_security_object);

	public static native int countPKISecurityEnvelope(ObjectRef doc_object);

	/**
	 * Envelopes are read by index, from 0 up to the count that countPKISecurityEnvelope returns. A
	 * decrypted envelope goes back in as raw bytes through setPKISecurityDecryptedEnvelope.
	 */
	public static native byte[] getPKISecurityEnvelope(ObjectRef doc_object, int index);

	public static native int setPKISecurityDecryptedEnvelope(ObjectRef doc_object, byte[] decrypted_envelope);

	public static native int addPKISecurityEnvelope(ObjectRef doc_object, byte[] certificate,
			byte[] recipient_permissions);

	public static native int createPKISecurity(ObjectRef output_object);

	public static native int setPKISecurityCipher(ObjectRef doc_object, int cipher, int key_size);

	/**
	 * The password is given as raw bytes here, while removeSecurity takes it as a String.
	 */
	public static native boolean checkStdPassword(ObjectRef doc_object, byte[] password);

	public static native int encryptMetadata(ObjectRef doc_object, boolean to_encrypt);

	public static native String getEncryptFilter(ObjectRef doc_object);

	public static native boolean isEncrypted(ObjectRef doc_object);

	public static native int destroySecurity(ObjectRef doc_object);

	/**
	 * The callback object is passed to native code together with a filter name, and the new
	 * handler is written to output_object.
	 */
	public static native int createCustomSecurity(PdfCustomSecurityHandler security_callback, String filter_name,
			ObjectRef output_object);

	public static native boolean isOwner(ObjectRef doc_object);
	
	public static native boolean isStdEncrypted(ObjectRef doc_object);
	
	public static native int removeSecurity(ObjectRef doc_object, String password);

	public static native int createZalteroDRMSecurity(String file_path_name, int cipher, 
			byte[] _public_certificate_prefer, ObjectRef output_object);
	
	public static native boolean verifyZalteroDRMSecurity(ObjectRef doc_object);
	
	public static native int setZalteroDRMSecurityIdentity(ObjectRef doc_object, String identity);
	
	public static native int getPasswordLevel(ObjectRef doc_object);
}
