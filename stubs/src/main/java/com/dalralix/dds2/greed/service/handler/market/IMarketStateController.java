// Trading platform stand-in.
package com.dalralix.dds2.greed.service.handler.market;

public interface IMarketStateController {
	void addListener(IMarketStateListener listener);
	void removeListener(IMarketStateListener listener);
}
