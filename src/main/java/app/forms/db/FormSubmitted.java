/*
 * Value object for one submitted-form row: feed id, user email, headline, published date, send
 * time as a long, optional filled text and a mutable row id. The constructor throws on null for
 * the first four strings but accepts a null filled. equals, hashCode and toString cover every
 * field except rowId. FormSubmittedQuery builds these objects when listing rows, and
 * FormSubmittedInsertAdapter writes them.
 */
package app.forms.db;


import kotlin.jvm.internal.Intrinsics;

/**
 * Table class.
 */
public final class FormSubmitted {
  public final String feedId;
  public final String userEmail;
  public final String headline;
  public final String publishedDate;
  public final long sentDate;
  public final String filled;

  /**
   * Not part of equals or hashCode; the insert adapter binds 0 as NULL for id.
   */
  public long rowId;

  /** Constructor */
  public FormSubmitted(String feedId, String userEmail, String headline, String publishedDate, long sentDate, String filled) {
    Intrinsics.checkNotNullParameter(feedId, "feedId");
    Intrinsics.checkNotNullParameter(userEmail, "userEmail");
    Intrinsics.checkNotNullParameter(headline, "headline");
    Intrinsics.checkNotNullParameter(publishedDate, "publishedDate");
    this.feedId = feedId;
    this.userEmail = userEmail;
    this.headline = headline;
    this.publishedDate = publishedDate;
    this.sentDate = sentDate;
    this.filled = filled;
  }

  /** Compare */
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof FormSubmitted)) {
      return false;
    } else {
      FormSubmitted o = (FormSubmitted) other;
      if (!Intrinsics.areEqual(this.feedId, o.feedId)) {
        return false;
      } else if (!Intrinsics.areEqual(this.userEmail, o.userEmail)) {
        return false;
      } else if (!Intrinsics.areEqual(this.headline, o.headline)) {
        return false;
      } else if (!Intrinsics.areEqual(this.publishedDate, o.publishedDate)) {
        return false;
      } else if (this.sentDate != o.sentDate) {
        return false;
      } else {
        return Intrinsics.areEqual(this.filled, o.filled);
      }
    }
  }

  /** Hash code */
  @Override
  public final int hashCode() {
    int result = this.feedId.hashCode() * 31;
    result = (this.userEmail.hashCode() + result) * 31;
    result = (this.headline.hashCode() + result) * 31;
    result = (this.publishedDate.hashCode() + result) * 31;
    // Folds the long into an int as its high and low 32-bit halves XORed; for example, sentDate
    // 2^32+5 gives 1 XOR 5 = 4.
    result = ((int) (this.sentDate ^ this.sentDate >>> 32) + result) * 31;
    // A null filled adds 0, which agrees with equals treating two null values as equal.
    result = result + (this.filled == null ? 0 : this.filled.hashCode());
    return result;
  }

  /** To String */
  @Override
  public final String toString() {
    return "FormSubmitted(feedId=" + this.feedId + ", userEmail=" + this.userEmail + ", headline=" + this.headline + ", publishedDate=" + this.publishedDate + ", sentDate=" + this.sentDate + ", filled=" + this.filled + ')';
  }
}
