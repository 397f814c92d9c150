// Stand-in for the trading platform.
package com.dalralix.dds2.greed.gui.component.quoter;

// CHANGE turns a tick button green when its price rose and red when it fell; STATIC keeps it plain.
public enum TickButtonColorMode {
    STATIC, CHANGE
}
