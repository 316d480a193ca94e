package app.address.database;

import android.database.Cursor;

import com.bridetor.gpstimeaddresscoord.database.GpsDatabase_Impl;

import e.w.h_2;
import e.w.m.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Creates the GpsTimeAddressCoord table and checks that an existing one matches the expected
 * schema.
 */
public class DatabaseCallback extends h_2.a {
  public final GpsDatabase_Impl database;

  public DatabaseCallback(GpsDatabase_Impl database, int version) {
    super(version);
    this.database = database;
  }

  /**
   * Every statement uses IF NOT EXISTS or OR REPLACE. Running it again changes nothing and keeps a
   * single master row with id 42.
   */
  @Override
  public void a(e.y.a.b db) {
    ((e.y.a.f.a)db).a.execSQL("CREATE TABLE IF NOT EXISTS `GpsTimeAddressCoord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `addressName` TEXT, `savedAddress` TEXT)");
    e.y.a.f.a sqliteDb = (e.y.a.f.a)db;
    sqliteDb.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    sqliteDb.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf49eb3ed13c41ddc179cf68c3fe5c19')");
  }

  @Override
  public h_2.b b(e.y.a.b db) {
    // Must mirror the CREATE TABLE above: name, type, not-null flag and primary-key position,
    // which is 1 for id and 0 otherwise. Any difference fails validation.
    final HashMap<String, c.a> _columnsGpsSymptom = new HashMap<String, c.a>(5);
    _columnsGpsSymptom.put("id", new c.a("id", "INTEGER", true, 1, null, 1));
    _columnsGpsSymptom.put("lat", new c.a("lat", "REAL", true, 0, null, 1));
    _columnsGpsSymptom.put("lng", new c.a("lng", "REAL", true, 0, null, 1));
    _columnsGpsSymptom.put("addressName", new c.a("addressName", "TEXT", false, 0, null, 1));
    _columnsGpsSymptom.put("savedAddress", new c.a("savedAddress", "TEXT", false, 0, null, 1));
    final HashSet<c.b> _foreignKeysGpsSymptom = new HashSet<c.b>(0);
    final HashSet<c.d_2> _indicesGpsSymptom = new HashSet<c.d_2>(0);
    final c _infoGpsSymptom = new c("GpsTimeAddressCoord", _columnsGpsSymptom, _foreignKeysGpsSymptom, _indicesGpsSymptom);

    e.y.a.f.a sqliteDb = (e.y.a.f.a)db;

    // read the existing columns
    final HashMap<String, c.a> _existingColumns = new HashMap<String, c.a>();
    Cursor _columnCursor = sqliteDb.b("PRAGMA table_info(`GpsTimeAddressCoord`)");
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
          _existingColumns.put(_name, new c.a(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
        }
      }
    } finally {
      _columnCursor.close();
    }

    // read the existing foreign keys
    final HashSet<c.b> _existingForeignKeys = new HashSet<c.b>();
    Cursor _foreignKeyCursor = sqliteDb.b("PRAGMA foreign_key_list(`GpsTimeAddressCoord`)");
    try {
      int _idIndex = _foreignKeyCursor.getColumnIndex("id");
      int _seqIndex = _foreignKeyCursor.getColumnIndex("seq");
      int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
      int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
      int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
      List<c.c_2> _mappings = c.a(_foreignKeyCursor);
      int _count = _foreignKeyCursor.getCount();
      for (int i = 0; i < _count; i++) {
        _foreignKeyCursor.moveToPosition(i);
        // A multi-column foreign key has one row per column. Only seq 0 starts a key, and its
        // columns are gathered from the mappings sharing its id.
        if (_foreignKeyCursor.getInt(_seqIndex) != 0) {
          continue;
        }
        int _id = _foreignKeyCursor.getInt(_idIndex);
        ArrayList<String> _fromColumns = new ArrayList<String>();
        ArrayList<String> _toColumns = new ArrayList<String>();
        for (c.c_2 _mapping : _mappings) {
          if (_mapping.a == _id) {
            _fromColumns.add(_mapping.f);
            _toColumns.add(_mapping.g);
          }
        }
        _existingForeignKeys.add(new c.b(_foreignKeyCursor.getString(_tableIndex), _foreignKeyCursor.getString(_onDeleteIndex),
                _foreignKeyCursor.getString(_onUpdateIndex), _fromColumns, _toColumns));
      }
    } finally {
      _foreignKeyCursor.close();
    }

    // read the existing indices; null when they cannot be read
    HashSet<c.d_2> _existingIndices;
    Cursor _indexCursor = sqliteDb.b("PRAGMA index_list(`GpsTimeAddressCoord`)");
    try {
      int _nameIndex = _indexCursor.getColumnIndex("name");
      int _originIndex = _indexCursor.getColumnIndex("origin");
      int _uniqueIndex = _indexCursor.getColumnIndex("unique");
      if (_nameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
        _existingIndices = null;
      } else {
        _existingIndices = new HashSet<c.d_2>();
        while (_indexCursor.moveToNext()) {
          // Only indices with origin "c", made by CREATE INDEX, are compared. Those from UNIQUE or
          // PRIMARY KEY constraints are skipped.
          if (!"c".equals(_indexCursor.getString(_originIndex))) {
            continue;
          }
          c.d_2 _index = c.a(sqliteDb, _indexCursor.getString(_nameIndex), _indexCursor.getInt(_uniqueIndex) == 1);
          // One unreadable index makes the whole set null and stops the loop.
          if (_index == null) {
            _existingIndices = null;
            break;
          }
          _existingIndices.add(_index);
        }
      }
    } finally {
      _indexCursor.close();
    }

    final c _existingGpsSymptom = new c("GpsTimeAddressCoord", _existingColumns, _existingForeignKeys, _existingIndices);
    // The expected table has no foreign keys or indices. Any mismatch returns false with both
    // schemas in the message.
    if (! _infoGpsSymptom.equals(_existingGpsSymptom)) {
      return new h_2.b(false, "GpsTimeAddressCoord(com.bridetor.gpstimeaddresscoord.model.Addresses).\n"
              + " Expected:\n" + _infoGpsSymptom + "\n"
              + " Found:\n" + _existingGpsSymptom);
    }
    return new h_2.b(true, null);
  }
}
