/*
 * Value object for one stored form draft: form id, user email, JSON draft body and publication
 * text, plus a mutable row id. The constructor throws if any of the four final fields is null.
 * equals, hashCode and toString cover exactly those four fields, so two drafts with different row
 * ids can still be equal.
 */
package app.forms.db;

import com.google.gson.JsonObject;


import kotlin.jvm.internal.Intrinsics;

public final class FormDraft {
  public final String formId;
  public final String userEmail;
  public final JsonObject draft;
  public final String publishedOn;

  /**
   * Left out of equals and hashCode; the insert adapter binds a value of 0 as NULL for id.
   */
  public long rowId;

  /** Constructor */
  public FormDraft(String formId, String userEmail, JsonObject draft, String publishedOn) {
    Intrinsics.checkNotNullParameter(formId, "formId");
    Intrinsics.checkNotNullParameter(userEmail, "userEmail");
    Intrinsics.checkNotNullParameter(draft, "draft");
    Intrinsics.checkNotNullParameter(publishedOn, "publishedOn");
    this.formId = formId;
    this.userEmail = userEmail;
    this.draft = draft;
    this.publishedOn = publishedOn;
  }

  /** Compare */
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof FormDraft)) {
      return false;
    } else {
      FormDraft o = (FormDraft) other;
      if (!Intrinsics.areEqual(this.formId, o.formId)) {
        return false;
      } else if (!Intrinsics.areEqual(this.userEmail, o.userEmail)) {
        return false;
      } else if (!Intrinsics.areEqual(this.draft, o.draft)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.publishedOn, o.publishedOn);
      }
    }
  }

  /** Hash code */
  @Override
  public final int hashCode() {
    // Folds the four hashes as ((f*31+u)*31+d)*31+p, wrapping on int overflow; if each hash were
    // 1, the result is 30784.
    int result = this.formId.hashCode() * 31;
    result = (this.userEmail.hashCode() + result) * 31;
    result = (this.draft.hashCode() + result) * 31;
    return this.publishedOn.hashCode() + result;
  }

  /** To String */
  @Override
  public final String toString() {
    return "FormDraft(formId=" + this.formId + ", userEmail=" + this.userEmail + ", draft=" + this.draft + ", publishedOn=" + this.publishedOn + ')';
  }
}
