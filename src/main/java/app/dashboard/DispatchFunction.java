/*
 * Packs several unrelated one-argument functions into one class: selector picks the behaviour
 * inside invoke, and the argument is cast to whatever that case expects. Cases 0 to 2 read a tag's
 * text, and 3 and 4 narrow a coroutine context element to a dispatcher type. Cases 6, 7 and the
 * default drive SQLite statements, 8 returns null, and 5 always throws.
 */
package app.dashboard;

import ca.pridedor.android.library.models.Tag;
import ca.pridedor.android.library.models.Tag2;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class DispatchFunction implements Function1<Object, Object> {
    public final int selector;

    public DispatchFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.selector) {
            case 0: {
                Tag2 tag = (Tag2) input;
                return tag.getTag();
            }

            case 1: {
                Tag2 tag = (Tag2) input;
                return tag.getTag();
            }

            case 2: {
                Tag tag = (Tag) input;
                return tag.getTag();
            }

            case 3: {
                CoroutineContext.Element element = (CoroutineContext.Element) input;
                // Yields null rather than throwing for any element that is not a dispatcher.
                return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
            }

            case 4: {
                CoroutineContext.Element element = (CoroutineContext.Element) input;
                return element instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) element : null;
            }

            case 5: {
                // Not implemented for any configuration
                throw new NotImplementedError();
            }

            case 6: {
                SQLiteStatement statement = (SQLiteStatement) input;
                // Advances one step and returns whether a row is available, boxed as a Boolean.
                return statement.step();
            }

            case 7: {
                SQLiteStatement statement = (SQLiteStatement) input;
                ArrayList<Integer> result = new ArrayList<>();
                // Reads column 0 of every row and narrows each long to int, so 4294967297 becomes
                // 1; the mutable list is then copied into a read-only list.
                while (statement.step()) {
                    result.add((int) statement.getLong(0));
                }
                return CollectionsKt.toList(result);
            }

            case 8: {
                return null;
            }

            // Any selector outside 0 to 8 executes the statement for its side effect and returns
            // Unit.
            default: {
                SupportSQLiteStatement statement = (SupportSQLiteStatement) input;
                statement.execute();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Ignores the database handle and fixes selector 5, so invoke on an instance built this way
     * always throws NotImplementedError.
     */
    public DispatchFunction(RoomDatabase handle) {
        this.selector = 5;
    }
}
