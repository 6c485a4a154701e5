package app.forms.db;

import C0.a_2;
import C0.c_2;

import N4.l_2;

import W4.D_2;

import java.util.ArrayList;

/**
 * Deletes a draft (kind 0), deletes submitted forms (kind 1) or lists submitted forms (other kinds).
 */
public final class FormSubmittedQuery implements l_2 {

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
    switch (kind) {
      case 0:
        a_2 connection = (a_2) connectionArg;
        // The feedId field is matched against the formId column of formdraft.
        c_2 statement = connection.e0("DELETE FROM formdraft WHERE formId = ? AND userEmail = ?");
        try {
          String arg = this.feedId;
          if (arg == null) {
            statement.c(1);
          } else {
            statement.L(1, arg);
          }
          String arg2 = this.userEmail;
          if (arg2 == null) {
            statement.c(2);
          } else {
            statement.L(2, arg2);
          }
          statement.V();
        } finally {
          // Closed even when binding or executing throws.
          statement.close();
        }
        return null;

      case 1:
        a_2 conn = (a_2) connectionArg;
        c_2 stmt = conn.e0("DELETE FROM formsubmitted WHERE feedId = ? AND userEmail = ?");
        try {
          String arg = this.feedId;
          if (arg == null) {
            stmt.c(1);
          } else {
            stmt.L(1, arg);
          }
          stmt.L(2, this.userEmail);
          stmt.V();
        } finally {
          stmt.close();
        }
        return null;

      default:
        conn = (a_2) connectionArg;
        // Newest sentDate first.
        stmt = conn.e0("SELECT * FROM formsubmitted WHERE feedId = ? AND userEmail = ? ORDER BY sentDate DESC");
        try {
          String arg = this.feedId;
          if (arg == null) {
            stmt.c(1);
          } else {
            stmt.L(1, arg);
          }
          stmt.L(2, this.userEmail);

          // Column positions are looked up by name once, before any row is read.
          int feedIdIndex = D_2.Y(stmt, "feedId");
          int userEmailIndex = D_2.Y(stmt, "userEmail");
          int headlineIndex = D_2.Y(stmt, "headline");
          int publishedDateIndex = D_2.Y(stmt, "publishedDate");
          int sentDateIndex = D_2.Y(stmt, "sentDate");
          int filledIndex = D_2.Y(stmt, "filled");
          int idIndex = D_2.Y(stmt, "id");

          // Stays empty, and is returned empty, when no rows match.
          ArrayList destination = new ArrayList();
          while (stmt.V()) {
            String col1;
            if (stmt.isNull(feedIdIndex)) {
              col1 = null;
            } else {
              col1 = stmt.k(feedIdIndex);
            }

            String col2;
            if (stmt.isNull(userEmailIndex)) {
              col2 = null;
            } else {
              col2 = stmt.k(userEmailIndex);
            }

            String col3;
            if (stmt.isNull(headlineIndex)) {
              col3 = null;
            } else {
              col3 = stmt.k(headlineIndex);
            }

            String col4;
            if (stmt.isNull(publishedDateIndex)) {
              col4 = null;
            } else {
              col4 = stmt.k(publishedDateIndex);
            }

            long col5 = stmt.getLong(sentDateIndex);

            String col6;
            if (stmt.isNull(filledIndex)) {
              col6 = null;
            } else {
              col6 = stmt.k(filledIndex);
            }

            // Nullable column values pass straight into the constructor.
            FormSubmitted entity = new FormSubmitted(col1, col2, col3, col4, col5, col6);
            // The row id is not a constructor parameter, so it is set afterwards.
            entity.rowId = stmt.getLong(idIndex);
            destination.add(entity);
          }
          // The finally block still closes the statement after this return.
          return destination;
        } finally {
          stmt.close();
        }
    }
  }

}
