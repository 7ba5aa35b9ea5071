/*
 * Reads and writes purchase rows in the product_order table of the user-data database and maps
 * each cursor row to an Order. findByDealId queries by deal id and runs every returned row through
 * mapRow. save inserts the order and, when asked, stores its vouchers through VoucherDao between
 * beginTransaction and endTransaction.
 */
package app.receipts;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.List;

import app.database.UserDataDatabaseHelper;
import app.dao.BaseDao;
import app.dao.DAOResultFactory;
import app.dao.RowMapper;

public class OrderDao extends BaseDao implements RowMapper<Order>
{
    /**
     * Projection for findByDealId; every name listed here is also read in mapRow and written in
     * toContentValues, so all three must change together.
     */
    private String[] columns = new String[]{
        "dealId", "order_id", "total_price", "receipt_url",
        "email_sent", "order_date"
    };

    public OrderDao(Context context) {
        super(context, UserDataDatabaseHelper.getInstance(context));
    }

    public List<Order> findByDealId(long dealId)
    {
        QueryBuilder queryBuilder = new QueryBuilder();
        // The deal id is bound as a string argument to the placeholder rather than concatenated
        // into the where clause.
        queryBuilder.from("product_order").columns(columns).where("dealId=?").args(String.valueOf(dealId));
        DAOResultFactory<Order> daoResultFactory = new DAOResultFactory<Order>(query(queryBuilder), this);
        return daoResultFactory.toList();
    }

    @Override
    public Order mapRow(Cursor cursor) {
        Order order = new Order();
        order.setDealId(getLong(cursor, "dealId"));
        order.setOrderId(getLong(cursor, "order_id"));
        order.setTotalPrice(getString(cursor, "total_price"));
        order.setReceiptUrl(getString(cursor, "receipt_url"));
        order.setEmailSent(getBoolean(cursor, "email_sent"));
        order.setOrderDate(getDate(cursor, "order_date"));
        return order;
    }

    public void save(Order order, boolean includeVouchers)
    {
        // Vouchers are written only when the caller asks for them and the list is non-null;
        // otherwise only the single order row is inserted.
        if (includeVouchers && order.getVouchers() != null)
        {
            beginTransaction();

            insert("product_order", toContentValues(order));

            List<Voucher> vouchers = order.getVouchers();
            for (Voucher voucher : vouchers)
            {
                // A fresh VoucherDao on the same context saves each voucher, and every save runs
                // after beginTransaction and before setTransactionSuccessful.
                VoucherDao dao = new VoucherDao(getContext());
                dao.save(voucher);
            }

            setTransactionSuccessful();
            endTransaction();
        }
        else
        {
            insert("product_order", toContentValues(order));
        }
    }

    public ContentValues toContentValues(Order order)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("dealId", order.getDealId());
        contentValues.put("order_id", order.getOrderId());
        contentValues.put("total_price", order.getTotalPrice());
        contentValues.put("receipt_url", order.getReceiptUrl());
        contentValues.put("email_sent", order.isEmailSent());
        contentValues.put("order_date", formatDate(order.getOrderDate()));
        return contentValues;
    }
}
