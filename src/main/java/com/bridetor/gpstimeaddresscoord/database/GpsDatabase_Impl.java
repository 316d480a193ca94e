/*
 * Concrete Room database that creates its single AddressDao on first use and connects Room's open
 * helper and invalidation tracker. createOpenHelper wraps a DatabaseCallback in a RoomOpenHelper
 * and passes it to the configured SQLite helper factory. onOpened then stores the opened database
 * and starts invalidation tracking on it. clearAllTables empties the GpsTimeAddressCoord table
 * through the writable database.
 */
package com.bridetor.gpstimeaddresscoord.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.address.database.AddressDao;
import app.address.database.AddressDao_Impl;
import app.address.database.DatabaseCallback;

public final class GpsDatabase_Impl extends GpsDatabase {

    public volatile AddressDao gpsDao;

    @Override
    public AddressDao getGpsDao() {
        // The volatile field lets the unlocked read skip the lock once the DAO exists, and the
        // re-check inside the lock stops two threads from each creating one.
        if (gpsDao != null) {
            return gpsDao;
        } else {
            synchronized (this) {
                if (gpsDao == null) {
                    gpsDao = new AddressDao_Impl(this);
                }
                return gpsDao;
            }
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new DatabaseCallback(this, 1),
                "cf49eb3ed13c41ddc179cf68c3fe5c19", "cf49eb3ed13c41ddc179cf68c3fe5c19");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty, so GpsTimeAddressCoord is the only table
        // tracked for invalidation.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0),
                "GpsTimeAddressCoord");
    }

    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `GpsTimeAddressCoord`");
    }

    /**
     * Called by DatabaseCallback when the database opens.
     */
    public void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
