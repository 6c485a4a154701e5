/*
 * Declares an empty final class with no fields or methods.
 */
package app.forms.db;


public final class EmptyDeletionAdapter {

}
