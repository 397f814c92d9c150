// Platform stand-in.
package com.dalralix.dds2.greed.model;

import com.dalralix.api.*;
import com.dalralix.dds4.transport.msg.system.*;

import java.math.*;
import java.util.*;

public class CurrencyMarketWrapper implements ITick {
	private final String instrument;
	private final List<CurrencyOffer> bids;
	private final List<CurrencyOffer> asks;

	public CurrencyMarketWrapper(String instrument, List<CurrencyOffer> bids, List<CurrencyOffer> asks) {
		this.instrument = instrument;
		this.bids = bids;
		this.asks = asks;
	}

	public String getInstrument() { return instrument; }
	public List<CurrencyOffer> getBids() { return bids; }
	public List<CurrencyOffer> getAsks() { return asks; }
	public BigDecimal getBid() { return bids.isEmpty() ? null : bids.get(0).getPrice(); }
	public BigDecimal getAsk() { return asks.isEmpty() ? null : asks.get(0).getPrice(); }
}
