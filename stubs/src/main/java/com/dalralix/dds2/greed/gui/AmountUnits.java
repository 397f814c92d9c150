// Trading platform stand-in.
package com.dalralix.dds2.greed.gui;

import java.math.*;

public enum AmountUnits implements IAmountUnits {
	MILLIONS;

	public BigDecimal getMultiplier() { return GuiUtilsAndConstants.ONE_MILLION; }
}
