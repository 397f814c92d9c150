// Stand-in for the trading platform.
package com.dalralix.dds2.greed.gui.component.widget.market.decorator;

import com.dalralix.api.*;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.component.dialog.OrderConfirmationDialog;
import com.dalralix.dds2.greed.gui.component.quoter.TickerButtonsPanel;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.dds2.greed.service.handler.account.IAccountInfoMessageManager;
import com.dalralix.dds2.greed.service.handler.amount.ILotAmountUnitsController;
import com.dalralix.dds2.greed.service.handler.instrument.ticks.IInstrumentTickManager;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.IInstrumentTradabilityStateManager;
import com.dalralix.dds2.greed.service.handler.tickbutton.ITickButtonColorController;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.ord.*;
import com.dalralix.dds3.transport.msg.types.*;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;

import java.awt.Component;
import java.awt.event.*;
import java.util.*;

import javax.swing.*;
import javax.swing.Timer;

public abstract class AbstractMarketDecorator implements IInstrumentTradabilityStateManager.Listener, ILotAmountUnitsController.Listener,
        ITickButtonColorController.Listener, IInstrumentTickManager.Listener, IAccountInfoMessageManager.Listener {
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
        panel.getBidButton().setAmountHolder(mediator.getAmountSpinnerComboBox());
        panel.getAskButton().setAmountHolder(mediator.getAmountSpinnerComboBox());
        panel.getBidButton().addActionListener(listener);
        panel.getAskButton().addActionListener(listener);
    }

    // Place Bid: the preview of a BUY at the best bid; Place Offer: of a SELL at the best ask.
    protected void decoratePlaceBidOfferButtons() {
        ActionListener listener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                OrderSide side = e.getSource() == mediator.getPlaceBidOfferPanel().getPlaceBidButton() ? OrderSide.BUY : OrderSide.SELL;
                OrderMessageExt order = new OrderMessageExt();
                order.setInstrument(getInstrument().toString());
                CurrencyOffer offer = ((MarketView) GreedContext.get("marketView"))
                        .getBestOffer(order.getInstrument(), side == OrderSide.BUY ? OfferSide.BID : OfferSide.ASK);
                if (offer == null || !mediator.getAmountSpinnerComboBox().validateEditor()) {
                    return;
                }
                order.setDirection(OrderDirection.OPEN);
                order.setSide(side);
                order.setPriceClient(offer.getPrice());
                order.setAmount(mediator.getAmountSpinnerComboBox().getAmountValueInMillions(getInstrument()).multiply(GuiUtilsAndConstants.ONE_MILLION));
                OrderGroupMessage orderGroup = new OrderGroupMessage();
                orderGroup.setInstrument(order.getInstrument());
                orderGroup.setOrders(Collections.singletonList(order));
                OrderConfirmationDialog dialog = new OrderConfirmationDialog(orderGroup, SwingUtilities.getWindowAncestor(mediator.getPlaceBidOfferPanel()));
                dialog.addPreviewInfo(side, orderGroup);
                dialog.setVisible(true);
            }
        };
        mediator.getPlaceBidOfferPanel().getPlaceBidButton().addActionListener(listener);
        mediator.getPlaceBidOfferPanel().getPlaceOfferButton().addActionListener(listener);
    }

    // Returns the tick buttons' CHANGE colours to neutral; stops once the mediator is gone.
    protected void decorateTickButtonsTimer() {
        new Timer(700, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (mediator == null) {
                    ((Timer) e.getSource()).stop();
                    return;
                }
                for (Component button : mediator.getTickerButtonsPanel().getComponents()) {
                    button.setBackground(null);
                }
            }
        }).start();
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
