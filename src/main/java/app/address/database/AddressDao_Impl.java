package app.address.database;

import app.address.model.SavedAddress;

import e.w.g_2;
import e.w.k_2;
import e.y.a.f.f_2;

/**
 * DAO
 */
public final class AddressDao_Impl implements AddressDao {
  public final g_2 database;

  public final e.w.b<SavedAddress> insertAdapter;

  public final k_2 deleteAdapter;

  public AddressDao_Impl(g_2 database) {
    this.database = database;
    this.insertAdapter = new e.w.b<SavedAddress>(database) {
      @Override
      public String c() {
        // INSERT OR REPLACE overwrites a row with the same id. nullif turns an id of 0 into NULL,
        // so SQLite assigns a new key.
        return "INSERT OR REPLACE INTO `GpsTimeAddressCoord` (`id`,`lat`,`lng`,`addressName`,`savedAddress`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void a(f_2 stmt, SavedAddress value) {
        // Bind order matches the column list: id, lat, lng, addressName, savedAddress. Null
        // strings are bound as SQL NULL.
        stmt.a.bindLong(1, value.id);
        stmt.a.bindDouble(2, value.latitude);
        stmt.a.bindDouble(3, value.longitude);
        if (value.addressName == null) {
          stmt.a.bindNull(4);
        } else {
          stmt.a.bindString(4, value.addressName);
        }
        if (value.savedAddress == null) {
          stmt.a.bindNull(5);
        } else {
          stmt.a.bindString(5, value.savedAddress);
        }
      }
    };
    this.deleteAdapter = new k_2(database) {
      @Override
      public String c() {
        return "delete from GpsTimeAddressCoord where id = ? and addressName = ? ";
      }
    };
  }
}
