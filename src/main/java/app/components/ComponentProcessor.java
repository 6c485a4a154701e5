package app.components;

import b3.b_2;
import b3.e_2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import startup.NamedComponentFactory;

/**
 * Returns a new list in the registrar's order, with each named component wrapped so its factory is
 * a NamedComponentFactory bound to that name.
 */
public class ComponentProcessor implements e_2 {
    @Override
    public final List b(ComponentRegistrar registrar) {
        ArrayList components = new ArrayList();
        for (b_2 component : registrar.getComponents()) {
            String name = component.a;
            // Named components get their factory wrapped; unnamed ones pass through unchanged.
            if (name != null) {
                // The copy keeps every other constructor argument of the original; only the
                // factory argument is replaced.
                b_2 wrapped = new b_2(name, component.b, component.c, component.d, component.e, new NamedComponentFactory(name, 7, component), component.g);
                component = wrapped;
            }
            components.add(component);
        }
        return components;
    }
}
