// Trading platform stand-in.
package com.dalralix.dds2.greed.gui.component.widget.market.mediator;

import com.dalralix.dds2.greed.gui.component.quoter.*;
import com.dalralix.dds2.greed.gui.component.widget.market.*;

import javax.swing.*;

public abstract class AbstractMarketMediator {
	private long groupId;
	private final CurrencyPairComboBox currencyPairComboBox = new CurrencyPairComboBox();
	private final AmountSpinnerComboBox amountSpinnerComboBox = new AmountSpinnerComboBox();
	private final AmountLabel amountLabel = new AmountLabel();
	private final TickerButtonsPanel tickerButtonsPanel = new TickerButtonsPanel();
	private final JPanel placeBidOfferPanel = new JPanel();
	private final MarketDepthPanel marketDepthPanel = new MarketDepthPanel();

	public long getGroupId() { return groupId; }
	public void setGroupId(long groupId) { this.groupId = groupId; }
	public CurrencyPairComboBox getCurrencyPairComboBox() { return currencyPairComboBox; }
	public AmountSpinnerComboBox getAmountSpinnerComboBox() { return amountSpinnerComboBox; }
	public AmountLabel getAmountLabel() { return amountLabel; }
	public TickerButtonsPanel getTickerButtonsPanel() { return tickerButtonsPanel; }
	public JPanel getPlaceBidOfferPanel() { return placeBidOfferPanel; }
	public MarketDepthPanel getMarketDepthPanel() { return marketDepthPanel; }
}
