/*
 * Maps rows of the voucher table in the user-data database to Voucher objects and back.
 * findByDealId selects rows by deal id and converts each cursor row through mapRow. save writes
 * one voucher built by toContentValues.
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

public class VoucherDao extends BaseDao implements RowMapper<Voucher>
{
    /**
     * Projection for findByDealId; each name listed here is read back in mapRow.
     */
    private String[] columns = new String[]{"dealId", "order_id", "voucher_code"};

    public VoucherDao(Context context) {
        super(context, UserDataDatabaseHelper.getInstance(context));
    }

    @Override
    public Voucher mapRow(Cursor cursor) {
        Voucher voucher = new Voucher();

        voucher.setDealId(getLong(cursor, "dealId"));
        voucher.setOrderId(getLong(cursor, "order_id"));
        voucher.setVoucherCode(getString(cursor, "voucher_code"));

        return voucher;
    }

    public List<Voucher> findByDealId(long dealId)
    {
        QueryBuilder queryBuilder = new QueryBuilder();
        // The id is bound as a string argument to the placeholder.
        queryBuilder.from("voucher").columns(columns).where("dealId=?").args(String.valueOf(dealId));
        DAOResultFactory<Voucher> daoResultFactory = new DAOResultFactory<Voucher>(query(queryBuilder), this);
        return daoResultFactory.toList();
    }

    public void save(Voucher voucher)
    {
        // Writes through BaseDao.replace, where OrderDao.save uses insert. OrderDao calls this
        // once for each voucher of an order it saves.
        replace("voucher", toContentValues(voucher));
    }

    public ContentValues toContentValues(Voucher voucher)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("dealId", voucher.getDealId());
        contentValues.put("order_id", voucher.getOrderId());
        contentValues.put("voucher_code", voucher.getVoucherCode());
        return contentValues;
    }
}
