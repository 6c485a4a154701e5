package app.forms.db;

import u0.D_2;

/**
 * Implementation of the database's Data Access Objects.
 */
public final class FormSubmittedDaos {

  public final D_2 database;
  /**
   * Unlike FormDraftInsertAdapter, this adapter keeps no reference back to its DAO holder.
   */
  public final FormSubmittedInsertAdapter formSubmittedInsert;

  /**
   * Constructor.
   */
  public FormSubmittedDaos(D_2 database) {
    this.database = database;
    formSubmittedInsert = new FormSubmittedInsertAdapter();
    new EmptyDeletionAdapter();
  }
}
