package app.address.model;

/**
 * One row of GpsTimeAddressCoord: the place's coordinates, its address and the note saved with it.
 */
public class SavedAddress {
    public int id;
    public double latitude;
    public double longitude;
    public String addressName;
    public String savedAddress;
}
