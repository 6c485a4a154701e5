/*
 * Describes to Room a database at schema version 1 with two form tables, FormDraft and
 * FormSubmitted, and checks that a live database matches it. createAllTables builds both tables
 * and records an identity hash in room_master_table, and dropAllTables removes the two tables.
 * onPostMigrate drops triggers by name prefix, and onValidateSchema compares each live table with
 * a hard-coded description. The column definitions in createAllTables and onValidateSchema must
 * change together, or a freshly created database fails validation.
 */
package app.db.schema;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import ca.pridedor.android.library.models.database.FormDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class FormDatabaseOpenDelegate extends RoomOpenDelegate {
    public final FormDatabase_Impl database;

    public FormDatabaseOpenDelegate(FormDatabase_Impl database) {
        // The first hash is the value createAllTables writes into room_master_table, so these two
        // literals must stay identical.
        super(1, "dd5034b8195efbb0cca1ac8cb1715694", "ab16bf539cb590029199851ff144fb32");
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // IF NOT EXISTS leaves an existing table untouched, even one with a different layout.
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `FormDraft` (`formId` TEXT NOT NULL, `userEmail` TEXT NOT NULL, `draft` TEXT NOT NULL, `publishedOn` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // filled is the only nullable column in either table; onValidateSchema mirrors this with
        // notNull false.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `FormSubmitted` (`feedId` TEXT NOT NULL, `userEmail` TEXT NOT NULL, `headline` TEXT NOT NULL, `publishedDate` TEXT NOT NULL, `sentDate` INTEGER NOT NULL, `filled` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE on the fixed id keeps a single row, so running this again overwrites the hash
        // instead of adding a second row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dd5034b8195efbb0cca1ac8cb1715694')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `FormDraft`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `FormSubmitted`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        this.database.initInvalidationTracker(connection);
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        ArrayList<String> triggerNames = new ArrayList<>();
        // All names are collected and the statement is closed before any DROP runs, so no schema
        // change happens while this sqlite_master query is still open.
        SQLiteStatement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggerNames.add(statement.getText(0));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                AutoCloseableKt.closeFinally(statement, e);
            }
        }
        AutoCloseableKt.closeFinally(statement, null);
        ListIterator iterator = triggerNames.listIterator(0);
        while (iterator.hasNext()) {
            String triggerName = (String) iterator.next();
            // Only this prefix is matched: a trigger named room_fts_content_sync_X_BEFORE_UPDATE
            // would be dropped, while one named audit_insert would be kept.
            if (triggerName.startsWith("room_fts_content_sync_")) {
                SQLite.execSQL(connection, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Each Column gives name, type, notNull, primary-key position (0 means outside the key),
        // default value and a last argument fixed at 1; capacity 5 matches the five columns.
        HashMap<String, TableInfo.Column> draftColumns = new HashMap<>(5);
        draftColumns.put("formId", new TableInfo.Column("formId", "TEXT", true, 0, null, 1));
        draftColumns.put("userEmail", new TableInfo.Column("userEmail", "TEXT", true, 0, null, 1));
        draftColumns.put("draft", new TableInfo.Column("draft", "TEXT", true, 0, null, 1));
        draftColumns.put("publishedOn", new TableInfo.Column("publishedOn", "TEXT", true, 0, null, 1));
        draftColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // The table is expected to have no foreign keys and no indices.
        HashSet<TableInfo.ForeignKey> draftForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> draftIndices = new HashSet<>(0);
        TableInfo draftInfo = new TableInfo("FormDraft", draftColumns, draftForeignKeys, draftIndices);
        TableInfo foundDraft = TableInfo.read(connection, "FormDraft");
        // Any difference, such as a type or notNull flag that disagrees, returns at once and
        // leaves FormSubmitted unchecked; the message shows both descriptions.
        if (!draftInfo.equals(foundDraft)) {
            return new RoomOpenDelegate.ValidationResult(false, "FormDraft(ca.pridedor.android.library.models.database.FormDraft).\n Expected:\n" + draftInfo + "\n Found:\n" + foundDraft);
        }
        HashMap<String, TableInfo.Column> submittedColumns = new HashMap<>(7);
        submittedColumns.put("feedId", new TableInfo.Column("feedId", "TEXT", true, 0, null, 1));
        submittedColumns.put("userEmail", new TableInfo.Column("userEmail", "TEXT", true, 0, null, 1));
        submittedColumns.put("headline", new TableInfo.Column("headline", "TEXT", true, 0, null, 1));
        submittedColumns.put("publishedDate", new TableInfo.Column("publishedDate", "TEXT", true, 0, null, 1));
        submittedColumns.put("sentDate", new TableInfo.Column("sentDate", "INTEGER", true, 0, null, 1));
        // Expected nullable, so adding NOT NULL to filled in the SQL would make this comparison
        // fail.
        submittedColumns.put("filled", new TableInfo.Column("filled", "TEXT", false, 0, null, 1));
        submittedColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        HashSet<TableInfo.ForeignKey> submittedForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> submittedIndices = new HashSet<>(0);
        TableInfo submittedInfo = new TableInfo("FormSubmitted", submittedColumns, submittedForeignKeys, submittedIndices);
        TableInfo foundSubmitted = TableInfo.read(connection, "FormSubmitted");
        if (!submittedInfo.equals(foundSubmitted)) {
            return new RoomOpenDelegate.ValidationResult(false, "FormSubmitted(ca.pridedor.android.library.models.database.FormSubmitted).\n Expected:\n" + submittedInfo + "\n Found:\n" + foundSubmitted);
        }
        // Reached only when both tables match; success carries a null message.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
