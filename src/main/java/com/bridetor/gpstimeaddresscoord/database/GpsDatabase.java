/*
 * Room database base type exposing one abstract accessor that returns an AddressDao instance.
 */
package com.bridetor.gpstimeaddresscoord.database;

import androidx.room.RoomDatabase;

import app.address.database.AddressDao;

/**
 * Abstract Database room database class
 */
public abstract class GpsDatabase extends RoomDatabase {
    public abstract AddressDao getGpsDao();
}
