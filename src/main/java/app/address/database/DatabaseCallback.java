package app.address.database;

import android.database.Cursor;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bridetor.gpstimeaddresscoord.database.GpsDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class DatabaseCallback extends RoomOpenHelper.Delegate {
  public final GpsDatabase_Impl database;

  public DatabaseCallback(GpsDatabase_Impl database, int version) {
    // The version given to the superclass is the schema version that Room compares when deciding
    // on migrations.
    super(version);
    this.database = database;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase db) {
    // This column list must stay in step with the expected columns in onValidateSchema and with
    // the insert in AddressDao_Impl, or validation fails on the next open.
    db.execSQL("CREATE TABLE IF NOT EXISTS `GpsTimeAddressCoord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `addressName` TEXT, `savedAddress` TEXT)");
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Room compares this stored hash with the one it expects on open, so the hash must change
    // whenever the schema does.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf49eb3ed13c41ddc179cf68c3fe5c19')");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS `GpsTimeAddressCoord`");
  }

  @Override
  public void onCreate(SupportSQLiteDatabase db) {
  }

  @Override
  public void onOpen(SupportSQLiteDatabase db) {
    database.onOpened(db);
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
    final HashMap<String, TableInfo.Column> _columnsGpsTimeAddressCoord = new HashMap<String, TableInfo.Column>(5);
    // The arguments are name, type, notNull, primary key position (1 for id, 0 for the others),
    // default value, and 1 marking the column as taken from the entity.
    _columnsGpsTimeAddressCoord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsGpsTimeAddressCoord.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
    _columnsGpsTimeAddressCoord.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
    _columnsGpsTimeAddressCoord.put("addressName", new TableInfo.Column("addressName", "TEXT", false, 0, null, 1));
    _columnsGpsTimeAddressCoord.put("savedAddress", new TableInfo.Column("savedAddress", "TEXT", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysGpsTimeAddressCoord = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesGpsTimeAddressCoord = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoGpsTimeAddressCoord = new TableInfo("GpsTimeAddressCoord", _columnsGpsTimeAddressCoord, _foreignKeysGpsTimeAddressCoord, _indicesGpsTimeAddressCoord);


    // read the existing columns
    final HashMap<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
    Cursor _columnCursor = db.query("PRAGMA table_info(`GpsTimeAddressCoord`)");
    try {
      if (_columnCursor.getColumnCount() > 0) {
        int _nameIndex = _columnCursor.getColumnIndex("name");
        int _typeIndex = _columnCursor.getColumnIndex("type");
        int _notNullIndex = _columnCursor.getColumnIndex("notnull");
        int _pkIndex = _columnCursor.getColumnIndex("pk");
        int _defaultValueIndex = _columnCursor.getColumnIndex("dflt_value");
        while (_columnCursor.moveToNext()) {
          String _name = _columnCursor.getString(_nameIndex);
          String _type = _columnCursor.getString(_typeIndex);
          boolean _notNull = _columnCursor.getInt(_notNullIndex) != 0;
          int _primaryKeyPosition = _columnCursor.getInt(_pkIndex);
          String _defaultValue = _columnCursor.getString(_defaultValueIndex);
          // The final 2 marks the column as read from the database rather than from the entity.
          _existingColumns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
        }
      }
    } finally {
      // finally closes the cursor even if reading a row throws.
      _columnCursor.close();
    }

    // read the existing foreign keys and indices
    final TableInfo _existingTable = TableInfo.read(db, "GpsTimeAddressCoord");

    final TableInfo _existingGpsTimeAddressCoord = new TableInfo("GpsTimeAddressCoord", _existingColumns, _existingTable.foreignKeys, _existingTable.indices);
    // TableInfo equality covers the name, columns, foreign keys and indices; any difference
    // returns false together with the expected and the found layout.
    if (! _infoGpsTimeAddressCoord.equals(_existingGpsTimeAddressCoord)) {
      return new RoomOpenHelper.ValidationResult(false, "GpsTimeAddressCoord(com.bridetor.gpstimeaddresscoord.model.Addresses).\n"
              + " Expected:\n" + _infoGpsTimeAddressCoord + "\n"
              + " Found:\n" + _existingGpsTimeAddressCoord);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
