// Platform stand-in.
package com.dalralix.dds2.greed.gui.component.widget.market.mediator;

import com.dalralix.api.*;
import com.dalralix.dds2.greed.gui.*;
import com.dalralix.dds2.greed.gui.component.quoter.*;
import com.dalralix.dds2.greed.gui.util.lotamount.*;
import com.dalralix.dds2.greed.model.*;
import com.dalralix.dds4.transport.msg.system.*;

import java.awt.*;
import java.awt.event.*;
import java.beans.*;
import java.math.*;
import java.util.List;

import javax.swing.*;
import javax.swing.table.*;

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

	public static class CurrencyPairComboBox extends JComboBox<Instrument> {
		public void setSelectedInstrument(Instrument instrument) { setSelectedItem(instrument); }
		public Instrument getSelectedInstrument() { return (Instrument) getSelectedItem(); }
	}

	public static class AmountLabel extends JLabel {
		public void changeLot(Instrument instrument, IAmountUnits units) { setText(instrument + " amount in " + units.toString().toLowerCase()); }
	}

	public static class AmountSpinnerComboBox extends JTextField {

		public void changeSelectedInstrument(Instrument instrument) {
			setValue(LotAmountChanger.getAmountValue(instrument, InstrumentsType.getType(instrument), LotAmountChanger.getAmountUnits(instrument)));
		}

		public void setValue(BigDecimal value) { setText(value.toPlainString()); }

		public boolean validateEditor() {
			try {
				return new BigDecimal(getText().trim()).signum() > 0;
			} catch (NumberFormatException e) {
				return false;
			}
		}

		public BigDecimal getAmountValueInMillions(Instrument instrument) {
			BigDecimal multiplier = LotAmountChanger.getAmountUnits(instrument).getMultiplier();
			return new BigDecimal(getText().trim()).multiply(multiplier).divide(GuiUtilsAndConstants.ONE_MILLION);
		}

		public void validateMaxAmount(ActionListener listener) { listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null)); }
	}

	public static class MarketDepthPanel extends JScrollPane {
		private final DefaultTableModel model = new DefaultTableModel(new Object[] {"Bid amount", "Bid", "Ask", "Ask amount"}, 0);
		private final JTable table = new JTable(model);
		private CurrencyMarketWrapper state;
		private IAmountUnits units = AmountUnits.MILLIONS;
		private boolean displayTotalsInBackground;

		public MarketDepthPanel() {
			setViewportView(table);
			table.setPreferredScrollableViewportSize(new Dimension(260, 100));
			table.setDefaultEditor(Object.class, null);
			setWidthAdjustedByUser(false);
		}

		public void onMarketState(CurrencyMarketWrapper state) {
			this.state = state;
			model.setRowCount(0);
			for (int i = 0; state != null && i < Math.max(state.getBids().size(), state.getAsks().size()); i++) {
				model.addRow(new Object[] {amount(state.getBids(), i), price(state.getBids(), i), price(state.getAsks(), i), amount(state.getAsks(), i)});
			}
		}

		private static String price(List<CurrencyOffer> offers, int i) { return i < offers.size() ? offers.get(i).getPrice().toPlainString() : ""; }

		private String amount(List<CurrencyOffer> offers, int i) {
			return i < offers.size() ? offers.get(i).getAmount().multiply(GuiUtilsAndConstants.ONE_MILLION).divide(units.getMultiplier())
					.stripTrailingZeros().toPlainString() : "";
		}

		public void changeLot(IAmountUnits units) {
			this.units = units;
			onMarketState(state);
		}

		public void setWidthAdjustedByUser(boolean widthAdjustedByUser) {
			table.setAutoResizeMode(widthAdjustedByUser ? JTable.AUTO_RESIZE_OFF : JTable.AUTO_RESIZE_ALL_COLUMNS);
			table.getTableHeader().putClientProperty("widthAdjustedByUser", widthAdjustedByUser);
		}

		public void addPropertyChangeListenerToHeader(String property, PropertyChangeListener listener) {
			table.getTableHeader().addPropertyChangeListener(property, listener);
		}

		public boolean isDisplayTotalsInBackground() { return displayTotalsInBackground; }

		public void setDisplayTotalsInBackground(boolean displayTotalsInBackground) {
			this.displayTotalsInBackground = displayTotalsInBackground;
			table.repaint();
		}

		public void addMouseListenerToAll(MouseListener listener) {
			getViewport().addMouseListener(listener);
			table.addMouseListener(listener);
			table.getTableHeader().addMouseListener(listener);
		}

		public void dispose() { onMarketState(null); }
	}
}
