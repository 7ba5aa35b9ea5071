/*
 * Data holder for one purchase record that OrderDao fills from database rows or that is rebuilt
 * from a Parcel. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order, and vouchers are attached separately through setVouchers.
 */
package app.receipts;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public class Order implements Parcelable
{
    private long dealId;
    private long orderId;
    private String totalPrice;
    private String receiptUrl;
    private boolean emailSent;
    private Date orderDate;
    private List<Voucher> vouchers;

    /**
     * Reads fields in exactly the sequence writeToParcel writes them: two longs, the receipt URL,
     * the email flag as an int, the date as a Serializable, then the total price. Reordering
     * either side shifts and corrupts every field after the change.
     */
    public Order(Parcel in) {
        dealId = in.readLong();
        orderId = in.readLong();
        receiptUrl = in.readString();
        // Any positive int counts as true, and writeToParcel only ever writes 1 or 0.
        emailSent = in.readInt() > 0;
        orderDate = (Date) in.readSerializable();
        totalPrice = in.readString();
    }


    public Order() {
    }

    public long getDealId() {
        return dealId;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public List<Voucher> getVouchers() {
        return vouchers;
    }

    public boolean isEmailSent() {
        return emailSent;
    }

    public void setDealId(long dealId) {
        this.dealId = dealId;
    }

    public void setEmail(String email)
    {
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setEmailSent(boolean emailSent) {
        this.emailSent = emailSent;
    }

    public void setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setVouchers(List<Voucher> vouchers) {
        this.vouchers = vouchers;
    }

    /**
     * The Android framework uses this to rebuild Order instances and arrays when unparcelling.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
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
        parcel.writeString(receiptUrl);
        // The flag is written as 1 or 0 because the read side decodes it with in.readInt() > 0.
        parcel.writeInt(emailSent ? 1 : 0);
        parcel.writeSerializable(orderDate);
        parcel.writeString(totalPrice);
    }
}
