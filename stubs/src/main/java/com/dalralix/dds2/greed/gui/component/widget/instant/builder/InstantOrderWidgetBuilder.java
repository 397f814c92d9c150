// Platform stand-in.
package com.dalralix.dds2.greed.gui.component.widget.instant.builder;

import com.dalralix.dds2.greed.gui.component.widget.market.mediator.*;
import com.dalralix.dds2.greed.util.*;
import com.dalralix.ui.components.panel.*;

import java.awt.*;

import javax.swing.*;

public class InstantOrderWidgetBuilder {
	public JComponent build(AbstractMarketMediator mediator) {
		JComponent[] rows = {mediator.getCurrencyPairComboBox(), mediator.getAmountLabel(), mediator.getAmountSpinnerComboBox(),
			mediator.getTickerButtonsPanel(), mediator.getPlaceBidOfferPanel(), mediator.getMarketDepthPanel()};
		mediator.getPlaceBidOfferPanel().add(new JButton("Place Bid"));
		mediator.getPlaceBidOfferPanel().add(new JButton("Place Offer"));
		JComponent panel = new TransparentPanel();
		panel.setLayout(new GridBagLayout());
		for (int i = 0; i < rows.length; i++) {
			GridBagLayoutHelper.add(0, i, 1, i / 5, 1, 1, 2, 2, 2, 2, GridBagConstraints.BOTH, GridBagConstraints.CENTER,
					new GridBagConstraints(), panel, rows[i]);
		}
		return panel;
	}
}
