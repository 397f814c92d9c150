// Stand-in for the trading platform.
package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.dds2.greed.gui.InstrumentsType;

import java.math.BigDecimal;

// The platform's settings, read from system properties.
public class ClientSettingsStorage {
    public boolean restoreApplySlippageMarketOrders() { return Boolean.getBoolean("applySlippage"); }
    public BigDecimal restoreSlippage(InstrumentsType type) { return pips("slippage." + type); }
    public boolean restoreOrderValidationOn() { return !"false".equals(System.getProperty("orderValidation")); }
    public BigDecimal restoreDefaultStopLossPips() { return pips("stopLossPips"); }
    public BigDecimal restoreDefaultTakeProfitPips() { return pips("takeProfitPips"); }

    private static BigDecimal pips(String property) {
        return System.getProperty(property) == null ? null : new BigDecimal(System.getProperty(property));
    }
}
