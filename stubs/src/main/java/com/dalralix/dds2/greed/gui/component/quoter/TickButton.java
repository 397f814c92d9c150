// Platform stand-in.
package com.dalralix.dds2.greed.gui.component.quoter;

import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator.*;

import java.math.*;

import javax.swing.*;

public class TickButton extends JButton {
	private final String side;

	public TickButton(String side) {
		this.side = side;
		setPrice(null);
	}

	public void setPrice(BigDecimal price) { setText("<html><center>" + side + "<br>" + (price == null ? "-" : price.toPlainString())); }

	public void setAmountHolder(AmountSpinnerComboBox amountHolder) {
	}
}
