// Platform stand-in.
package com.dalralix.dds2.greed.service.handler.market;

import com.dalralix.dds2.greed.model.*;

public interface IMarketStateListener {
	void onMarketState(CurrencyMarketWrapper state);
}
