/*
 * Connects one instant-order widget's Swing components, reached through the mediator, to the
 * application services held in GreedContext, and places one-click market orders from it. decorate
 * runs once: it sets the mediator, builds menus and listeners, registers this object with eight
 * event sources, and applies the stored instrument. Tradability, tick, account and selection
 * callbacks keep the cached lastTick, lastTradabilityState and lastAccountState current and
 * recompute whether submitting and the tick buttons are enabled. quickieOrder turns a bid/ask
 * click into an order group priced at the best offer and passes it to a validation dialog, a
 * preview dialog or direct submission. dispose undoes subscribe and drops the mediator, after
 * which the object cannot be used again.
 */
package com.dalralix.dds2.greed.gui.plugins.instant.decorator;

import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.api.instrument.subscribe.InstrumentListener;
import com.dalralix.api.instrument.subscribe.InstrumentSubscriptionResult;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.PostMessageAction;
import com.dalralix.dds2.greed.actions.orders.OrderEntryAction;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.agent.strategy.StratUtils;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.dds2.greed.gui.component.dialog.OrderConfirmationDialog;
import com.dalralix.dds2.greed.gui.component.orders.validation.ValidateOrder;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMode;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMouseListener;
import com.dalralix.dds2.greed.gui.component.quoter.TickerButtonsPanel;
import com.dalralix.dds2.greed.gui.component.widget.market.decorator.AbstractMarketDecorator;
import com.dalralix.dds2.greed.gui.docking.popup.DockablePopupMenu;
import com.dalralix.dds2.greed.gui.docking.popup.RefreshAction;
import com.dalralix.dds2.greed.gui.plugins.instant.mediator.InstantOrderPluginMediator;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.gui.util.GuiUtils;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChanger;
import com.dalralix.dds2.greed.model.CurrencyMarketWrapper;
import com.dalralix.dds2.greed.model.MarketView;
import com.dalralix.dds2.greed.model.Notification;
import com.dalralix.dds2.greed.service.handler.amount.ILotAmountUnitsController;
import com.dalralix.dds2.greed.service.handler.instrument.IInstrumentEventManager;
import com.dalralix.dds2.greed.service.handler.instrument.selection.IInstrumentSelectionListener;
import com.dalralix.dds2.greed.service.handler.instrument.selection.InstrumentSelectionEvent;
import com.dalralix.dds2.greed.service.handler.instrument.ticks.IInstrumentTickManager;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.IInstrumentTradabilityStateManager;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.InstrumentTradabilityStateEvent;
import com.dalralix.dds2.greed.service.handler.market.IMarketStateController;
import com.dalralix.dds2.greed.service.handler.market.IMarketStateListener;
import com.dalralix.dds2.greed.service.handler.tickbutton.ITickButtonColorController;
import com.dalralix.dds2.greed.service.handler.tickbutton.TickButtonColorEvent;
import com.dalralix.dds2.greed.util.OrderUtils;
import com.dalralix.dds2.greed.util.PlatformInitUtils;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.TradabilityState;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;
import com.dalralix.ui.components.popup.CommonCheckBoxMenuItem;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.util.AWTThreadExecutor;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstantOrderPluginDecorator extends AbstractMarketDecorator implements InstrumentListener, IInstrumentSelectionListener,
        IMarketStateListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(InstantOrderPluginDecorator.class);

    /**
     * The mediator must be assigned first, because every later step reaches the panels through it.
     * subscribe runs before showDefault, so the first instrument selection is already covered by
     * the listeners it registers.
     */
    public void decorate(final InstantOrderPluginMediator mediator) {
        this.mediator = mediator;
        decorateCurrencyPairComboBox();
        decoratePlaceBidOfferButtons();
        decorateTickButtons();
        decorateMarketDepth();
        subscribe();
        decorateTickButtonsTimer();
        showDefault();
    }

    /**
     * Builds a right-click menu for the market depth panel with two check items. The refresh
     * action sets their checkmarks from the current plugin and panel state each time the menu
     * opens, so they match changes made elsewhere, such as a column drag.
     */
    private void decorateMarketDepth() {
        final DockablePopupMenu popupMenu = new DockablePopupMenu();
        final CommonCheckBoxMenuItem adjustWidthMenuItem = new CommonCheckBoxMenuItem("menu.item.auto.width");
        adjustWidthMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The menu item means auto width, the inverse of widthAdjustedByUser. Checking it
                // sets widthAdjustedByUser to false.
                getMediator().getMarketDepthPanel().setWidthAdjustedByUser(!adjustWidthMenuItem.isSelected());
            }
        });
        final CommonCheckBoxMenuItem displayTotalsMenuItem = new CommonCheckBoxMenuItem("menu.item.display.totals.in.background");
        displayTotalsMenuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                getMediator().getMarketDepthPanel().setDisplayTotalsInBackground(displayTotalsMenuItem.isSelected());
            }
        });
        popupMenu.add(adjustWidthMenuItem);
        popupMenu.add(displayTotalsMenuItem);
        popupMenu.addRefreshAction(new RefreshAction() {
            public void refresh() {
                adjustWidthMenuItem.setSelected(getMediator().getPlugin().isAutoColumnWidth());
                displayTotalsMenuItem.setSelected(getMediator().getMarketDepthPanel().isDisplayTotalsInBackground());
            }
        });

        MouseAdapter marketDepthMouseAdapter = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                maybeShowPopup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                maybeShowPopup(e);
            }

            // Swing reports the popup trigger on press on some platforms and on release on others.
            // Both handlers call this method, and only the trigger event opens the menu.
            private void maybeShowPopup(MouseEvent e) {
                if (!e.isPopupTrigger()) {
                    return;
                }
                popupMenu.show(e.getComponent(), e.getX(), e.getY());
            }
        };
        // The listener is attached to all subcomponents of the depth panel, so a right-click
        // anywhere inside it opens the menu.
        getMediator().getMarketDepthPanel().addMouseListenerToAll(marketDepthMouseAdapter);

        // Stores a manual column resize in the plugin. For example, a header drag fires
        // widthAdjustedByUser=true, which sets autoColumnWidth to false.
        getMediator().getMarketDepthPanel().addPropertyChangeListenerToHeader("widthAdjustedByUser", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                getMediator().getPlugin().setAutoColumnWidth(!(Boolean) evt.getNewValue());
            }
        });
    }

    protected Instrument getInstrument() {
        return getMediator().getPlugin().getInstrument();
    }

    /**
     * Tick, tradability and market-state messages identify the instrument by this string form, so
     * incoming messages are compared against it.
     */
    protected String getInstrumentAsString() {
        return getMediator().getPlugin().getInstrument().toString();
    }

    /**
     * Events carry this widget's group id. instrumentSelected ignores any event whose id differs,
     * so only decorators in the same group react.
     */
    protected void fireInstrumentSelected(Instrument selectedInstrument) {
        IInstrumentEventManager instrumentEventManager = GreedContext.getInstrumentEventManager();
        instrumentEventManager.fireInstrumentSelected(getMediator().getGroupId(), selectedInstrument);
    }

    /**
     * The base class holds the mediator as a more general type. This cast assumes decorate was
     * given an InstantOrderPluginMediator.
     */
    @Override
    protected InstantOrderPluginMediator getMediator() {
        return (InstantOrderPluginMediator) mediator;
    }

    /**
     * Reapplies the plugin's stored instrument and the current tick-button color mode. The
     * bid/offer placement panel is shown only when no spread markup is active.
     */
    private void showDefault() {
        performInstrumentSelection(getInstrument());
        ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
        TickButtonColorMode colorMode = tickButtonColorController.getSelectedColorMode();
        onTickButtonColorChanged(new TickButtonColorEvent(colorMode));
        mediator.getPlaceBidOfferPanel().setVisible(!GreedContext.hasSpreadMarkup());
    }

    /**
     * Registers this object as a listener with eight sources. Each registration has a matching
     * removal in dispose, and any source added here must also be removed there.
     */
    protected void subscribe() {
        IInstrumentEventManager instrumentEventManager = GreedContext.getInstrumentEventManager();
        instrumentEventManager.subscribe(this);
        IInstrumentTradabilityStateManager tradabilityStateManager = GreedContext.getInstrumentTradabilityStateManager();
        tradabilityStateManager.subscribe(this);
        ILotAmountUnitsController lotAmountUnitsController = GreedContext.getLotAmountUnitsController();
        lotAmountUnitsController.addListener(this);
        IMarketStateController marketStateController = GreedContext.getMarketStateController();
        marketStateController.addListener(this);
        InstrumentSubscriptionUtils.addInstrumentListener(this);
        ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
        tickButtonColorController.addListener(this);
        IInstrumentTickManager instrumentTickManager = GreedContext.getInstrumentTickManager();
        instrumentTickManager.addListener(this);
        GreedContext.getAccountInfoMessageManager().addListener(this);
    }

    public void dispose() {
        IInstrumentEventManager instrumentEventManager = GreedContext.getInstrumentEventManager();
        instrumentEventManager.unsubscribe(this);
        IInstrumentTradabilityStateManager tradabilityStateManager = GreedContext.getInstrumentTradabilityStateManager();
        tradabilityStateManager.unsubscribe(this);
        ILotAmountUnitsController lotAmountUnitsController = GreedContext.getLotAmountUnitsController();
        lotAmountUnitsController.removeListener(this);
        IMarketStateController marketStateController = GreedContext.getMarketStateController();
        marketStateController.removeListener(this);
        InstrumentSubscriptionUtils.removeInstrumentListener(this);
        ITickButtonColorController tickButtonColorController = GreedContext.getTickButtonColorController();
        tickButtonColorController.removeListener(this);
        IInstrumentTickManager instrumentTickManager = GreedContext.getInstrumentTickManager();
        instrumentTickManager.removeListener(this);
        GreedContext.getAccountInfoMessageManager().removeListener(this);
        // Clears the amount holders on both tick buttons and disposes the depth panel. Then the
        // mediator is nulled, so nothing can reach the panels after disposal.
        mediator.getTickerButtonsPanel().getBidButton().setAmountHolder(null);
        mediator.getTickerButtonsPanel().getAskButton().setAmountHolder(null);
        mediator.getMarketDepthPanel().dispose();
        mediator = null;
    }

    @Override
    protected void decorateTickButtons() {
        super.decorateTickButtons();
        MouseListener mouseListener = new TickButtonColorMouseListener();
        getMediator().getTickerButtonsPanel().getAskButton().addMouseListener(mouseListener);
        getMediator().getTickerButtonsPanel().getBidButton().addMouseListener(mouseListener);
    }

    /**
     * Messages for other instruments are ignored. For a match, the new state is cached and
     * combined with the cached tick and account state to enable or disable submitting and the tick
     * buttons. Market depth is shown only while the state is TRADING_ALLOWED.
     */
    public void updateTradability(InstrumentTradabilityStateEvent event) {
        InstrumentStatusUpdateMessage message = event.getMessage();
        if (message.getInstrument().equals(getInstrumentAsString())) {
            lastTradabilityState = getTradabilityStateFrom(message);
            ITick lastTick = getLastTick();
            AccountState lastAccountState = getLastAccountState();
            setSubmitEnabled(this.lastTradabilityState, lastTick, lastAccountState);
            checkTickButtons(this.lastTradabilityState, lastTick, lastAccountState);
            setMarketDepthVisible(lastTradabilityState == TradabilityState.TRADING_ALLOWED);
        }
    }

    /**
     * Pushes the instrument and its lot units into every panel, then recomputes the enabled states
     * for it.
     */
    private void performInstrumentSelection(Instrument instrument) {
        mediator.getTickerButtonsPanel().setInstrument(instrument);
        mediator.getAmountSpinnerComboBox().changeSelectedInstrument(instrument);
        mediator.getAmountLabel().changeLot(instrument, LotAmountChanger.getAmountUnits(instrument));
        mediator.getMarketDepthPanel().changeLot(LotAmountChanger.getAmountUnits(instrument));
        // The plugin instrument must be updated before onTickReceived is called below. Otherwise
        // that method's identity check against getInstrument() would reject the tick.
        getMediator().getPlugin().setInstrument(instrument);

        mediator.getCurrencyPairComboBox().setSelectedInstrument(instrument);
        // Clears the caches so the previous instrument's tick and tradability state are not
        // applied to the new one.
        lastTick = null;
        lastTradabilityState = null;

        ITick tick = getLastTick();
        TradabilityState tradabilityState = getTradabilityState();
        // When a tick is available, onTickReceived caches it and updates the buttons and submit
        // state. Without a tick, the same checks run with a null tick.
        if (tick != null) {
            onTickReceived(instrument, tick);
        } else {
            AccountState lastAccountState = getLastAccountState();
            setSubmitEnabled(tradabilityState, null, lastAccountState);
            checkTickButtons(tradabilityState, null, lastAccountState);
        }
        setMarketDepthVisible(tradabilityState == TradabilityState.TRADING_ALLOWED);
    }

    /**
     * Recomputes the amount for the current instrument's type in the newly chosen units, and
     * updates the spinner and the depth panel lot to match.
     */
    public void lotAmountUnitsChanged() {
        InstrumentsType type = InstrumentsType.getType(getInstrument());
        IAmountUnits amountUnits = LotAmountChanger.getAmountUnits(type);
        BigDecimal amountValue = LotAmountChanger.getAmountValue(getInstrument(), type, amountUnits);
        getMediator().getAmountSpinnerComboBox().setValue(amountValue);
        mediator.getMarketDepthPanel().changeLot(amountUnits);
    }

    public void onMarketState(CurrencyMarketWrapper state) {
        // A null state is passed through to the depth panel, and so is a state for the widget's
        // own instrument. States for any other instrument are dropped.
        if (state == null || state.getInstrument().equals(getInstrumentAsString())) {
            getMediator().getMarketDepthPanel().onMarketState(state);
        }
    }

    /**
     * The update runs on the AWT thread through AWTThreadExecutor, because it changes Swing
     * components.
     */
    public void init(final Set<Instrument> subscribedInstruments) {
        new AWTThreadExecutor() {

            @Override
            protected void invoke() {
                updateSubscribedInstruments(subscribedInstruments);
            }
        }.execute();
    }

    public void subscriptionChanged(Map<Instrument, InstrumentSubscriptionResult> resultMap, final IInstrumentManager instrumentManager,
            boolean lock) {
        new AWTThreadExecutor() {

            @Override
            protected void invoke() {
                // Reads the complete subscribed set from the manager instead of applying the
                // per-instrument results in resultMap.
                Set<Instrument> subscribedInstruments = instrumentManager.getSubscribedInstruments();
                updateSubscribedInstruments(subscribedInstruments);
            }
        }.execute();
    }

    /**
     * Builds a group with one opening market order and hands it to submitOrder once the
     * maximum-amount check has run. Returns early, without sending anything, on a null instrument,
     * an invalid amount, no best price, or a failed amount conversion.
     */
    public void quickieOrder(Instrument instrument, OrderSide side) {
        if (instrument == null) {
            return;
        }
        String instrumentS = instrument.toString();

        // Must be called on the event dispatch thread, because it reads Swing editors and may open
        // dialogs.
        GuiUtilsAndConstants.ensureEventDispatchThread();

        // If the amount editor holds no valid value, the panel is put into AMOUNT_VALUE_IS_NULL
        // state and no order is built.
        if (!mediator.getAmountSpinnerComboBox().validateEditor()) {
            mediator.getTickerButtonsPanel().setGuiState(TickerButtonsPanel.TickerButtonsPanelState.AMOUNT_VALUE_IS_NULL);
            return;
        }

        MarketView marketView = (MarketView) GreedContext.get("marketView");
        // A buy fills against the ask side and a sell against the bid side. For example, BUY on
        // EUR/USD takes the best ask price.
        OfferSide offerSide = side == OrderSide.BUY ? OfferSide.ASK : OfferSide.BID;
        CurrencyOffer bestOffer = marketView.getBestOffer(instrumentS, offerSide);
        // With no price on that side, a WARNING notification naming the side and instrument is
        // published instead of an order.
        if (bestOffer == null || bestOffer.getPrice() == null) {
            String message = LocalizationManager.getTextWithArguments("order.no.liquidity", new Object[]{side.toString(), instrumentS});
            Notification notification = new Notification(null, message);
            notification.setPriority("WARNING");
            PostMessageAction post = new PostMessageAction(this, notification);
            GreedContext.publishEvent(post);
            return;
        }

        BigDecimal bestPrice = bestOffer.getPrice();
        final OrderGroupMessage orderGroup = new OrderGroupMessage();
        orderGroup.setTimestamp(System.currentTimeMillis());
        orderGroup.setInstrument(instrumentS);

        final OrderMessageExt openingOrder = new OrderMessageExt();
        openingOrder.setOrderGroupId(orderGroup.getOrderGroupId());
        openingOrder.setInstrument(instrumentS);
        openingOrder.setDirection(OrderDirection.OPEN);
        openingOrder.setSide(side);
        openingOrder.setPriceClient(bestPrice);

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("priceClient:" + openingOrder.getPriceClient());
        }

        BigDecimal amountValue;
        try {
            // The spinner supplies the amount in millions and it is scaled to units. For example,
            // 0.1 becomes 100000. Any failure is logged and the order is abandoned.
            amountValue = mediator.getAmountSpinnerComboBox().getAmountValueInMillions(instrument)
                    .multiply(GuiUtilsAndConstants.ONE_MILLION);
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            return;
        }

        ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        // When slippage is enabled for market orders, the trailing limit is the stored slippage
        // for the instrument type times its pip value. For example, 5 × 0.0001 gives 0.0005. If
        // this fails, the error is logged and the order goes ahead without a limit.
        if (storage.restoreApplySlippageMarketOrders()) {
            try {
                BigDecimal trailingLimit = storage.restoreSlippage(InstrumentsType.getType(getInstrument()))
                        .multiply(BigDecimal.valueOf(getInstrument().getPipValue()));
                openingOrder.setPriceTrailingLimit(trailingLimit);
            } catch (Exception ex) {
                LOGGER.error(ex.getMessage(), ex);
            }
        }

        openingOrder.setAmount(amountValue);
        // A fresh order has no external id yet, so a generated label is assigned before default
        // stop-loss and take-profit orders are added to the group.
        if (openingOrder.getExternalSysId() == null) {
            String tagForOrder = StratUtils.generateLabel();
            openingOrder.setExternalSysId(tagForOrder);
        }
        List<OrderMessageExt> orders = new ArrayList<OrderMessageExt>();
        orders.add(openingOrder);
        OrderUtils.addDefaultStopLossAndTakeProfitToMarketGroup(openingOrder, orders);
        orderGroup.setOrders(orders);

        // submitOrder runs only through this callback, so the order is sent only if
        // validateMaxAmount invokes the listener.
        mediator.getAmountSpinnerComboBox().validateMaxAmount(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                submitOrder(orderGroup, side);
            }
        });
    }

    /**
     * Chooses between three paths. If validation is on and it produced messages, a validation
     * dialog opens. Otherwise, if the one-click checkbox is selected, the order is sent at once.
     * Otherwise a preview dialog opens for confirmation.
     */
    private void submitOrder(OrderGroupMessage orderGroup, OrderSide side) {

        ClientForm gui = (ClientForm) GreedContext.get("clientGui");
        ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        boolean validationEnabled = storage.restoreOrderValidationOn();
        ValidateOrder.OrderValidationBean result = ValidateOrder.getInstance().validateMarketOrder(orderGroup);
        Window window = GuiUtils.getWindowAncestor(getMediator().getTickerButtonsPanel());

        if (validationEnabled && !result.getMessages().isEmpty()) {
            OrderConfirmationDialog validationDialog = new OrderConfirmationDialog(orderGroup, result, window, false, false);
            validationDialog.setLocationRelativeTo(getMediator().getTickerButtonsPanel());
            validationDialog.addPreviewInfo(side, orderGroup);
            validationDialog.setDeferedTradeLog(false);
            validationDialog.setVisible(true);
        } else if (gui.getStatusBar().getAccountStatement().getOneClickCheckbox().isSelected()) {
            fireOrderEntryAction(orderGroup, false);
        } else {
            OrderConfirmationDialog previewDialog = new OrderConfirmationDialog(orderGroup, window);
            previewDialog.addPreviewInfo(side, orderGroup);
            previewDialog.setLocationRelativeTo(getMediator().getTickerButtonsPanel());
            previewDialog.setDeferedTradeLog(false);
            previewDialog.setVisible(true);
        }
    }

    /**
     * External system ids for the group are set before the OrderEntryAction event is published.
     * The defered flag is passed through unchanged.
     */
    void fireOrderEntryAction(OrderGroupMessage orderGroup, boolean defered) {
        PlatformInitUtils.setExtSysIdForOrderGroup(orderGroup);

        OrderEntryAction orderEntryAction = new OrderEntryAction(this, orderGroup, defered);
        GreedContext.publishEvent(orderEntryAction);
    }

    public void instrumentSelected(InstrumentSelectionEvent event) {
        Long orderWidgetPanelID = event.getApplicableId();
        Instrument instrument = event.getInstrument();
        // The applicable id is unboxed here, so events reaching this listener must carry a
        // non-null id. Events from other widget groups are ignored.
        if (getMediator().getGroupId() != orderWidgetPanelID.longValue()) {
            return;
        }

        if (instrument == null) {
            return;
        }

        // Selection is skipped only when both the plugin and the combo box already hold this
        // instrument. If either one differs, the full selection runs again to bring them back in
        // line.
        if (instrument.equals(getMediator().getPlugin().getInstrument())) {
            if (instrument.equals(mediator.getCurrencyPairComboBox().getSelectedInstrument())) {
                // instrument not changed
                return;
            }
        }

        performInstrumentSelection(instrument);
    }

    public void onTickButtonColorChanged(TickButtonColorEvent event) {
        getMediator().getTickerButtonsPanel().setButtonsMode(event.getBidMode(), event.getAskMode());
    }

    /**
     * Compares by reference, so only a tick for the same Instrument object as the plugin's is
     * accepted. The tick is cached for later tradability and account updates, and the enabled
     * states are recomputed.
     */
    public void onTickReceived(Instrument instrument, ITick tick) {
        if (getInstrument() != instrument) {
            return;
        }
        lastTick = tick;
        TradabilityState tradabilityState = getTradabilityState();
        AccountState lastAccountState = getLastAccountState();
        getMediator().getTickerButtonsPanel().onTick(instrument, tick);
        setSubmitEnabled(tradabilityState, tick, lastAccountState);
        checkTickButtons(tradabilityState, tick, lastAccountState);

    }

    /**
     * Returns the plugin's current instrument, so the listened instrument follows selection
     * changes without re-registering.
     */
    public Instrument getListenedInstrument() {
        return getInstrument();
    }

    public void onAccountInfo(AccountInfoMessage accountInfo) {
        // A null message clears the cached account state. Only the tick buttons are rechecked
        // here, and the submit state is left unchanged.
        lastAccountState = accountInfo != null ? accountInfo.getState() : null;
        checkTickButtons(getTradabilityState(), getLastTick(), lastAccountState);
    }
}
