/*
 * Prepares two reusable SQL statements on the GpsTimeAddressCoord table of a Room database.
 * Callers cast the DAO to this class and manage transactions themselves, using insertAdapter to
 * upsert a SavedAddress and deleteAdapter to remove a row by id and name.
 */
package app.address.database;

import app.address.model.SavedAddress;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * DAO
 */
public final class AddressDao_Impl implements AddressDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<SavedAddress> insertAdapter;

  public final SharedSQLiteStatement deleteAdapter;

  public AddressDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<SavedAddress>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new AUTOINCREMENT id; any other
        // id, say 7, overwrites row 7 through OR REPLACE.
        return "INSERT OR REPLACE INTO `GpsTimeAddressCoord` (`id`,`lat`,`lng`,`addressName`,`savedAddress`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedAddress value) {
        stmt.bindLong(1, value.id);
        stmt.bindDouble(2, value.latitude);
        stmt.bindDouble(3, value.longitude);
        // The two text columns are nullable, so a null field is bound as NULL instead of going
        // through bindString.
        if (value.addressName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.addressName);
        }
        if (value.savedAddress == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.savedAddress);
        }
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Parameter 1 is the id and 2 the addressName; the statement is shared, so acquire and
        // release it around each use.
        return "delete from GpsTimeAddressCoord where id = ? and addressName = ? ";
      }
    };
  }
}
