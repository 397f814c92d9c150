// Stand-in for the trading platform.
package com.dalralix.api.plugins.widget;

import java.util.*;

public interface PluginWidgetListener extends EventListener {
	void onWidgetClose();
}
