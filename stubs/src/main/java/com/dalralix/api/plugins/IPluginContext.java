// Platform stand-in.
package com.dalralix.api.plugins;

import com.dalralix.api.*;
import com.dalralix.api.plugins.widget.*;

import java.beans.*;

public interface IPluginContext {
	IPluginWidget addWidget(String title, WidgetProperties properties);
	void removeWidget(IPluginWidget widget);
	IConsole getConsole();
	void stop();
	void addConfigurationChangeListener(String field, PropertyChangeListener listener);
	void removeConfigurationChangeListener(String field, PropertyChangeListener listener);
}
