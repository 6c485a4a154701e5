package app.forms.db;

import u0.D_2;

/**
 * Implementation of the database's Data Access Objects.
 */
public final class FormDaos {

  public final D_2 database;
  public final JsonConverter converter = new JsonConverter();
  public final FormDraftInsertAdapter formDraftInsert;
  public final FormDraftUpdateAdapter formDraftUpdate;

  /**
   * Constructor.
   */
  public FormDaos(D_2 database) {
    this.database = database;
    // The field initializer runs before this body, so converter is set before the adapters get
    // this reference.
    formDraftInsert = new FormDraftInsertAdapter(this);
    formDraftUpdate = new FormDraftUpdateAdapter(this);
  }
}
