/*
 * Rebuilds a component's Swing UI whenever a "lookAndFeel" property change arrives. The listener
 * holds the component either strongly or through a weak reference. With a weak reference, events
 * after the component is collected are ignored. UIUpdate queues the work on the event dispatch
 * thread and passes any exception to SystemMonitor.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class UISwitchListener implements PropertyChangeListener {
    private JComponent componentToSwitch = null;
    /**
     * Set only by the second constructor, so the listener does not keep the component reachable.
     */
    private WeakReference weakReference = null;

    UISwitchListener(JComponent c) { componentToSwitch = c; }

    UISwitchListener(WeakReference r) { weakReference = r; }

    public void propertyChange(PropertyChangeEvent e) {
        final String nm = e.getPropertyName();

        // Other property names are ignored.
        if(nm.equals(PROPERTY_LOOKANDFEEL)) {
            JComponent c = componentToSwitch;
            if(weakReference != null) {
                c = (JComponent) weakReference.get();
                if(c == null) {
                    // Referenced component has been collected.
                    return;
                }
            }
            // The constructor itself schedules the update, so the object is not kept.
            new UIUpdate(c);
        }
    }

    static class UIUpdate {
        private final JComponent component;

        UIUpdate(JComponent c) {
            component = c;
            // Deferred to the event dispatch thread, where Swing components must be changed.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    try {
                        SwingUtilities.updateComponentTreeUI(component);
                        // Invalidate before validate so layout is redone with the new UI
                        // delegates' sizes.
                        component.invalidate();
                        component.validate();
                        component.repaint();
                    } catch (Exception e) {
                        SystemMonitor.throwable(e);
                    }
                }
            });
        }
    }

    static final String PROPERTY_LOOKANDFEEL = "lookAndFeel";
}
