package app.dashboard;

import ca.pridedor.android.library.models.Tag;
import ca.pridedor.android.library.models.Tag2;

import base.ArgumentsException;
import base.UnitValue;
import builders.IntArrayList;
import collection.CollectionUtils;
import common.RetryOnClick;
import common.Wrapper;
import coroutines.CoroutineElement;
import database.DatabaseHandle;
import db.Statement;
import driver.SQLiteStatement;
import functions.Callback1;

/**
 * One callback class for several unrelated operations chosen by selector. The input must match the
 * type each case casts to, or a ClassCastException follows.
 */
public final class DispatchFunction implements Callback1 {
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
                CoroutineElement element = (CoroutineElement) input;
                // Returns null rather than throwing when the element is some other kind.
                return element instanceof Wrapper ? (Wrapper) element : null;
            }

            case 4: {
                CoroutineElement element = (CoroutineElement) input;
                return element instanceof RetryOnClick ? (RetryOnClick) element : null;
            }

            case 5: {
                // Not implemented for any configuration
                throw new ArgumentsException(null, 1, null);
            }

            case 6: {
                SQLiteStatement statement = (SQLiteStatement) input;
                return statement.step();
            }

            // Collects column 0 of every remaining row, narrowing each long to int, until step
            // reports no more rows.
            case 7: {
                SQLiteStatement statement = (SQLiteStatement) input;
                IntArrayList result = new IntArrayList();
                while (statement.step()) {
                    result.add((int) statement.getLong(0));
                }
                return CollectionUtils.build(result);
            }

            case 8: {
                // Ignores the input and always yields null.
                return null;
            }

            default: {
                // Any selector other than 0 to 8 runs the statement and returns the unit value.
                Statement statement = (Statement) input;
                statement.execute();
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * The handle is not used; instances built here always take selector 5, so invoke always
     * throws.
     */
    public DispatchFunction(DatabaseHandle handle) {
        this.selector = 5;
    }
}
