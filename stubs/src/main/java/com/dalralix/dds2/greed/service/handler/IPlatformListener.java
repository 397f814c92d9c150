// Platform stand-in.
package com.dalralix.dds2.greed.service.handler;

import com.dalralix.api.*;
import com.dalralix.api.instrument.subscribe.*;
import com.dalralix.dds2.greed.service.handler.instrument.selection.*;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.*;
import com.dalralix.dds2.greed.service.handler.market.*;
import com.dalralix.dds2.greed.service.handler.tickbutton.*;
import com.dalralix.dds3.transport.msg.acc.*;

public interface IPlatformListener extends IInstrumentSelectionListener, IMarketStateListener, InstrumentListener {
	void updateTradability(InstrumentTradabilityStateEvent event);
	void lotAmountUnitsChanged();
	void onTickButtonColorChanged(TickButtonColorEvent event);
	void onTickReceived(Instrument instrument, ITick tick);
	Instrument getListenedInstrument();
	void onAccountInfo(AccountInfoMessage accountInfo);
}
