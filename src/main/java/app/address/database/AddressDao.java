/*
 * Empty type; AddressDao_Impl carries the insert and delete statements callers use.
 */
package app.address.database;

public interface AddressDao {
}
