// Platform stand-in.
package com.dalralix.dds2.greed.gui;

import java.awt.*;

import javax.swing.*;

public class ClientForm extends JFrame {
	private final StatusBar statusBar = new StatusBar();

	public ClientForm() {
		super("Trading platform");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setSize(640, 400);
		add(statusBar, BorderLayout.SOUTH);
	}

	public StatusBar getStatusBar() { return statusBar; }

	public static class StatusBar extends JPanel {
		private final AccountStatement accountStatement = new AccountStatement();

		StatusBar() { add(accountStatement); }
		public AccountStatement getAccountStatement() { return accountStatement; }
	}

	public static class AccountStatement extends JPanel {
		private final JCheckBox oneClickCheckbox = new JCheckBox("One click");

		AccountStatement() { add(oneClickCheckbox); }
		public JCheckBox getOneClickCheckbox() { return oneClickCheckbox; }
	}
}
