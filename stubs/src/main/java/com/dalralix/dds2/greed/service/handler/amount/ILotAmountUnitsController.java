// Platform stand-in.
package com.dalralix.dds2.greed.service.handler.amount;

import com.dalralix.dds2.greed.gui.*;
import com.dalralix.dds2.greed.service.handler.*;

public interface ILotAmountUnitsController {
	void addListener(IPlatformListener listener);
	void removeListener(IPlatformListener listener);
	IAmountUnits getAmountUnits();
}
