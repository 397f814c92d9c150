// Platform stand-in.
package com.dalralix.dds2.greed.gui.component.quoter;

import java.awt.event.*;

public class TickButtonColorMouseListener extends MouseAdapter {
}
