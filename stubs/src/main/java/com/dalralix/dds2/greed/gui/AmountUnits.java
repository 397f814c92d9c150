// Platform stand-in.
package com.dalralix.dds2.greed.gui;

import java.math.*;

public enum AmountUnits implements IAmountUnits {
	MILLIONS, THOUSANDS;

	public BigDecimal getMultiplier() { return this == MILLIONS ? GuiUtilsAndConstants.ONE_MILLION : BigDecimal.valueOf(1000); }
}
