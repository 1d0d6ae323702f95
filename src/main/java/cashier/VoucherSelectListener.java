/*
 * Callback that receives the source string of a selected voucher.
 */
package cashier;

public interface VoucherSelectListener {
    void onSelectVoucher(String source);
}
