package adm.nativead;

/**
 * A screen that an ad can be shown on.
 */
public interface AdScreen {
}
