// Platform stand-in.
package com.dalralix.dds2.greed.gui.component.quoter;

import com.dalralix.api.*;

import java.awt.*;

import javax.swing.*;

public class TickerButtonsPanel extends JPanel {
	private final TickButton bidButton = new TickButton("SELL");
	private final TickButton askButton = new TickButton("BUY");
	private final JLabel warningLabel = new JLabel("Enter an amount");

	public TickerButtonsPanel() {
		super(new BorderLayout());
		add(bidButton, BorderLayout.WEST);
		add(askButton, BorderLayout.EAST);
		add(warningLabel, BorderLayout.SOUTH);
		setGuiState(TickerButtonsPanelState.NORMAL);
	}

	public TickButton getBidButton() { return bidButton; }
	public TickButton getAskButton() { return askButton; }

	public void setInstrument(Instrument instrument) {
		bidButton.setPrice(null);
		askButton.setPrice(null);
	}

	public void onTick(Instrument instrument, ITick tick) {
		bidButton.setPrice(tick.getBid());
		askButton.setPrice(tick.getAsk());
	}

	public void setButtonsMode(TickButtonColorMode bidMode, TickButtonColorMode askMode) {
	}

	public void setGuiState(TickerButtonsPanelState state) { warningLabel.setVisible(state == TickerButtonsPanelState.AMOUNT_VALUE_IS_NULL); }

	public enum TickerButtonsPanelState {
		NORMAL, AMOUNT_VALUE_IS_NULL
	}
}
