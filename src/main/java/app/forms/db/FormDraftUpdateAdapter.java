/*
 * Binds the six parameters of the UPDATE statement that FormDraftBatchWriter prepares, one
 * FormDraft at a time.
 */
package app.forms.db;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;


/**
 * UPDATE.
 */
public final class FormDraftUpdateAdapter {
  public final FormDaos daos;

  public FormDraftUpdateAdapter(FormDaos daos) {
    this.daos = daos;
  }

  public final void bindForUpdate(SQLiteStatement stmt, Object entity) {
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
    // Parameter 6 is the WHERE id value; it repeats parameter 5, so the matched row keeps its id.
    stmt.bindLong(6, it.rowId);
  }

}
