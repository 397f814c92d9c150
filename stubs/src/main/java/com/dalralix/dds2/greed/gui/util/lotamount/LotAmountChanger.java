// Platform stand-in.
package com.dalralix.dds2.greed.gui.util.lotamount;

import com.dalralix.api.*;
import com.dalralix.dds2.greed.*;
import com.dalralix.dds2.greed.gui.*;

import java.math.*;

public class LotAmountChanger {
	public static IAmountUnits getAmountUnits(Instrument instrument) { return getAmountUnits(InstrumentsType.getType(instrument)); }
	public static IAmountUnits getAmountUnits(InstrumentsType type) { return GreedContext.getLotAmountUnitsController().getAmountUnits(); }

	public static BigDecimal getAmountValue(Instrument instrument, InstrumentsType type, IAmountUnits units) {
		return GuiUtilsAndConstants.ONE_MILLION.divide(units.getMultiplier());
	}
}
