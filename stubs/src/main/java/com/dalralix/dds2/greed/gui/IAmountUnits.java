// Stand-in for the trading platform.
package com.dalralix.dds2.greed.gui;

import java.math.*;

public interface IAmountUnits {
	BigDecimal getMultiplier();
}
