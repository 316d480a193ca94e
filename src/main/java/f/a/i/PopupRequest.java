package f.a.i;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The popup's activity, config and close callback.
 */
public class PopupRequest {
    public final PopupConfig config;
    public final AppCompatActivity activity;
    public final CloseListener closeListener;
    public final Object extra;

    public PopupRequest(AppCompatActivity activity, PopupConfig config, CloseListener closeListener, Object extra) {
        this.config = config;
        this.activity = activity;
        this.closeListener = closeListener;
        this.extra = extra;
    }

    public interface CloseListener {
        /**
         * accepted is true only when the user tapped yes.
         */
        void onClose(boolean accepted);
    }
}
