// Platform stand-in.
package com.dalralix.api.plugins;

import com.dalralix.api.*;

public abstract class Plugin {
	public abstract void onStart(IPluginContext context) throws JFException;
	public abstract void onStop() throws JFException;
}
