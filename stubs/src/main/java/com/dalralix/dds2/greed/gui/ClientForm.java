// Stand-in for the trading platform.
package com.dalralix.dds2.greed.gui;

import java.awt.*;

import javax.swing.*;

public class ClientForm extends JFrame {
	private final StatusBar statusBar = new StatusBar();

	public ClientForm() {
		super("Trading platform");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		add(statusBar, BorderLayout.SOUTH);
	}

	public StatusBar getStatusBar() { return statusBar; }

	public static class StatusBar extends JPanel {
		private final AccountStatement accountStatement = new AccountStatement();

		StatusBar() { add(accountStatement.getOneClickCheckbox()); }
		public AccountStatement getAccountStatement() { return accountStatement; }
	}

	public static class AccountStatement {
		private final JCheckBox oneClickCheckbox = new JCheckBox("One click");

		public JCheckBox getOneClickCheckbox() { return oneClickCheckbox; }
	}
}
