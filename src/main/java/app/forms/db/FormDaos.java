/*
 * Gives blocking read and write access to form drafts in a Room database. queryDraft runs a SELECT
 * on a read-only connection and rebuilds one FormDraft. insertDraft and updateDraft wrap the draft
 * in a one-element array and pass a FormDraftBatchWriter to DBUtil.performBlocking on a writable
 * connection inside a transaction. Both adapters are built from this instance so they can reach
 * its converter.
 */
package app.forms.db;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Implementation of the database's Data Access Objects.
 */
public final class FormDaos {

  public final RoomDatabase database;
  public final JsonConverter converter = new JsonConverter();
  public final FormDraftInsertAdapter formDraftInsert;
  public final FormDraftUpdateAdapter formDraftUpdate;

  /**
   * Constructor.
   */
  public FormDaos(RoomDatabase database) {
    this.database = database;
    formDraftInsert = new FormDraftInsertAdapter(this);
    formDraftUpdate = new FormDraftUpdateAdapter(this);
  }

  /** The draft of a form for a user, or null; runs the SELECT on a reader connection. */
  public final FormDraft queryDraft(String formId, String userEmail) {
    // Returns null when no row matches; if several rows match, only the first is read.
    return DBUtil.performBlocking(database, true, false, connection -> {
      SQLiteStatement statement = connection.prepare("SELECT * FROM formdraft WHERE formId = ? AND userEmail = ?");
      try {
        statement.bindText(1, formId);
        statement.bindText(2, userEmail);
        if (!statement.step()) {
          return null;
        }
        // The draft column holds the JSON text that the adapters wrote with JsonObject.toString,
        // so it is parsed back with Gson here.
        JsonObject draft = new Gson().fromJson(statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "draft")), JsonObject.class);
        FormDraft formDraft = new FormDraft(statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "formId")),
            statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userEmail")), draft,
            statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "publishedOn")));
        // rowId is not a constructor argument, so it is set afterwards; a later update matches its
        // row on this value.
        formDraft.rowId = statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id"));
        return formDraft;
      } finally {
        statement.close();
      }
    });
  }

  public final void insertDraft(FormDraft draft) {
    // Kind 0 selects the insert path, where a rowId of 0 is sent as NULL for id.
    DBUtil.performBlocking(database, false, true, new FormDraftBatchWriter(this, new FormDraft[]{draft}, 0));
  }

  public final void updateDraft(FormDraft draft) {
    // Kind 1 selects the UPDATE path, which finds the row by draft.rowId.
    DBUtil.performBlocking(database, false, true, new FormDraftBatchWriter(this, new FormDraft[]{draft}, 1));
  }
}
