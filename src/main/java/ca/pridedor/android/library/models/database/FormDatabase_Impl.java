/*
 * Concrete Room database behind FormDatabase, covering two tables, FormDraft and FormSubmitted.
 * Room calls the create methods while opening the database: the open delegate handles the schema,
 * and the invalidation tracker watches both tables for changes. No auto-migrations and no type
 * converters are declared. Each DAO is built lazily on first request and then cached, so every
 * caller shares one DAO instance per database object.
 */
package ca.pridedor.android.library.models.database;

import app.forms.db.FormDaos;
import app.forms.db.FormSubmittedDaos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import app.db.schema.FormDatabaseOpenDelegate;

public final class FormDatabase_Impl extends FormDatabase {
    public static final int $stable;
    /**
     * Stays null until the first formDraftDao call. It is volatile so that a DAO published inside
     * the synchronized block is seen fully built by threads that read it on the lock-free path.
     */
    public volatile FormDaos _formDraftDao;
    public volatile FormSubmittedDaos _formSubmittedDao;

    static {
        $stable = 0;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views; only the
        // two named tables are tracked.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "FormDraft", "FormSubmitted");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new FormDatabaseOpenDelegate(this);
    }

    @Override
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap map = new HashMap<>();
        // An empty list for each DAO means neither one needs a type converter supplied from
        // outside.
        map.put(FormDaos.class, Collections.emptyList());
        map.put(FormSubmittedDaos.class, Collections.emptyList());
        return map;
    }

    @Override
    public final void clearAllTables() {
        // Lists both tables, so a clear removes draft and submitted rows alike.
        performClear(false, "FormDraft", "FormSubmitted");
    }

    /** For FormDatabaseOpenDelegate.onOpen: Room's own invalidation tracker setup. */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final FormDaos formDraftDao() {
        // Fast path: once the DAO exists, it is returned without taking the lock.
        if (this._formDraftDao != null) {
            return this._formDraftDao;
        }
        FormDaos formDraftDao;
        // Double-checked locking: the field is checked again under the lock, so two threads racing
        // past the first check still create only one FormDaos.
        synchronized (this) {
            if (this._formDraftDao == null) {
                this._formDraftDao = new FormDaos(this);
            }
            formDraftDao = this._formDraftDao;
        }
        return formDraftDao;
    }

    @Override
    public final FormSubmittedDaos formSubmittedDao() {
        // Same lazy, double-checked creation as formDraftDao, applied to the submitted-form DAO.
        if (this._formSubmittedDao != null) {
            return this._formSubmittedDao;
        }
        FormSubmittedDaos formSubmittedDao;
        synchronized (this) {
            if (this._formSubmittedDao == null) {
                this._formSubmittedDao = new FormSubmittedDaos(this);
            }
            formSubmittedDao = this._formSubmittedDao;
        }
        return formSubmittedDao;
    }
}
