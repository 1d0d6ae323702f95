/*
 * Serves as the InvocationHandler of a dynamic proxy. Every call is forwarded by reflection to the
 * PayDispatcher target, except a call named paySuccess, which becomes a PaySuccessTask posted to
 * TaskExecutor2. That task later calls launchSuccessPage, which builds an Intent for
 * PaySuccessActivity from the PaymentHost order and the login provider's uid. Each method first
 * offers the call to the static Titan interceptor $ic, and a non-null result from it replaces the
 * normal body.
 */
package app.pay2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.payment.params.PayRequest2;
import app.payment.params.VoucherInfo;

import cashier.PayDispatcher;

import com.baidu.chengpian.paywizardservicecomponent.R;
import com.baidu.chengpian.paywizardservicecomponent.strict.PaySuccessActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.util5.TaskExecutor2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import payment.PaymentHost;

import stats2.ProtocolManager;

public class PayServiceProxy implements InvocationHandler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Receives every proxied call whose method is not named paySuccess, with the caller's
     * arguments unchanged.
     */
    public PayDispatcher target;
    /**
     * May be null; launchSuccessPage then sends empty strings for the four order-derived extras
     * and leaves out btnClickSource.
     */
    public PaymentHost order;

    /**
     * When the interceptor's init flag has bit 1 set, the init body is handed to the interceptor
     * and the constructor returns before target and order are stored, so both stay null.
     */
    public PayServiceProxy(PayDispatcher target, PaymentHost order) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = target;
            args[1] = order;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.target = target;
        this.order = order;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A null InterceptResult means the call was not intercepted; any non-null result is
            // returned as the proxied call's value.
            InterceptResult result = interceptable.invokeLLL(1048577, this, proxy, method, args);
            if (result != null) {
                return result.objValue;
            }
        }
        // paySuccess opens the success page instead of reaching the target
        if ("paySuccess".equals(method.getName())) {
            // Matching is by name only, so every overload called paySuccess is diverted here, the
            // target's own paySuccess is not invoked, and the caller gets null back.
            TaskExecutor2.post(new PaySuccessTask(this));
            return null;
        } else {
            // The args array is passed through as is, including null for methods that take no
            // arguments, which Method.invoke accepts for zero parameters.
            return method.invoke(target, args);
        }
    }

    public final void launchSuccessPage() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The context is fetched from the host provider at launch time; a null context ends
            // the call silently and no page is started.
            Context context = ProtocolManager.getInstance().getHostProvider().getContext();
            if (context == null) {
                return;
            }
            // Each extra falls back to an empty string only when order itself is null; a non-null
            // order whose getter returns null passes that null through.
            String tradeId = order != null ? order.getUserId() : "";
            String goodsId = order != null ? order.getPayTokenValue() : "";
            String goodsType = order != null ? order.getPriceText() : "";
            String paySource = order != null ? order.getCurrency() : "";
            String btnClickSource = order != null ? order.getProductName() : "";
            Intent intent = new Intent(context, PaySuccessActivity.class);
            // Title and status texts are set only for PayRequest2 and VoucherInfo. Any other order
            // type starts the page without them.
            if (order instanceof PayRequest2) {
                intent.putExtra("pay_title_text", context.getString(R.string.pay_doc_title));
                intent.putExtra("pay_status_success_text", context.getString(R.string.pay_doc_success));
                intent.putExtra("pay_status_fail_text", context.getString(R.string.pay_doc_fail));
            } else if (order instanceof VoucherInfo) {
                intent.putExtra("pay_title_text", context.getString(R.string.pay_vip_title));
                intent.putExtra("pay_status_success_text", context.getString(R.string.pay_vip_success));
                intent.putExtra("pay_status_fail_text", context.getString(R.string.pay_vip_fail));
            }
            intent.putExtra("uid", ProtocolManager.getInstance().getLoginProvider().getUid());
            intent.putExtra("TRADE_ID", tradeId);
            intent.putExtra("GOODS_ID", goodsId);
            intent.putExtra("GOODS_TYPE", goodsType);
            intent.putExtra("PAY_SOURCE", paySource);
            // TextUtils.isEmpty treats null and "" alike, so an empty getProductName value leaves
            // btnClickSource out of the Intent rather than sending it empty.
            if (!TextUtils.isEmpty(btnClickSource)) {
                intent.putExtra("btnClickSource", btnClickSource);
            }
            // The context is whatever the host provider returns, not necessarily an Activity, and
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
    }
}
