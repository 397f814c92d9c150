// Platform stand-in.
package com.dalralix.api.plugins.widget;

import javax.swing.*;

public interface IPluginWidget {
	JPanel getContentPanel();
	void addPluginWidgetListener(PluginWidgetListener listener);
	void removePluginWidgetListener(PluginWidgetListener listener);
}
