/*
 * Holds a FormAdapter and a row position together and has no behaviour of its own.
 */
package app.dashboard;

public final class FormItemRef {
    public final FormAdapter form;
    public final int position;

    public FormItemRef(FormAdapter form, int i) {
        this.form = form;
        this.position = i;
    }
}
