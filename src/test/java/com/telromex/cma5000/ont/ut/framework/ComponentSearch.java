package com.telromex.cma5000.ont.ut.framework;

import java.awt.Component;
import java.awt.Container;

/**
 * The screens the tests look into: the first component of a class in a container's tree.
 */
class ComponentSearch {

    static <T extends Component> T find(Container container, Class<T> type) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c))
                return type.cast(c);
            if (c instanceof Container) {
                T found = find((Container)c, type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
