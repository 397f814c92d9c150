// Platform stand-in.
package com.dalralix.api.plugins.widget;

import java.util.*;

public interface PluginWidgetListener extends EventListener {
	void onWidgetClose();
}
