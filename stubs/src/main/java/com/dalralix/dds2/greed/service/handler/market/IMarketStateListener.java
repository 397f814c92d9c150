// Stand-in for the trading platform.
package com.dalralix.dds2.greed.service.handler.market;

import com.dalralix.dds2.greed.model.*;

import java.util.*;

public interface IMarketStateListener extends EventListener {
	void onMarketState(CurrencyMarketWrapper state);
}
