/*
 * Plain holder pairing title, validity and subtitle strings with a list of VoucherEntity items.
 */
package voucher2;

import com.baidu.chengpian.paymentmodule.model.bean.VoucherEntity;

import java.util.List;

public class VoucherList {
    public String title;
    public String validity;
    public String subtitle;
    public List<VoucherEntity> vouchers;
}
