// Trading platform stand-in.
package com.dalralix.dds2.greed.gui.component.widget.market;

import com.dalralix.dds2.greed.gui.*;
import com.dalralix.dds2.greed.model.*;
import com.dalralix.dds4.transport.msg.system.*;

import java.awt.*;
import java.awt.event.*;
import java.beans.*;
import java.util.List;

import javax.swing.*;
import javax.swing.table.*;

public class MarketDepthPanel extends JScrollPane {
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
