/*
 * Shows an instant-order panel as a plugin widget. On start it builds the widget on the Swing
 * event thread: a mediator is bound to the plugin and context, the content is built from that
 * mediator, and a decorator then attaches behaviour to the same mediator. Configuration changes
 * arrive through propertyChange, and a position change tears the widget down and builds it again.
 * Stopping disposes the decorator, detaches the mediator, removes the widget and unregisters both
 * listeners, in that order. Closing the widget calls context.stop().
 */
package com.dalralix.dds2.greed.gui.plugins.instant;

import com.dalralix.api.Configurable;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.plugins.IPluginContext;
import com.dalralix.api.plugins.Plugin;
import com.dalralix.api.plugins.widget.IPluginWidget;
import com.dalralix.api.plugins.widget.PluginWidgetListener;
import com.dalralix.api.plugins.widget.WidgetProperties;
import com.dalralix.dds2.greed.gui.component.widget.instant.builder.InstantOrderWidgetBuilder;
import com.dalralix.dds2.greed.gui.plugins.instant.decorator.InstantOrderPluginDecorator;
import com.dalralix.dds2.greed.gui.plugins.instant.mediator.InstantOrderPluginMediator;
import com.dalralix.dds2.greed.util.GridBagLayoutHelper;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

@SuppressWarnings("unused")
public class InstantOrderPlugin extends Plugin implements PropertyChangeListener {

    private InstantOrderPluginDecorator decorator;
    private InstantOrderPluginMediator mediator;

    @Configurable(value = "Selected Instrument", hidden = true)
    public Instrument instrument = Instrument.EURUSD;

    private IPluginContext context;

    private IPluginWidget widget;

    private PluginWidgetListener widgetListener;

    /**
     * Localization key, turned into the tab title by LocalizationManager.getText when the widget
     * is placed.
     */
    private String widgetTitle = "tab.header.instant.order";

    @Configurable("Automatic column width for table")
    public boolean isAutoColumnWidth = true;

    @Configurable("Position")
    public WidgetProperties.Position position = WidgetProperties.Position.LEFT;

    @Override
    public void onStart(IPluginContext context) throws JFException {
        // Stored first because placeControlsOnTab reads the field inside its runnable.
        this.context = context;
        placeControlsOnTab();

        // Registered after placeControlsOnTab has created the mediator, which propertyChange
        // dereferences.
        context.addConfigurationChangeListener("isAutoColumnWidth", this);
        context.addConfigurationChangeListener("position", this);
    }

    private void placeControlsOnTab() {
        // Runs on the event thread and blocks until it finishes, so the widget, mediator and
        // decorator fields are set once this returns normally.
        invokeAndWait(new Runnable() {
            @Override
            public void run() {

                widget = context.addWidget(LocalizationManager.getText(widgetTitle),
                        WidgetProperties.newInstance().position(position));

                // Created before buildContentPanel and decorate, because both take this mediator.
                mediator = new InstantOrderPluginMediator();
                mediator.setPlugin(InstantOrderPlugin.this);
                mediator.setContext(context);
                mediator.setGroupId(0L);

                // we put component on the center of the panel
                JComponent mainPanel = widget.getContentPanel();
                mainPanel.setLayout(new BorderLayout());

                // build widget
                JComponent contentPanel = buildContentPanel();
                JComponent wrapperPanel = new TransparentPanel();
                wrapperPanel.setLayout(new GridBagLayout());
                GridBagConstraints gbc = new GridBagConstraints();
                // Glue on both sides of the content, which fills vertically and is anchored north,
                // keeps the panel in the middle column at the top.
                GridBagLayoutHelper.add(0, 0, 1, 0.1, 1, 1, 0, 0, 0, 0, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.CENTER, gbc, wrapperPanel, Box.createHorizontalGlue());
                GridBagLayoutHelper.add(1, 0, 0, 0.1, 1, 1, 0, 0, 0, 0, GridBagConstraints.VERTICAL,
                        GridBagConstraints.NORTH, gbc, wrapperPanel, contentPanel);
                GridBagLayoutHelper.add(2, 0, 1, 0.1, 1, 1, 0, 0, 0, 0, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.CENTER, gbc, wrapperPanel, Box.createHorizontalGlue());

                mainPanel.add(wrapperPanel, BorderLayout.CENTER);

                 // decorate widget with logic
                 decorator = new InstantOrderPluginDecorator();
                 // Decoration follows the build, so it works on the content already built from
                 // this mediator.
                 decorator.decorate(mediator);

                widgetListener = new PluginWidgetListener() {
                    @Override
                    public void onWidgetClose() {
                        context.getConsole().getOut().println("Widget closed!");

                        // widget is closed
                        context.stop();
                    }
                };
                widget.addPluginWidgetListener(widgetListener);
            }
        });
    }

    private void invokeAndWait(Runnable runnable) {
        // SwingUtilities.invokeAndWait throws when called from the event thread, so in that case
        // the runnable runs directly.
        if (SwingUtilities.isEventDispatchThread()) {
            runnable.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(runnable);
            } catch (Exception e) {
                // Interruption and exceptions thrown by the runnable are printed and swallowed, so
                // the caller carries on.
                e.printStackTrace();
            }
        }
    }

    private JComponent buildContentPanel() {
        InstantOrderWidgetBuilder builder = new InstantOrderWidgetBuilder();
        return builder.build(mediator);
    }

    @SuppressWarnings("unused")
    public void setInstrument(Instrument instrument) {
        // Null, or an instrument equal to the current one, leaves the field unchanged.
        if (instrument != null && instrument.equals(this.instrument) ||
                instrument == null) {
            return;
        }
        this.instrument = instrument;
    }

    @SuppressWarnings("unused")
    public Instrument getInstrument() {
        return instrument;
    }

    @Override
    public void onStop() throws JFException {
        if (decorator != null) {
            invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    // Disposed on the event thread, like the components it was attached to.
                    decorator.dispose();
                }
            });
        }

        decorator = null;

        if (mediator != null) {
            // Unbinds the plugin from the mediator before the reference is dropped.
            mediator.setPlugin(null);
        }

        mediator = null;

        // removeTab still needs widget and widgetListener, which stay set until here.
        removeTab();

        context.removeConfigurationChangeListener("isAutoColumnWidth", this);
        context.removeConfigurationChangeListener("position", this);
    }

    private void removeTab() {
        invokeAndWait(new Runnable() {
            @Override
            public void run() {
                widget.removePluginWidgetListener(widgetListener);
                context.removeWidget(widget);
            }
        });
    }

    public boolean isAutoColumnWidth() {
        return isAutoColumnWidth;
    }

    public void setAutoColumnWidth(boolean autoColumnWidth) {
        isAutoColumnWidth = autoColumnWidth;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("isAutoColumnWidth")) {
            // Automatic width means the width is not adjusted by the user, hence the negation; the
            // new value is cast to Boolean.
            mediator.getMarketDepthPanel().setWidthAdjustedByUser(!(Boolean)evt.getNewValue());
        } else if (evt.getPropertyName().equals("position")) {
            // Position applies only at creation, so the widget is removed and placed again, which
            // also creates a new mediator and decorator.
            removeTab();
            context.getConsole().getOut().println("Widget reload.");
            placeControlsOnTab();
        }
    }
}
