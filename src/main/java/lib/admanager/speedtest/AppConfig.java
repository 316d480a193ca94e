package lib.admanager.speedtest;

import adm.nativead.AdHost;

/**
 * The speed-test screen's settings: its banner host, title and colour resources (0 = unset).
 */
public class AppConfig {
    public static AppConfig instance;

    public AdHost adHost;
    public String title;
    public int rootColor;
    public int rateTextColor;
    public int buttonBackgroundColor;
    public int buttonTextColor;
}
