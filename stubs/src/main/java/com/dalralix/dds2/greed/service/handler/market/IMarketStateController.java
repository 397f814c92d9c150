// Platform stand-in.
package com.dalralix.dds2.greed.service.handler.market;

import com.dalralix.dds2.greed.service.handler.*;

public interface IMarketStateController {
	void addListener(IPlatformListener listener);
	void removeListener(IPlatformListener listener);
}
