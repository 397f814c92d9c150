/*
 * Extends the shared market mediator with two settable references, the instant-order plugin and
 * its plugin context, which callers store through the setters and read back later.
 */
package com.dalralix.dds2.greed.gui.plugins.instant.mediator;

import com.dalralix.api.plugins.IPluginContext;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds2.greed.gui.plugins.instant.InstantOrderPlugin;

public class InstantOrderPluginMediator extends AbstractMarketMediator {

	private InstantOrderPlugin plugin;

	private IPluginContext context;

	/**
	 * Returns null until setPlugin has been called, since nothing checks or defaults the field.
	 */
	public InstantOrderPlugin getPlugin() {
		return plugin;
	}

	public void setPlugin(InstantOrderPlugin plugin) {
		this.plugin = plugin;
	}

	public IPluginContext getContext() {
		return context;
	}

	public void setContext(IPluginContext context) {
		this.context = context;
	}


}
