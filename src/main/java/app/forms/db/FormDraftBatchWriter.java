package app.forms.db;

import C0.a_2;
import C0.c_2;

import N4.l_2;

import O4.j_2;

import W4.D_2;

/**
 * Inserts (kind 0) or updates (other kinds) the drafts on the given connection.
 */
public final class FormDraftBatchWriter implements l_2 {

  public final int kind;
  public final FormDaos daos;
  public final FormDraft[] drafts;

  public FormDraftBatchWriter(FormDaos daos, FormDraft[] drafts, int kind) {
    this.kind = kind;
    this.daos = daos;
    this.drafts = drafts;
  }

  @Override
  public final Object invoke(Object connectionArg) {
    // Kind 0 inserts; every other kind runs the UPDATE below.
    switch (kind) {
      case 0:
        this.daos.formDraftInsert.c((a_2) connectionArg, this.drafts);
        return null;
      default:
        FormDraftUpdateAdapter updateAdapter = this.daos.formDraftUpdate;
        updateAdapter.getClass();
        a_2 connection = (a_2) connectionArg;
        j_2.e(connection, "connection");
        FormDraft[] stmt = this.drafts;
        String str = "UPDATE OR ABORT `FormDraft` SET `formId` = ?,`userEmail` = ?,`draft` = ?,`publishedOn` = ?,`id` = ? WHERE `id` = ?";
        // One statement is prepared and reused for every draft; reset clears it before the next
        // bind.
        c_2 statement = connection.e0(str);
        try {
          for (FormDraft it : stmt) {
            // Null entries in the array are skipped.
            if (it == null) {
              continue;
            }

            updateAdapter.bindForUpdate(statement, it);
            statement.V();
            statement.reset();

            // Reads the number of changed rows; the result is not used.
            c_2 changes = connection.e0("SELECT changes()");
            try {
              changes.V();
              changes.getLong(0);
            } catch (Throwable thr) {
              try {
                throw thr;
              } finally {
                D_2.x(changes, thr);
              }
            }
            D_2.x(changes, null);
          }
        } catch (Throwable thr) {
          // The exception is rethrown, so drafts after the failing one are not written.
          try {
            throw thr;
          } finally {
            D_2.x(statement, thr);
          }
        }
        D_2.x(statement, null);
        return null;
    }
  }

}
