/*
 * Runs one of three statements on the SQLiteConnection passed as its argument. It has the same
 * Function1 shape as the blocks FormDaos passes to DBUtil.performBlocking. The two fields select
 * the rows in each case, and each statement is closed in a finally block, even when binding or
 * stepping throws. The delete cases return null, and the list case returns an ArrayList of
 * FormSubmitted.
 */
package app.forms.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;

/**
 * Deletes a draft (kind 0), deletes submitted forms (kind 1) or lists submitted forms (other kinds).
 */
public final class FormSubmittedQuery implements Function1<Object, Object> {

  public final int kind;
  public final String feedId;
  public final String userEmail;

  public FormSubmittedQuery(int kind, String feedId, String userEmail) {
    this.kind = kind;
    this.feedId = feedId;
    this.userEmail = userEmail;
  }

  @Override
  public final Object invoke(Object connectionArg) {
    // Any kind other than 0 or 1 falls through to the listing query.
    switch (kind) {
      case 0:
        SQLiteConnection connection = (SQLiteConnection) connectionArg;
        SQLiteStatement statement = connection.prepare("DELETE FROM formdraft WHERE formId = ? AND userEmail = ?");
        try {
          // The feedId field fills the formId column of the draft table here.
          String arg = this.feedId;
          // A null is bound as NULL, and since "= NULL" is never true in SQL, the statement
          // deletes no rows.
          if (arg == null) {
            statement.bindNull(1);
          } else {
            statement.bindText(1, arg);
          }
          String arg2 = this.userEmail;
          if (arg2 == null) {
            statement.bindNull(2);
          } else {
            statement.bindText(2, arg2);
          }
          // A single step runs the DELETE to completion; no rows come back.
          statement.step();
        } finally {
          statement.close();
        }
        return null;

      case 1:
        SQLiteConnection conn = (SQLiteConnection) connectionArg;
        SQLiteStatement stmt = conn.prepare("DELETE FROM formsubmitted WHERE feedId = ? AND userEmail = ?");
        try {
          String arg = this.feedId;
          if (arg == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindText(1, arg);
          }
          // userEmail is bound with bindText directly, without the null branch used for feedId.
          stmt.bindText(2, this.userEmail);
          stmt.step();
        } finally {
          stmt.close();
        }
        return null;

      default:
        conn = (SQLiteConnection) connectionArg;
        // ORDER BY sentDate DESC puts the most recently sent rows first in the returned list.
        stmt = conn.prepare("SELECT * FROM formsubmitted WHERE feedId = ? AND userEmail = ? ORDER BY sentDate DESC");
        try {
          String arg = this.feedId;
          if (arg == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindText(1, arg);
          }
          stmt.bindText(2, this.userEmail);

          // Column indexes are looked up once, before the loop, and a missing column throws
          // instead of returning a bad index.
          int feedIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "feedId");
          int userEmailIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "userEmail");
          int headlineIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "headline");
          int publishedDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "publishedDate");
          int sentDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sentDate");
          int filledIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "filled");
          int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");

          // Stays empty when nothing matches, so the caller gets an empty list rather than null.
          ArrayList destination = new ArrayList();
          // Each step advances to the next row and returns false once the rows are used up, which
          // ends the loop.
          while (stmt.step()) {
            String col1;
            if (stmt.isNull(feedIdIndex)) {
              col1 = null;
            } else {
              col1 = stmt.getText(feedIdIndex);
            }

            String col2;
            if (stmt.isNull(userEmailIndex)) {
              col2 = null;
            } else {
              col2 = stmt.getText(userEmailIndex);
            }

            String col3;
            if (stmt.isNull(headlineIndex)) {
              col3 = null;
            } else {
              col3 = stmt.getText(headlineIndex);
            }

            String col4;
            if (stmt.isNull(publishedDateIndex)) {
              col4 = null;
            } else {
              col4 = stmt.getText(publishedDateIndex);
            }

            // sentDate is read directly, with no null check.
            long col5 = stmt.getLong(sentDateIndex);

            String col6;
            if (stmt.isNull(filledIndex)) {
              col6 = null;
            } else {
              col6 = stmt.getText(filledIndex);
            }

            FormSubmitted entity = new FormSubmitted(col1, col2, col3, col4, col5, col6);
            // rowId is set after construction because the constructor has no id parameter.
            entity.rowId = stmt.getLong(idIndex);
            destination.add(entity);
          }
          return destination;
        } finally {
          stmt.close();
        }
    }
  }

}
