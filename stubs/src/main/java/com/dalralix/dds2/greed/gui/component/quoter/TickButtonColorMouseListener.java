// Stand-in for the trading platform.
package com.dalralix.dds2.greed.gui.component.quoter;

import java.awt.Color;
import java.awt.event.*;

// Highlights a tick button while the mouse is over it.
public class TickButtonColorMouseListener extends MouseAdapter {
    @Override
    public void mouseEntered(MouseEvent e) {
        e.getComponent().setForeground(Color.BLUE);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        e.getComponent().setForeground(null);
    }
}
