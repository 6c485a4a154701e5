/*
 * Room insert adapter for FormSubmitted rows: createQuery gives the seven-column INSERT, and bind
 * fills its parameters from one entity. The nullable string fields are bound as NULL when they are
 * null.
 */
package app.forms.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;


/**
 * INSERT.
 */
public final class FormSubmittedInsertAdapter extends EntityInsertAdapter {

  /**
   * Binds the row's columns to the statement.
   */
  @Override
  protected final void bind(SQLiteStatement stmt, Object entity) {
    FormSubmitted it = (FormSubmitted) entity;
    String s = it.feedId;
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
    s = it.headline;
    if (s == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindText(3, s);
    }

    s = it.publishedDate;
    if (s == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindText(4, s);
    }
    // sentDate is a primitive long, so it is always bound as a number and never as NULL.
    stmt.bindLong(5, it.sentDate);

    s = it.filled;
    if (s == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindText(6, s);
    }
    stmt.bindLong(7, it.rowId);
  }

  /**
   * Create SQL Statement.
   */
  @Override
  protected final String createQuery() {
    // nullif(?, 0) turns a rowId of 0 into NULL for id; OR ABORT makes a constraint conflict
    // throw.
    return "INSERT OR ABORT INTO `FormSubmitted` (`feedId`,`userEmail`,`headline`,`publishedDate`,`sentDate`,`filled`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
  }
}
