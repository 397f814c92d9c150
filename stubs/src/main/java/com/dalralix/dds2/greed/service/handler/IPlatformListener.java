// Trading platform stand-in.
package com.dalralix.dds2.greed.service.handler;

import com.dalralix.api.*;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.*;
import com.dalralix.dds2.greed.service.handler.tickbutton.*;
import com.dalralix.dds3.transport.msg.acc.*;

// What the platform's services tell a widget; the stand-in's services share one list of them.
public interface IPlatformListener {
	void updateTradability(InstrumentTradabilityStateEvent event);
	void lotAmountUnitsChanged();
	void onTickButtonColorChanged(TickButtonColorEvent event);
	void onTickReceived(Instrument instrument, ITick tick);
	Instrument getListenedInstrument();
	void onAccountInfo(AccountInfoMessage accountInfo);
}
