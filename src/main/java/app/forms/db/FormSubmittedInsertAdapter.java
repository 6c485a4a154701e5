package app.forms.db;

import C0.c_2;

import u0.e_2;

/**
 * INSERT.
 */
public final class FormSubmittedInsertAdapter extends e_2 {

  /**
   * Binds the row's columns to the statement.
   */
  @Override
  public final void a(c_2 stmt, Object entity) {
    FormSubmitted it = (FormSubmitted) entity;
    String s = it.feedId;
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
    s = it.headline;
    if (s == null) {
      stmt.c(3);
    } else {
      stmt.L(3, s);
    }

    s = it.publishedDate;
    if (s == null) {
      stmt.c(4);
    } else {
      stmt.L(4, s);
    }
    // Bind indices follow the column order in b(); sentDate is bound as an integer.
    stmt.d(5, it.sentDate);

    s = it.filled;
    if (s == null) {
      stmt.c(6);
    } else {
      stmt.L(6, s);
    }
    stmt.d(7, it.rowId);
  }

  /**
   * Create SQL Statement.
   */
  @Override
  public final String b() {
    // nullif turns a rowId of 0 into NULL instead of writing 0; OR ABORT aborts on a constraint
    // violation.
    return "INSERT OR ABORT INTO `FormSubmitted` (`feedId`,`userEmail`,`headline`,`publishedDate`,`sentDate`,`filled`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
  }
}
