/*
 * Rewrites the component list of a Firebase registrar so that each component with a non-null name
 * gets its factory replaced by a NamedComponentFactory built from that name, the constant 7 and
 * the original component. Components whose name is null are added unchanged. The result is a new
 * list in the registrar's original order.
 */
package app.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import startup.NamedComponentFactory;

public class ComponentProcessor implements ComponentRegistrarProcessor {
    @Override
    public final List processRegistrar(ComponentRegistrar registrar) {
        ArrayList components = new ArrayList();
        for (Component component : registrar.getComponents()) {
            String name = component.getName();
            // Named components get their factory wrapped; unnamed ones pass through unchanged.
            if (name != null) {
                // withFactory returns a new Component and leaves the original untouched, so the
                // original can still be passed to the wrapping factory.
                Component wrapped = component.withFactory(new NamedComponentFactory(name, 7, component));
                component = wrapped;
            }
            components.add(component);
        }
        return components;
    }
}
