package app.dashboard2;

/** Told which form row the user moved to (focused, picked or changed). */
public interface SelectionListener {
    void onSelected(int position);
}
