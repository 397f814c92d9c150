// Platform stand-in.
package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.dds2.greed.gui.*;

import java.math.*;

public class ClientSettingsStorage {
	public boolean restoreApplySlippageMarketOrders() { return Boolean.getBoolean("applySlippage"); }
	public BigDecimal restoreSlippage(InstrumentsType type) { return pips("slippage." + type); }
	public boolean restoreOrderValidationOn() { return !"false".equals(System.getProperty("orderValidation")); }
	private static BigDecimal pips(String property) { return System.getProperty(property) == null ? null : new BigDecimal(System.getProperty(property)); }
}
