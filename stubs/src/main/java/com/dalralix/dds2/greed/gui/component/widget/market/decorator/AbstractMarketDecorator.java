// Platform stand-in.
package com.dalralix.dds2.greed.gui.component.widget.market.decorator;

import com.dalralix.api.*;
import com.dalralix.dds2.greed.*;
import com.dalralix.dds2.greed.gui.component.quoter.*;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.*;
import com.dalralix.dds2.greed.service.handler.*;
import com.dalralix.dds3.transport.msg.feeder.*;
import com.dalralix.dds3.transport.msg.types.*;

import java.awt.*;
import java.awt.event.*;
import java.util.*;

import javax.swing.*;

public abstract class AbstractMarketDecorator implements IPlatformListener {
	protected AbstractMarketMediator mediator;
	protected ITick lastTick;
	protected TradabilityState lastTradabilityState;
	protected AccountState lastAccountState;

	protected AbstractMarketMediator getMediator() { return mediator; }
	protected abstract Instrument getInstrument();
	protected abstract void fireInstrumentSelected(Instrument instrument);
	public abstract void quickieOrder(Instrument instrument, OrderSide side);

	protected ITick getLastTick() {
		return lastTick != null ? lastTick : GreedContext.getInstrumentTickManager().getLastTick(getInstrument());
	}

	protected TradabilityState getTradabilityState() {
		return lastTradabilityState != null ? lastTradabilityState
				: GreedContext.getInstrumentTradabilityStateManager().getTradabilityState(getInstrument().toString());
	}

	protected AccountState getLastAccountState() {
		return lastAccountState != null ? lastAccountState : GreedContext.getAccountInfoMessageManager().getAccountState();
	}

	protected TradabilityState getTradabilityStateFrom(InstrumentStatusUpdateMessage message) { return message.getState(); }

	protected void decorateCurrencyPairComboBox() {
		mediator.getCurrencyPairComboBox().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				fireInstrumentSelected(mediator.getCurrencyPairComboBox().getSelectedInstrument());
			}
		});
	}

	protected void decorateTickButtons() {
		final TickerButtonsPanel panel = mediator.getTickerButtonsPanel();
		ActionListener listener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				panel.setGuiState(TickerButtonsPanel.TickerButtonsPanelState.NORMAL);
				quickieOrder(getInstrument(), e.getSource() == panel.getBidButton() ? OrderSide.SELL : OrderSide.BUY);
			}
		};
		for (TickButton button : new TickButton[] {panel.getBidButton(), panel.getAskButton()}) {
			button.setAmountHolder(mediator.getAmountSpinnerComboBox());
			button.addActionListener(listener);
		}
	}

	protected void decoratePlaceBidOfferButtons() {
	}

	protected void decorateTickButtonsTimer() {
	}

	protected void setSubmitEnabled(TradabilityState state, ITick tick, AccountState accountState) {
		setEnabled(mediator.getPlaceBidOfferPanel(), state, tick, accountState);
	}

	protected void checkTickButtons(TradabilityState state, ITick tick, AccountState accountState) {
		setEnabled(mediator.getTickerButtonsPanel(), state, tick, accountState);
	}

	private static void setEnabled(JComponent buttons, TradabilityState state, ITick tick, AccountState accountState) {
		for (Component button : buttons.getComponents()) {
			button.setEnabled(state == TradabilityState.TRADING_ALLOWED && tick != null && accountState == AccountState.OK);
		}
	}

	protected void setMarketDepthVisible(boolean visible) { mediator.getMarketDepthPanel().setVisible(visible); }

	protected void updateSubscribedInstruments(Set<Instrument> subscribedInstruments) {
		DefaultComboBoxModel<Instrument> model = new DefaultComboBoxModel<Instrument>(new Vector<Instrument>(new TreeSet<Instrument>(subscribedInstruments)));
		model.setSelectedItem(getInstrument());
		mediator.getCurrencyPairComboBox().setModel(model);
	}
}
