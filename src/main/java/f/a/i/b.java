package f.a.i;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The popup's activity, config and close callback.
 */
public class b {
    public final c a;
    public final AppCompatActivity b;
    public final a c;
    public final Object d;

    public b(AppCompatActivity activity, c config, a listener, Object extra) {
        this.a = config;
        this.b = activity;
        this.c = listener;
        this.d = extra;
    }

    public interface a {
        void a(boolean enabled);
    }
}
