package app.db.schema;

import A4.StringList;

import C0.c_2;

import O4.j_2;

import U2.ApiClientHolder;

import U4.StringHelper;

import W4.ViewUtils;

import android.content.Intent;

import ca.pridedor.android.library.models.database.FormDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.concurrent.locks.ReentrantLock;

import u0.DatabaseHandle;
import u0.InvalidationLock;
import u0.InvalidationObserver;
import u0.InvalidationSession;
import u0.InvalidationState;
import u0.JsonFetchFailureCoroutine;

import z4.ListCopier;

public final class FormDatabaseOpenDelegate extends JsonFetchFailureCoroutine {
    public final FormDatabase_Impl database;

    public FormDatabaseOpenDelegate(FormDatabase_Impl database) {
        // The first hash must stay equal to the identity_hash written in createAllTables, so a
        // schema change has to update both.
        super(1, "dd5034b8195efbb0cca1ac8cb1715694", "ab900d5ad9508a52c6f929cc3865981e");
        this.database = database;
    }

    @Override
    public final void createAllTables(C0.a_2 connection) {
        // Columns here must agree with onValidateSchema in name, type and nullability, or
        // validation fails on open.
        ApiClientHolder.execSQL(connection, "CREATE TABLE IF NOT EXISTS `FormDraft` (`formId` TEXT NOT NULL, `userEmail` TEXT NOT NULL, `draft` TEXT NOT NULL, `publishedOn` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        ApiClientHolder.execSQL(connection, "CREATE TABLE IF NOT EXISTS `FormSubmitted` (`feedId` TEXT NOT NULL, `userEmail` TEXT NOT NULL, `headline` TEXT NOT NULL, `publishedDate` TEXT NOT NULL, `sentDate` INTEGER NOT NULL, `filled` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        ApiClientHolder.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the single master row, and INSERT OR REPLACE lets a rerun overwrite it instead
        // of failing.
        ApiClientHolder.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dd5034b8195efbb0cca1ac8cb1715694')");
    }

    @Override
    public final void dropAllTables(C0.a_2 connection) {
        // room_master_table is left in place, so only the two entity tables are removed.
        ApiClientHolder.execSQL(connection, "DROP TABLE IF EXISTS `FormDraft`");
        ApiClientHolder.execSQL(connection, "DROP TABLE IF EXISTS `FormSubmitted`");
    }

    @Override
    public final void onCreate(C0.a_2 connection) {
    }

    @Override
    public final void onOpen(C0.a_2 connection) {
        DatabaseHandle database = this.database;
        j_2.e(connection, "connection");
        InvalidationState tracker = database.getInvalidationState();
        InvalidationObserver observer = tracker.observer;
        // On a query-only connection the setup writes below are skipped, because they would fail
        // there.
        c_2 statement = connection.e0("PRAGMA query_only");
        boolean queryOnly;
        // The statement is closed on both the error and the normal path, and an error is rethrown
        // only after the close.
        try {
            statement.V();
            queryOnly = statement.N();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                ViewUtils.closeFinally(statement, e);
            }
        }
        ViewUtils.closeFinally(statement, null);
        if (!queryOnly) {
            ApiClientHolder.execSQL(connection, "PRAGMA temp_store = MEMORY");
            ApiClientHolder.execSQL(connection, "PRAGMA recursive_triggers = 1");
            // Dropping first resets any log left from an earlier open, so no stale invalidated
            // flags survive.
            ApiClientHolder.execSQL(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            if (observer.useTempTable) {
                ApiClientHolder.execSQL(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                // Without a temp table, "TEMP" is stripped and the log is created in the main
                // database instead.
                ApiClientHolder.execSQL(connection, StringHelper.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
            }
            InvalidationLock invalidationLock = observer.invalidationLock;
            ReentrantLock lock = invalidationLock.lock;
            // The initialized flag is set under the tracker's lock, and only on a writable
            // connection.
            lock.lock();
            try {
                invalidationLock.initialized = true;
            } finally {
                lock.unlock();
            }
        }
        // Start the multi-instance session, if one is configured
        synchronized (tracker.clientLock) {
            InvalidationSession session = tracker.session;
            if (session != null) {
                Intent intent = tracker.serviceIntent;
                if (intent == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                session.start(intent);
            }
        }
    }

    @Override
    public final void onPreMigrate(C0.a_2 connection) {
    }

    @Override
    public final void onPostMigrate(C0.a_2 connection) {
        j_2.e(connection, "connection");
        StringList triggerNames = new StringList(0, 1, null);
        // All trigger names are gathered and the statement closed before any DROP runs.
        c_2 statement = connection.e0("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.V()) {
                triggerNames.add(statement.k(0));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                ViewUtils.closeFinally(statement, e);
            }
        }
        ViewUtils.closeFinally(statement, null);
        ListIterator iterator = ListCopier.build(triggerNames).listIterator(0);
        while (iterator.hasNext()) {
            String triggerName = (String) iterator.next();
            // Only triggers with this prefix are dropped, and all others are kept.
            if (StringHelper.startsWith(triggerName, "room_fts_content_sync_", false)) {
                ApiClientHolder.execSQL(connection, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    @Override
    public final JsonFetchFailureCoroutine.ValidationResult onValidateSchema(C0.a_2 connection) {
        // For each column the arguments are name, type, not-null, primary-key position, default
        // and origin; id is the only key column.
        HashMap<String, A0.j_2.a_2> draftColumns = new HashMap<>(5);
        draftColumns.put("formId", new A0.j_2.a_2("formId", "TEXT", true, 0, null, 1));
        draftColumns.put("userEmail", new A0.j_2.a_2("userEmail", "TEXT", true, 0, null, 1));
        draftColumns.put("draft", new A0.j_2.a_2("draft", "TEXT", true, 0, null, 1));
        draftColumns.put("publishedOn", new A0.j_2.a_2("publishedOn", "TEXT", true, 0, null, 1));
        draftColumns.put("id", new A0.j_2.a_2("id", "INTEGER", true, 1, null, 1));
        HashSet<A0.j_2.c_2> draftForeignKeys = new HashSet<>(0);
        HashSet<A0.j_2.d_2> draftIndices = new HashSet<>(0);
        A0.j_2 draftInfo = new A0.j_2("FormDraft", draftColumns, draftForeignKeys, draftIndices);
        A0.j_2 foundDraft = A0.j_2.a(connection, "FormDraft");
        // The check stops at the first mismatching table, so FormSubmitted is not checked when
        // FormDraft fails.
        if (!draftInfo.equals(foundDraft)) {
            return new JsonFetchFailureCoroutine.ValidationResult(false, "FormDraft(ca.pridedor.android.library.models.database.FormDraft).\n Expected:\n" + draftInfo + "\n Found:\n" + foundDraft);
        }
        HashMap<String, A0.j_2.a_2> submittedColumns = new HashMap<>(7);
        submittedColumns.put("feedId", new A0.j_2.a_2("feedId", "TEXT", true, 0, null, 1));
        submittedColumns.put("userEmail", new A0.j_2.a_2("userEmail", "TEXT", true, 0, null, 1));
        submittedColumns.put("headline", new A0.j_2.a_2("headline", "TEXT", true, 0, null, 1));
        submittedColumns.put("publishedDate", new A0.j_2.a_2("publishedDate", "TEXT", true, 0, null, 1));
        submittedColumns.put("sentDate", new A0.j_2.a_2("sentDate", "INTEGER", true, 0, null, 1));
        // filled is the only nullable column, matching the missing NOT NULL in createAllTables.
        submittedColumns.put("filled", new A0.j_2.a_2("filled", "TEXT", false, 0, null, 1));
        submittedColumns.put("id", new A0.j_2.a_2("id", "INTEGER", true, 1, null, 1));
        HashSet<A0.j_2.c_2> submittedForeignKeys = new HashSet<>(0);
        HashSet<A0.j_2.d_2> submittedIndices = new HashSet<>(0);
        A0.j_2 submittedInfo = new A0.j_2("FormSubmitted", submittedColumns, submittedForeignKeys, submittedIndices);
        A0.j_2 foundSubmitted = A0.j_2.a(connection, "FormSubmitted");
        if (!submittedInfo.equals(foundSubmitted)) {
            return new JsonFetchFailureCoroutine.ValidationResult(false, "FormSubmitted(ca.pridedor.android.library.models.database.FormSubmitted).\n Expected:\n" + submittedInfo + "\n Found:\n" + foundSubmitted);
        }
        return new JsonFetchFailureCoroutine.ValidationResult(true, null);
    }
}
