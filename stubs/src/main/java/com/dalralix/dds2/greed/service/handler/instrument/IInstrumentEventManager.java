// Platform stand-in.
package com.dalralix.dds2.greed.service.handler.instrument;

import com.dalralix.api.*;
import com.dalralix.dds2.greed.service.handler.*;

public interface IInstrumentEventManager {
	void subscribe(IPlatformListener listener);
	void unsubscribe(IPlatformListener listener);
	void fireInstrumentSelected(long groupId, Instrument instrument);
}
