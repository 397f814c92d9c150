// Platform stand-in.
package com.dalralix.ui.components.panel;

import javax.swing.*;

public class TransparentPanel extends JPanel {
	public TransparentPanel() { setOpaque(false); }
}
