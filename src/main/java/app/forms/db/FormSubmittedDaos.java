/*
 * Holds the Room database handle and the insert adapter for submitted-form rows; it declares no
 * query methods.
 */
package app.forms.db;

import androidx.room.RoomDatabase;

/**
 * Implementation of the database's Data Access Objects.
 */
public final class FormSubmittedDaos {

  public final RoomDatabase database;
  public final FormSubmittedInsertAdapter formSubmittedInsert;

  /**
   * Constructor.
   */
  public FormSubmittedDaos(RoomDatabase database) {
    this.database = database;
    formSubmittedInsert = new FormSubmittedInsertAdapter();
    new EmptyDeletionAdapter();
  }
}
