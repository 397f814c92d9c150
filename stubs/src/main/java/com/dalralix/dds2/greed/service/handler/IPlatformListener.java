// Trading platform stand-in.
package com.dalralix.dds2.greed.service.handler;

import com.dalralix.api.*;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.*;
import com.dalralix.dds2.greed.service.handler.tickbutton.*;
import com.dalralix.dds3.transport.msg.acc.*;

public interface IPlatformListener {
	void updateTradability(InstrumentTradabilityStateEvent event);
	void lotAmountUnitsChanged();
	void onTickButtonColorChanged(TickButtonColorEvent event);
	void onTickReceived(Instrument instrument, ITick tick);
	Instrument getListenedInstrument();
	void onAccountInfo(AccountInfoMessage accountInfo);
}
