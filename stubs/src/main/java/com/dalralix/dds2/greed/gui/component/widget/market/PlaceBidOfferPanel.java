// Stand-in for the trading platform.
package com.dalralix.dds2.greed.gui.component.widget.market;

import java.awt.*;

import javax.swing.*;

public class PlaceBidOfferPanel extends JPanel {
	private final JButton placeBidButton = new JButton("Place Bid");
	private final JButton placeOfferButton = new JButton("Place Offer");

	public PlaceBidOfferPanel() {
		super(new GridLayout(1, 2));
		add(placeBidButton);
		add(placeOfferButton);
	}

	public JButton getPlaceBidButton() { return placeBidButton; }
	public JButton getPlaceOfferButton() { return placeOfferButton; }
}
