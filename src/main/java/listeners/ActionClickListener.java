package listeners;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A toolbar button's click: runs the action the screen set for that button (0 start, 1 end).
 */
public final class ActionClickListener implements Function1<View, Unit> {
    public final int button;
    public final Function0<?> onPressed;

    public ActionClickListener(int button, Function0<?> onPressed) {
        this.button = button;
        this.onPressed = onPressed;
    }

    @Override
    public Unit invoke(View view) {
        onPressed.invoke();
        return Unit.INSTANCE;
    }
}
