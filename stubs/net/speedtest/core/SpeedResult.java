// Part of the small working replacement for the speed-test engine: a transfer rate in bits per
// second, null when no time has passed yet.
package net.speedtest.core;

import java.math.BigDecimal;

public class SpeedResult {
    public final BigDecimal transferRate;

    public SpeedResult(BigDecimal transferRate) {
        this.transferRate = transferRate;
    }
}
