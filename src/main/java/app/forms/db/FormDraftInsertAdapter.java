/*
 * Room insert adapter for FormDraft rows: createQuery supplies the INSERT text, and bind fills its
 * five parameters from one draft. EntityInsertAdapter can then run the statement once per entity.
 */
package app.forms.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;


/**
 * INSERT.
 */
public final class FormDraftInsertAdapter extends EntityInsertAdapter {
  public final FormDaos daos;

  public FormDraftInsertAdapter(FormDaos daos) {
    super();
    this.daos = daos;
  }

  /**
   * Binds the draft's columns to the statement.
   */
  @Override
  protected final void bind(SQLiteStatement stmt, Object entity) {
    FormDraft it = (FormDraft) entity;
    String s = it.formId;
    if (s == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindText(1, s);
    }

    s = it.userEmail;
    if (s == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindText(2, s);
    }
    this.daos.converter.getClass();
    // The JsonObject is stored as its JSON text; queryDraft reads this column back with Gson.
    s = it.draft.toString();
    Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
    stmt.bindText(3, s);

    s = it.publishedOn;
    if (s == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindText(4, s);
    }
    stmt.bindLong(5, it.rowId);
  }

  /**
   * Create SQL Statement.
   */
  @Override
  protected final String createQuery() {
    // nullif(?, 0) sends a rowId of 0 as NULL for id, and any other rowId is inserted as given; OR
    // ABORT makes a constraint conflict throw.
    return "INSERT OR ABORT INTO `FormDraft` (`formId`,`userEmail`,`draft`,`publishedOn`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
  }
}
