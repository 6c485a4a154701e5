/*
 * Wraps a Firebase component's own factory, so that its creation shows up as a named section in a
 * system trace.
 */
package startup;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Creates a named Firebase component inside a trace section that carries its name.
 */
public final class NamedComponentFactory implements ComponentFactory {
    public final String name;
    public final int kind;
    public final Component component;

    public NamedComponentFactory(String name, int kind, Component component) {
        this.name = name;
        this.kind = kind;
        this.component = component;
    }

    @Override
    public Object create(ComponentContainer container) {
        Trace.beginSection(name);
        // The finally block ends the section even when the factory throws, keeping begin and end
        // paired on this thread.
        try {
            return component.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }
}
