/*
 * Data holder for one voucher code tied to a deal and an order. VoucherDao loads it from the
 * database, and it can be passed between components as a Parcelable.
 */
package app.receipts;

import android.os.Parcel;
import android.os.Parcelable;

public class Voucher implements Parcelable
{
    private long dealId;
    private long orderId;
    private String voucherCode;

    /**
     * Reads the two longs and then the code in the same order writeToParcel writes them, so any
     * change to one side must be mirrored on the other.
     */
    public Voucher(Parcel in) {
        dealId = in.readLong();
        orderId = in.readLong();
        voucherCode = in.readString();
    }

    public Voucher() {
    }

    public long getDealId() {
        return dealId;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setDealId(long dealId) {
        this.dealId = dealId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    /**
     * The framework uses this to rebuild Voucher instances and arrays from a Parcel.
     */
    public static final Creator<Voucher> CREATOR = new Creator<Voucher>() {
        @Override
        public Voucher createFromParcel(Parcel in) {
            return new Voucher(in);
        }

        @Override
        public Voucher[] newArray(int size) {
            return new Voucher[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(dealId);
        parcel.writeLong(orderId);
        parcel.writeString(voucherCode);
    }
}
