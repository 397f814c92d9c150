// Platform stand-in.
package com.dalralix.ui.components.popup;

import com.dalralix.ui.l10n.*;

import javax.swing.*;

public class CommonCheckBoxMenuItem extends JCheckBoxMenuItem {
	public CommonCheckBoxMenuItem(String key) { super(LocalizationManager.getText(key)); }
}
