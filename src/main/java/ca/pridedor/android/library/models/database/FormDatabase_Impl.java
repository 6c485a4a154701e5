package ca.pridedor.android.library.models.database;

import dao.FormDraftDao;
import dao.FormSubmittedDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import room.InvalidationSession;
import room.OpenDelegate;

import app.db.schema.FormDatabaseOpenDelegate;

/**
 * Concrete database. Each DAO is created lazily, once per database instance, and cached in a
 * volatile field.
 */
public final class FormDatabase_Impl extends FormDatabase {
    public static final int $stable;
    public volatile FormDraftDao _formDraftDao;
    public volatile FormSubmittedDao _formSubmittedDao;

    static {
        $stable = 0;
    }

    /**
     * Only the FormDraft and FormSubmitted tables are tracked for changes. There are no shadow
     * tables or views, so both maps stay empty.
     */
    @Override
    public final InvalidationSession createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationSession(this, shadowTablesMap, viewTables, "FormDraft", "FormSubmitted");
    }

    @Override
    public final OpenDelegate createOpenDelegate() {
        return new FormDatabaseOpenDelegate(this);
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Neither DAO needs type converters, so each maps to an empty list.
        HashMap map = new HashMap<>();
        map.put(FormDraftDao.class, Collections.emptyList());
        map.put(FormSubmittedDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final FormDraftDao formDraftDao() {
        // Lock-free fast path once the field is set; volatile makes a DAO built by another thread
        // visible here.
        if (this._formDraftDao != null) {
            return this._formDraftDao;
        }
        FormDraftDao formDraftDao;
        synchronized (this) {
            // Rechecked under the lock so two racing callers still end up sharing one instance.
            if (this._formDraftDao == null) {
                this._formDraftDao = new FormDraftDao(this);
            }
            formDraftDao = this._formDraftDao;
        }
        return formDraftDao;
    }

    @Override
    public final FormSubmittedDao formSubmittedDao() {
        if (this._formSubmittedDao != null) {
            return this._formSubmittedDao;
        }
        FormSubmittedDao formSubmittedDao;
        synchronized (this) {
            if (this._formSubmittedDao == null) {
                this._formSubmittedDao = new FormSubmittedDao(this);
            }
            formSubmittedDao = this._formSubmittedDao;
        }
        return formSubmittedDao;
    }
}
