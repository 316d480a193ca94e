package f.a.i;

/**
 * The settings the popup shows, copied from a config: a enabled, b_3 title, f_3 message, g yes
 * text, h no text, i url.
 */
public class d_2 {
    public final boolean a;
    public final String b_3;
    public final String f_3;
    public final String g;
    public final String h;
    public final String i;

    public d_2(c config) {
        a = config.a;
        b_3 = config.b;
        f_3 = config.f;
        g = config.g;
        h = config.h;
        i = config.i;
    }
}
