/*
 * Plain holder for a voucher detail's title, subtitle and tip strings.
 */
package voucher2;

public class VoucherDetail {
    public String title;
    public String subtitle;
    public String tip;
}
