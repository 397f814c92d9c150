// Trading platform stand-in.
package com.dalralix.dds2.greed.gui;

import java.math.*;

public enum AmountUnits implements IAmountUnits {
	MILLIONS(1000000), THOUSANDS(1000), UNITS(1);

	private final BigDecimal multiplier;

	AmountUnits(long multiplier) { this.multiplier = BigDecimal.valueOf(multiplier); }
	public BigDecimal getMultiplier() { return multiplier; }
}
