/*
 * Screen that collects order arguments as JSON text and hands them to the cashier SDK. onCreate
 * builds the cashier and wires each button to a listener. The generate-order button requests an
 * order whose reply fills the arguments field, and each pay button passes its channel string to
 * pay, which turns that text into a Bundle. The arguments field is the state shared between the
 * two steps, so an order should be generated, or JSON typed, before paying.
 */
package com.baidu.chengpian.cashier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.chengpian.paywizardservicecomponent.R;
import com.baidu.poly.Cashier;
import com.baidu.poly.wallet.paychannel.ChannelPay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.httpclient.HttpClientManager2;

public class DemoActivity extends Activity {
  public EditText argumentsInput;
  public CheckBox fastPayCheckBox;
  public Cashier cashier;

  public static void onGenerateOrder(DemoActivity activity) {
    activity.createOrder();
  }

  public static EditText getArgumentsInput(DemoActivity activity) {
    return activity.argumentsInput;
  }

  /**
   * 启动pay
   *
   * @param activity The activity.
   */
  public static void start(Activity activity) {
    // A null activity is ignored rather than causing a crash.
    if (activity == null) {
      return;
    }
    activity.startActivity(new Intent(activity, DemoActivity.class));
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_baidupay_demo);
    argumentsInput = findViewById(R.id.arguments);
    fastPayCheckBox = findViewById(R.id.is_fast_pay);
    cashier = new Cashier.Builder().context(getApplicationContext()).env(2)
        .debug(true).build();
    // Runs after findViewById so that argumentsInput is set; calling it earlier would throw a
    // NullPointerException.
    clearArguments();
    findViewById(R.id.wx_pay).setOnClickListener(new WxPayClickListener(this));
    findViewById(R.id.ali_pay).setOnClickListener(new AliPayClickListener(this));
    findViewById(R.id.ali_huabei_pay).setOnClickListener(new AliHuabeiPayClickListener(this));
    View sylaraPay = findViewById(R.id.sylara_pay);
    sylaraPay.setOnClickListener(new SylaraPayClickListener(this));
    TextView generateOrder = findViewById(R.id.generate_order);
    generateOrder.setOnClickListener(new GenerateOrderClickListener(this));
  }

  public static void payWithChannel(DemoActivity activity, String channel) {
    activity.pay(channel);
  }

  /**
   * 发起支付流程
   */
  public final void pay(String defaultUrl) {
    final SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss:SSS");
    formatter.format(new Date());
    Bundle bundle = new Bundle();
    String argumentsInputString = argumentsInput.getText().toString().trim();
    try {
      // Input that isn't a valid JSON object, including an empty field, is caught below, so the
      // bundle then holds only the fixed keys set after this block.
      Map<String, String> map = jsonToMap(new JSONObject(argumentsInputString));
      for (Map.Entry<String, String> entry : map.entrySet()) {
        bundle.putString(entry.getKey(), entry.getValue());
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Set after the parsed entries, so it overrides any nativeAppId given in the input.
    bundle.putString("nativeAppId", "YOUR_NATIVE_APP_ID");

    // With fast pay checked, no panel is shown and the passed channel is chosen directly;
    // otherwise a half panel appears and the channel argument is not put in the bundle.
    if (fastPayCheckBox.isChecked()) {
      bundle.putString("panelType", "NONE");
      bundle.putString("chosenChannel",defaultUrl);
    } else {
      bundle.putString("panelType", "HALF");
    }
    cashier.pay(getApplicationContext(), bundle, new ChannelPay(), new PayResultToastListener(this));
  }

  public final void clearArguments() {
    argumentsInput.setText("");
  }

  /**
   * Copies every top-level key with a non-empty name as a string; optString renders non-string
   * values, so {"a":1,"b":"x"} becomes a=1 and b=x, and a null object gives an empty map.
   */
  public final Map<String, String> jsonToMap(JSONObject json) {
    Map<String, String> parameters = new ArrayMap<>();
    if (json != null) {
      Iterator<String> iterator = json.keys();
      while (iterator.hasNext()) {
        String key = iterator.next();
        if (!TextUtils.isEmpty(key)) {
          parameters.put(key, json.optString(key));
        }
      }
    }
    return parameters;
  }

  /**
   * Builds a fixed set of sample order fields, such as amount, channel and signature, as a Bundle.
   */
  public Bundle getDefaultArgument() {
    Bundle bundle = new Bundle();
    bundle.putString("appKey", "YOUR_APP_KEY");
    bundle.putString("dealTitle", "一清测试订单xxxx");
    bundle.putString("dealId", "YOUR_DEAL_ID");
    bundle.putString("totalAmount", "1 ");
    bundle.putString("payChannel", "BAIDU-BAIFUBAO-WISE");
    bundle.putString("tpOrderId", "a22659");
    bundle.putString("signFieldsRange", "4");
    bundle.putString("bizInfo", "");
    bundle.putString("cuid", "C0165158DEAFFB105FEF75A9477DBAA0CCC3669F5FMGHGBFQIG");
    bundle.putString("channel", "cashiersdk");
    bundle.putString("deviceType", "ANDROID");
    bundle.putString("rsaSign",
        "I9PnZFYwbQ1jHquLgia8JcYzQCSpxyZio0M8wLlXetKgj4jrlPhj4NRyV1V1qXsCEKlgGfYQBGoxzLElZiZvYJi13VztPbnj10q70LBasFLnTC4%2B4X6MXH%2BSnu%2BwDa7n4xblmh9pE8BrGu5ilpjAqad8vxD3iddgoWDIPIOwQME%3D");
    bundle.putString("nativeAppId", "YOUR_BOX_APP_ID");
    bundle.putString("platformId", "YOUR_PLATFORM_ID");
    bundle.putString("swanNativeVersion", "2.4.0");
    return bundle;
  }

  public final void createOrder() {
    String url = "https://pay.example/ma/shop/createorder";
    // Sends a GET with no extra parameters; the reply goes to CreateOrderCallback, which fills the
    // arguments field.
    HttpClientManager2.getInstance().getWithParams(url, null, new CreateOrderCallback(this));
  }
    @Override
    public void onResume() {
        super.onResume();
    }
}
