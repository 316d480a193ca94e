package com.bridetor.gpstimeaddresscoord.database;

import app.address.database.AddressDao;
import app.address.database.AddressDao_Impl;

/**
 * Creates one DAO per database instance, on first request.
 */
public final class GpsDatabase_Impl extends GpsDatabase {

    public volatile AddressDao gpsDao;

    @Override
    public AddressDao getGpsDao() {
        // Double-checked locking; volatile makes a DAO built on one thread fully visible to the
        // others.
        if (gpsDao != null) {
            return gpsDao;
        } else {
            synchronized (this) {
                // Checked again under the lock so two racing callers never create two DAOs.
                if (gpsDao == null) {
                    gpsDao = new AddressDao_Impl(this);
                }
                return gpsDao;
            }
        }
    }
}
