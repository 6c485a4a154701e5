package app.forms.db;

import C0.c_2;

import O4.j_2;

import u0.d_2;

/**
 * UPDATE.
 */
public final class FormDraftUpdateAdapter extends d_2 {
  public final FormDaos daos;

  public FormDraftUpdateAdapter(FormDaos daos) {
    super();
    this.daos = daos;
  }

  /**
   * Bind order must match the UPDATE in FormDraftBatchWriter: four columns, the new id, then the
   * WHERE id.
   */
  public final void bindForUpdate(c_2 stmt, Object entity) {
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
    this.daos.converter.getClass();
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
    // The same rowId fills SET id and WHERE id, so the id never changes.
    stmt.d(6, it.rowId);
  }

}
