/*
 * Obtains the device OAID through the MdidSdkHelper identifier SDK and hands it to an
 * OaidCallback. The constructor probes the CPU ABI and loads the native library. init then loads a
 * certificate from assets, sets a timeout and starts the SDK with this object as listener. The SDK
 * later calls onSupport, or handleInitResult calls it directly with an empty supplier on error
 * codes. onSupport forwards the OAID, which is null when the architecture is unsupported.
 */
package com.baidu.mobads.action.util;

import android.content.Context;

import com.baidu.sofire.xclient.privacycontrol.lib.OaidHelper;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class OaidFetcher implements IIdentifierListener {
   /**
    * Set once the SDK accepts the certificate, so later init calls skip reloading it.
    */
   public boolean certInitialized;
   /**
    * Written by checkArch; it gates both the version check and the reading of ids in onSupport.
    */
   public boolean archSupported;
   public OaidCallback callback;
   public boolean enableDebug;

   public OaidFetcher(OaidCallback callback) {
      this.certInitialized = false;
      this.archSupported = false;
      this.enableDebug = false;
      this.checkArch("msaoaidsec");
      if (this.archSupported) {
         // A mismatch is only logged; construction continues.
         int sdk_version_in_library = MdidSdkHelper.SDK_VERSION_CODE;
         if (sdk_version_in_library != 20230516) {
            Logger2.logError("SDK version not match.");
         }
      }

      this.callback = callback;
   }

   public void init(Context applicationContext) {
      this.initSdk(applicationContext, true, false, false);
   }

   private void initSdk(Context applicationContext, boolean isSupportedOAID, boolean isSupportedGAID, boolean isSupportedVAID) {
      if (!this.certInitialized) {
         // Catches Error rather than Exception, because missing classes or native code surface as
         // linkage errors.
         try {
            // The asset name is the package name plus ".cert.pem", e.g. com.example.app.cert.pem.
            String certPath = DeviceInfo.getPackageName2() + ".cert.pem";
            Logger2.logDebug("certPath：" + certPath);
            String asset = readAssetText(applicationContext, certPath);
            this.certInitialized = MdidSdkHelper.InitCert(applicationContext, asset);
         } catch (Error e) {
            e.printStackTrace();
         }

         if (!this.certInitialized) {
            Logger2.logError("getDeviceIds: cert init failed");
         }
      }

      try {
         MdidSdkHelper.setGlobalTimeout(5000L);
      } catch (Error e) {
         e.printStackTrace();
      }

      // Stays 0 if InitSdk throws; handleInitResult treats 0 as an unknown code, so no callback is
      // made.
      int errCode = 0;

      try {
         errCode = MdidSdkHelper.InitSdk(applicationContext, this.enableDebug, isSupportedOAID, isSupportedGAID, isSupportedVAID, this);
      } catch (Error e) {
         e.printStackTrace();
      }

      this.handleInitResult(errCode);
   }

   @Override
   public void onSupport(IdSupplier supplier) {
      if (supplier == null) {
         Logger2.logError("onSupport: supplier is null");
      } else if (this.callback == null) {
         Logger2.logError("onSupport: callbackListener is null");
      } else {
         String oaid = null;
         boolean support = false;
         boolean limit = false;
         // On x86 the supplier is not read, so the callback receives a null OAID.
         if (this.archSupported) {
            support = supplier.isSupported();
            limit = supplier.isLimited();
            oaid = OaidHelper.getOaid(supplier);
         }

         StringBuilder sb = new StringBuilder();
         sb.append("support: ").append(support ? "true" : "false").append("\n");
         sb.append("limit: ").append(limit ? "true" : "false").append("\n");
         sb.append("Is arch Support: ").append(this.archSupported ? "true" : "false").append("\n");
         sb.append("OAID: ").append(oaid);
         Logger2.logDebug("onSupport: ids: \n" + sb.toString());
         this.callback.onOaidResult(oaid);
      }
   }

   // Error codes report an empty supplier to the callback; success, async and unknown codes do not.
   private void handleInitResult(int errCode) {
      IdSupplierImpl nullIdSupplierImpl = new IdSupplierImpl();
      String errMsg;
      if (errCode == 1008610) {
         Logger2.logDebug("result ok (sync)");
         return;
      } else if (errCode == 1008614) {
         Logger2.logDebug("result delay (async)");
         return;
      } else if (errCode == 1008616) {
         errMsg = "cert not init or check not pass";
      } else if (errCode == 1008612) {
         errMsg = "device not supported";
      } else if (errCode == 1008613) {
         errMsg = "failed to load config file";
      } else if (errCode == 1008611) {
         errMsg = "manufacturer not supported";
      } else if (errCode == 1008615) {
         errMsg = "sdk call error";
      } else {
         Logger2.logError("getDeviceIds: unknown code: " + errCode);
         return;
      }

      Logger2.logError(errMsg);
      // Calling onSupport here means the callback still fires when initialization fails.
      this.onSupport(nullIdSupplierImpl);
   }

   /**
    * Returns the asset's text with every line ended by '\n', or an empty string if the asset
    * cannot be opened or read.
    */
   public static String readAssetText(Context applicationContext, String asset) {
      StringBuilder str = new StringBuilder();

      try {
         InputStream is = applicationContext.getAssets().open(asset);
         BufferedReader reader = new BufferedReader(new InputStreamReader(is));

         String line;
         while((line = reader.readLine()) != null) {
            str.append(line).append('\n');
         }
      } catch (IOException e) {
         Logger2.logInfo("loadPemFromAssetFile failed");
         return "";
      }

      return str.toString();
   }

   /**
    * Reads ro.product.cpu.abi through reflection on the hidden SystemProperties class, with an
    * empty default. An ABI containing x86 marks the architecture unsupported; any other ABI loads
    * the native library. Reflection or loading failures are swallowed, and the returned text is
    * only descriptive.
    */
   public String checkArch(String libName) {
      try {
         Class systemPropertyClazz = Class.forName("android.os.SystemProperties");
         Method get = systemPropertyClazz.getMethod("get", String.class, String.class);
         String architecture = (String)get.invoke(systemPropertyClazz, "ro.product.cpu.abi", "");
         if (architecture.contains("x86")) {
            this.archSupported = false;
         } else {
            this.archSupported = true;
            System.loadLibrary(libName);
         }
      } catch (Throwable e) {
      }

      return !this.archSupported ? "Arch: x86" : "Arch: Not x86";
   }

   /**
    * Receives the OAID from onSupport, and the value may be null.
    */
   public interface OaidCallback {
      void onOaidResult(String oaid);
   }
}
