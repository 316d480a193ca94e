package adm.sdk.nativead.callback;

import java.util.List;

/**
 * Receives one result per request, e.g. whether each asked permission was granted.
 */
public abstract class ResultCallback {
    public abstract void onResult(List<Boolean> results);
}
