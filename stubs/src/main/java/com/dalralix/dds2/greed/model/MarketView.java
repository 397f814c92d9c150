// Platform stand-in.
package com.dalralix.dds2.greed.model;

import com.dalralix.dds3.transport.msg.types.*;
import com.dalralix.dds4.transport.msg.system.*;

import java.util.*;

public class MarketView {
	private final Map<String, CurrencyMarketWrapper> markets = new HashMap<String, CurrencyMarketWrapper>();

	public CurrencyMarketWrapper getMarket(String instrument) { return markets.get(instrument); }
	public void update(CurrencyMarketWrapper market) { markets.put(market.getInstrument(), market); }

	public CurrencyOffer getBestOffer(String instrument, OfferSide side) {
		List<CurrencyOffer> offers = !markets.containsKey(instrument) ? new ArrayList<CurrencyOffer>()
				: side == OfferSide.BID ? markets.get(instrument).getBids() : markets.get(instrument).getAsks();
		return offers.isEmpty() ? null : offers.get(0);
	}
}
