/*
 * Runs a write for an array of drafts on the SQLiteConnection it receives as its Function1
 * argument; FormDaos hands it to DBUtil.performBlocking. The insert path delegates to the Room
 * insert adapter. The update path prepares one statement, rebinds it for each draft and closes it
 * once at the end, and also closes it when an error is thrown.
 */
package app.forms.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jdk7.AutoCloseableKt;

/**
 * Inserts (kind 0) or updates (other kinds) the drafts on the given connection.
 */
public final class FormDraftBatchWriter implements Function1<Object, Object> {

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
    switch (kind) {
      case 0:
        this.daos.formDraftInsert.insert((SQLiteConnection) connectionArg, this.drafts);
        return null;
      default:
        FormDraftUpdateAdapter updateAdapter = this.daos.formDraftUpdate;
        updateAdapter.getClass();
        SQLiteConnection connection = (SQLiteConnection) connectionArg;
        Intrinsics.checkNotNullParameter(connection, "connection");
        FormDraft[] stmt = this.drafts;
        // rowId fills both the new id (parameter 5) and the WHERE match (parameter 6), so the id
        // stays the same; a rowId matching no row changes nothing and raises no error.
        String str = "UPDATE OR ABORT `FormDraft` SET `formId` = ?,`userEmail` = ?,`draft` = ?,`publishedOn` = ?,`id` = ? WHERE `id` = ?";
        SQLiteStatement statement = connection.prepare(str);
        try {
          for (FormDraft it : stmt) {
            // Null entries in the array are skipped and bind nothing.
            if (it == null) {
              continue;
            }

            updateAdapter.bindForUpdate(statement, it);
            statement.step();
            // reset clears the finished execution so the same prepared statement can be rebound
            // and stepped for the next draft.
            statement.reset();

            // Reads the number of changed rows; the result is not used.
            SQLiteStatement changes = connection.prepare("SELECT changes()");
            try {
              changes.step();
              changes.getLong(0);
            } catch (Throwable thr) {
              try {
                throw thr;
              } finally {
                AutoCloseableKt.closeFinally(changes, thr);
              }
            }
            AutoCloseableKt.closeFinally(changes, null);
          }
        } catch (Throwable thr) {
          try {
            throw thr;
          } finally {
            // closeFinally closes the statement and adds any close failure to thr as suppressed,
            // then thr propagates out of invoke.
            AutoCloseableKt.closeFinally(statement, thr);
          }
        }
        AutoCloseableKt.closeFinally(statement, null);
        return null;
    }
  }

}
