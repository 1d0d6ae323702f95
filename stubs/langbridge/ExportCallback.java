// Stand-in for the wallet pay SDK's network-diagnosis callback, under the name the app's copy of the SDK
// imports (not served by any registry): the members that copy calls; it does no SDK work.
package langbridge;

public interface ExportCallback {
    interface DiagnosisCallback {
        void onLoadStart(int loadId);

        void onDiagnosisResult(String result);
    }
}
