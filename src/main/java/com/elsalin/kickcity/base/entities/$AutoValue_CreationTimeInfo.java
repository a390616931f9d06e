/*
 * Holds the two timestamps behind CreationTimeInfo and rejects null for either with a
 * NullPointerException at construction. Because of that check, equals, hashCode and toString can
 * dereference both fields without further checks. equals accepts any CreationTimeInfo and compares
 * it through its accessors, not through its class.
 */
package com.elsalin.kickcity.base.entities;

import java.util.Date;

// Generated code from AutoValue. Do not modify!
abstract class $AutoValue_CreationTimeInfo extends CreationTimeInfo {

  private final Date createdAt;

  private final Date updatedAt;

  $AutoValue_CreationTimeInfo(
      Date createdAt,
      Date updatedAt) {
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    if (updatedAt == null) {
      throw new NullPointerException("Null updatedAt");
    }
    this.updatedAt = updatedAt;
  }

  @Override
  public Date createdAt() {
    return createdAt;
  }

  @Override
  public Date updatedAt() {
    return updatedAt;
  }

  @Override
  public String toString() {
    return "CreationTimeInfo{"
        + "createdAt=" + createdAt
        + ", updatedAt=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreationTimeInfo) {
      CreationTimeInfo that = (CreationTimeInfo) o;
      // Date.equals compares millisecond values, so two instances holding the same times are
      // equal.
      return (this.createdAt.equals(that.createdAt()))
           && (this.updatedAt.equals(that.updatedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is folded in by multiplying by 1000003 and then xoring, so the order in which the
    // fields are mixed matters.
    h *= 1000003;
    h ^= this.createdAt.hashCode();
    h *= 1000003;
    h ^= this.updatedAt.hashCode();
    return h;
  }

}
