// Stand-in for the trading platform.
package com.dalralix.dds2.greed.service.handler.amount;

import com.dalralix.dds2.greed.gui.*;

import java.util.*;

public interface ILotAmountUnitsController {
	void addListener(Listener listener);
	void removeListener(Listener listener);
	IAmountUnits getAmountUnits();

	interface Listener extends EventListener {
		void lotAmountUnitsChanged();
	}
}
