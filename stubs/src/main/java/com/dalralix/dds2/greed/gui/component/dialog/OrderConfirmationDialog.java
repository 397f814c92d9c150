// Platform stand-in.
package com.dalralix.dds2.greed.gui.component.dialog;

import com.dalralix.dds2.greed.*;
import com.dalralix.dds2.greed.actions.orders.*;
import com.dalralix.dds2.greed.gui.component.orders.validation.*;
import com.dalralix.dds3.transport.msg.ord.*;
import com.dalralix.dds3.transport.msg.types.*;

import java.awt.*;
import java.awt.event.*;

import javax.swing.*;

public class OrderConfirmationDialog extends JDialog {
	private final JPanel infoPanel = new JPanel(new GridLayout(0, 1));
	private boolean deferedTradeLog;

	public OrderConfirmationDialog(OrderGroupMessage orderGroup, ValidateOrder.OrderValidationBean validation, Window owner,
			boolean modal, boolean alwaysOnTop) {
		this(orderGroup, owner);
		for (String message : validation.getMessages()) {
			infoPanel.add(new JLabel(message));
		}
	}

	public OrderConfirmationDialog(final OrderGroupMessage orderGroup, Window owner) {
		super(owner, "Order confirmation");
		final JButton submitButton = new JButton("Submit");
		ActionListener listener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (e.getSource() == submitButton) {
					GreedContext.publishEvent(new OrderEntryAction(OrderConfirmationDialog.this, orderGroup, deferedTradeLog));
				}
				dispose();
			}
		};
		JPanel buttons = new JPanel();
		for (JButton button : new JButton[] {submitButton, new JButton("Cancel")}) {
			button.addActionListener(listener);
			buttons.add(button);
		}
		add(infoPanel);
		add(buttons, BorderLayout.SOUTH);
	}

	public void addPreviewInfo(OrderSide side, OrderGroupMessage orderGroup) {
		infoPanel.add(new JLabel(side + " " + orderGroup.getInstrument()));
		for (OrderMessageExt order : orderGroup.getOrders()) {
			infoPanel.add(new JLabel(order.toString()));
		}
		pack();
	}

	public void setDeferedTradeLog(boolean deferedTradeLog) { this.deferedTradeLog = deferedTradeLog; }
}
