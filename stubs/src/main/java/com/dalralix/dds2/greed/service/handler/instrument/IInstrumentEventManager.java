// Trading platform stand-in.
package com.dalralix.dds2.greed.service.handler.instrument;

import com.dalralix.api.*;
import com.dalralix.dds2.greed.service.handler.instrument.selection.*;

public interface IInstrumentEventManager {
	void subscribe(IInstrumentSelectionListener listener);
	void unsubscribe(IInstrumentSelectionListener listener);
	void fireInstrumentSelected(long groupId, Instrument instrument);
}
