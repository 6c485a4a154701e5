package app.forms.db;

import C0.c_2;

import O4.j_2;

import u0.e_2;

/**
 * INSERT.
 */
public final class FormDraftInsertAdapter extends e_2 {
  public final FormDaos daos;

  public FormDraftInsertAdapter(FormDaos daos) {
    super();
    this.daos = daos;
  }

  /**
   * Binds the draft's columns to the statement.
   */
  @Override
  public final void a(c_2 stmt, Object entity) {
    FormDraft it = (FormDraft) entity;
    String s = it.formId;
    if (s == null) {
      stmt.c(1);
    } else {
      stmt.L(1, s);
    }

    s = it.userEmail;
    if (s == null) {
      stmt.c(2);
    } else {
      stmt.L(2, s);
    }
    // Throws NullPointerException if the converter field is null.
    this.daos.converter.getClass();
    // The draft is stored as Gson's compact JSON text; a null draft throws NullPointerException.
    s = it.draft.toString();
    j_2.d(s, "toString(...)");
    stmt.L(3, s);

    s = it.publishedOn;
    if (s == null) {
      stmt.c(4);
    } else {
      stmt.L(4, s);
    }
    stmt.d(5, it.rowId);
  }

  /**
   * Create SQL Statement.
   */
  @Override
  public final String b() {
    // nullif turns a rowId of 0 into NULL instead of writing 0; OR ABORT aborts the statement on a
    // constraint violation.
    return "INSERT OR ABORT INTO `FormDraft` (`formId`,`userEmail`,`draft`,`publishedOn`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
  }
}
