package app.forms.db;

import u0.d_2;

/**
 * Declares no members of its own; all behavior comes from the superclass.
 */
public final class EmptyDeletionAdapter extends d_2 {

}
