// Platform stand-in.
package com.dalralix.dds2.greed.gui;

import java.math.*;

public interface IAmountUnits {
	BigDecimal getMultiplier();
}
