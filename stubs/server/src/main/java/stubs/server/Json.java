// Replacement of the app's backend for local runs and tests (a stand-in, not the real server):
// JSON and date helpers shared by the stub server.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Collection;

final class Json {
  private Json() {
  }

  private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

  /** Dates out: ISO-8601 in UTC with millis, e.g. 2017-06-01T18:00:00.000Z (Joda's DateTime(String) reads it). */
  private static final DateTimeFormatter OUT =
      DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
  /** Dates in: what ApiNewDbClientExtensions sends, e.g. 2017-06-01T15:00:00.000+0000. */
  private static final DateTimeFormatter IN = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

  static String date(long millis) {
    return OUT.format(Instant.ofEpochMilli(millis));
  }

  /** Parses the app's date format, or any ISO-8601 date-time with an offset; null if neither fits. */
  static Long parseDate(String s) {
    if (s == null) return null;
    try {
      return OffsetDateTime.parse(s.trim(), IN).toInstant().toEpochMilli();
    } catch (RuntimeException e) {
      try {
        return OffsetDateTime.parse(s.trim()).toInstant().toEpochMilli();
      } catch (RuntimeException e2) {
        return null;
      }
    }
  }

  /** Builds an object from key/value pairs; null values are left out (the app reads absent as null). */
  static JsonObject obj(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i + 1 < kv.length; i += 2) {
      JsonElement v = el(kv[i + 1]);
      if (v != null) o.add((String) kv[i], v);
    }
    return o;
  }

  static JsonElement el(Object v) {
    if (v == null) return null;
    if (v instanceof JsonElement) return (JsonElement) v;
    if (v instanceof String) return new JsonPrimitive((String) v);
    if (v instanceof Number) return new JsonPrimitive((Number) v);
    if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
    if (v instanceof Collection) {
      JsonArray a = new JsonArray();
      for (Object x : (Collection<?>) v) a.add(el(x));
      return a;
    }
    throw new IllegalArgumentException("not JSON: " + v);
  }

  /** A list answer: {"rows":[...]}. */
  static JsonObject rows(Collection<? extends JsonElement> items) {
    return obj("rows", el(items));
  }

  static String write(JsonElement e) {
    return GSON.toJson(e);
  }
}
