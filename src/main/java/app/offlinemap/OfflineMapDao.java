/*
 * Stores and looks up offline maps in the mapsforge_map table of the user-data database. Only the
 * map id, name and file name are written and read back. Any other OfflineMap field is lost on a
 * save and left at its default on a load.
 */
package app.offlinemap;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.dao.BaseDao;
import app.dao.DAOResultFactory;
import app.dao.RowMapper;

import app.database.UserDataDatabaseHelper;

public class OfflineMapDao extends BaseDao implements RowMapper<OfflineMap> {

  /**
   * The projection used for lookups; it must contain every column that mapRow reads.
   */
  private String[] columns = new String[]{"name", "file_name", "map_id"};

  public OfflineMapDao(Context context) {
    super(context, UserDataDatabaseHelper.getInstance(context));
  }

  public OfflineMap findByFileName(String fileName) {
    QueryBuilder qb = new QueryBuilder();
    qb.table("mapsforge_map").columns(columns).where("file_name=?").whereArgs(String.valueOf(fileName));
    Cursor cursor = query(qb);
    DAOResultFactory<OfflineMap> fac = new DAOResultFactory<>(cursor, this);
    // Each matching row is mapped through mapRow, and the factory's single result is returned.
    return (OfflineMap) fac.getSingle();
  }

  public void insert(OfflineMap map) {
    insertRow("mapsforge_map", toContentValues(map));
  }

  public void deleteByFileName(String fileName) {
    deleteRows("mapsforge_map", "file_name = ?", String.valueOf(fileName));
  }

  @Override
  public OfflineMap mapRow(Cursor c) {
    OfflineMap offlineMap = new OfflineMap();

    offlineMap.setMapId(getInt(c, "map_id"));
    offlineMap.setName(getString(c, "name"));
    offlineMap.setFileName(getString(c, "file_name"));
    return offlineMap;
  }

  private ContentValues toContentValues(OfflineMap map) {
    ContentValues values = new ContentValues();
    values.put("map_id", map.getMapId());
    values.put("name", map.getName());
    values.put("file_name", map.getFileName());
    return values;
  }
}
