// Replacement of the app's backend for local runs and tests (a stand-in, not the real server):
// everything it knows, in memory, and the rules of each endpoint. Every answer is computed from
// what it holds; only what no endpoint creates (categories, seeded users and events with their
// ticket types and questions) comes from seed.json, with the seeded events' covers from covers/.
// Callers hold the Store's lock.
package stubs.server;

import static stubs.server.Json.date;
import static stubs.server.Json.obj;
import static stubs.server.Json.parseDate;
import static stubs.server.Json.rows;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Store {
  static final long EXPIRES_IN = 86400, HOUR = 3_600_000L; // token life in seconds; an hour in millis
  static final int MAX_PICTURE = 10 * 1024 * 1024; // larger uploads get HTTP 413
  static final Set<String> PRIVACY = Set.of("InviteOnly", "InvitedGuestsAndFriends", "OpenInvite", "Public");
  /** CityEnum as JSON writes it; form input uses its toString(), e.g. SaintPetersburg. */
  static final List<String> CITIES = List.of("Moscow", "Saint Petersburg", "Houston", "Helsinki", "Toronto");
  static final String OTHERS = "57430128e4b0e0160fd04741";
  /** The user's switches under their JSON names, with their defaults for a new account. */
  static final Map<String, Boolean> FLAGS = Map.of("isAccountPrivate", false, "isNotifyNewEventNear", true,
      "isNotifyInvitationToEvent", true, "isNotifyNewFollower", true, "isNotifyFriendCreateNewEvent", true,
      "isNotifyServiceNotification", true);

  /** An API error, sent with HTTP 200 as {"name":..., "errors":[{"path":..., "value":...}]}. */
  static final class ApiError extends RuntimeException {
    final String name, path, value;

    ApiError(String name, String path, String value) {
      super(name + " " + path + "=" + value);
      this.name = name;
      this.path = path;
      this.value = value == null ? "" : value;
    }

    JsonObject json() { return obj("name", name, "errors", List.of(obj("path", path, "value", value))); }
  }

  static ApiError err(String name, String path, String value) { return new ApiError(name, path, value); }
  static ApiError field(String path, String value) { return err("FieldNotCorrect", path, value); }
  static ApiError notFound(String path, String value) { return err("ResourceNotFound", path, value); }

  /** Request parameters (query, form fields, multipart text parts); repeated keys keep every value. */
  static final class Params {
    final Map<String, List<String>> m = new HashMap<>();
    final Map<String, Part> files = new HashMap<>();

    void add(String k, String v) { m.computeIfAbsent(k, x -> new ArrayList<>()).add(v); }
    List<String> all(String k) { return m.getOrDefault(k, List.of()); }
    String get(String k) { return all(k).isEmpty() ? null : all(k).get(0); }

    String req(String k) {
      String v = get(k);
      if (v == null || v.isBlank()) throw field(k, v);
      return v;
    }

    /** Optional string for updates: absent keeps the old value, empty clears it. */
    String opt(String k, String old) {
      String v = get(k);
      return v == null ? old : v.isBlank() ? null : v.trim();
    }

    Double dbl(String k) {
      String v = get(k);
      if (v == null || v.isEmpty()) return null;
      try {
        return Double.valueOf(v); // accepts Kotlin's exponent form, e.g. 1.0E-5
      } catch (NumberFormatException e) {
        throw field(k, v);
      }
    }

    Integer integer(String k) { Double d = dbl(k); return d == null ? null : d.intValue(); }

    Boolean bool(String k) {
      String v = get(k);
      if (v == null || v.isEmpty()) return null;
      if (!v.equalsIgnoreCase("true") && !v.equalsIgnoreCase("false")) throw field(k, v);
      return Boolean.valueOf(v);
    }
  }

  record Part(byte[] bytes, String type, String filename) {}
  record Picture(byte[] bytes, String type, String ownerId) {}
  record Token(String userId, long expires) {}

  // Entities. Field names match seed.json's keys, so Gson fills the seeded ones.
  static final class User {
    String id, email, username, password, firstName, middleName, lastName, avatar, sex, city, job, status, fbId, vkId;
    Long birthday;
    long createdAt, updatedAt;
    Map<String, Boolean> flags = new HashMap<>(FLAGS);
    Set<String> categories = new LinkedHashSet<>();
  }
  static final class Ticket { String id, title, description; double price, fee; boolean available = true; }
  static final class Question { String id, title, questionType, name; boolean available = true; }
  static final class Event {
    String id, userId, categoryId = OTHERS, title, eventDetails, city, address, hashTag, link, cover, privacy, paymentType;
    double lat, lon;
    long start, end, createdAt, updatedAt, views;
    boolean hasFreeTickets;
    List<Ticket> tickets = new ArrayList<>();
    List<Question> questions = new ArrayList<>();
  }
  /** A follow, going or like: who (a) to whom or what (b), since when. */
  static final class Link {
    final String id, a, b;
    final long at = now();
    String key; // goings: the ticket's private key (the QR payload)
    boolean was; // goings: checked in by the organiser
    Link(String id, String a, String b) { this.id = id; this.a = a; this.b = b; }
  }
  static final class Invite { String id, from, to, eventId; long at = now(); }
  static final class Comment { String id, eventId, userId, text, replyTo, mention; long at = now(); }
  static final class Photo { String id, eventId, userId, hashTag, externalId, externalUrl; }
  static final class Activity { String id, type, from, to, eventId, commentId, followId; boolean read; long at = now(); }
  static final class Bill {
    String id, userId, eventId, status = "DRAFT", goingId, btToken, nonce;
    boolean accepted; // the card processor accepted a payment for this bill's invoice
    final Map<String, Integer> items = new LinkedHashMap<>(); // ticket type id -> count
  }

  final List<String> categoryIds = new ArrayList<>();
  final Map<String, User> users = new LinkedHashMap<>();
  final Map<String, Event> events = new LinkedHashMap<>();
  final List<Link> follows = new ArrayList<>(); // a = follower, b = followed
  final List<Link> goings = new ArrayList<>(); // a = user, b = event
  final List<Link> likes = new ArrayList<>(); // a = user, b = event
  final List<Invite> invites = new ArrayList<>();
  final List<Comment> comments = new ArrayList<>();
  final List<Photo> photos = new ArrayList<>();
  final List<Activity> activities = new ArrayList<>();
  final Map<String, Bill> bills = new LinkedHashMap<>();
  final Map<String, String> transactions = new HashMap<>(); // the card processor's transaction id -> the bill it pays
  final Map<String, Picture> pictures = new HashMap<>();
  final Map<String, Token> accessTokens = new HashMap<>();
  final Map<String, String> refreshTokens = new HashMap<>(); // refresh token -> user id
  final List<String[]> devices = new ArrayList<>(), abuses = new ArrayList<>(), answers = new ArrayList<>(),
      resets = new ArrayList<>(), socialLinks = new ArrayList<>();
  private final long boot = System.currentTimeMillis() / 1000;
  private long seq;

  String id() { return String.format("%08x%016x", boot, ++seq); } // 24 hex digits, like the category ids
  static long now() { return System.currentTimeMillis(); }

  /** Loads seed.json. Event times there are hours from the current hour (startInHours, hours). */
  Store(JsonObject seed) {
    Gson gson = new Gson();
    long base = now() / HOUR * HOUR;
    for (JsonElement c : seed.getAsJsonArray("categories")) categoryIds.add(c.getAsJsonObject().get("id").getAsString());
    for (JsonElement j : seed.getAsJsonArray("users")) {
      User u = gson.fromJson(j, User.class);
      u.createdAt = u.updatedAt = base - 30 * 24 * HOUR;
      users.put(u.id, u);
    }
    for (JsonElement j : seed.getAsJsonArray("events")) {
      Event e = gson.fromJson(j, Event.class);
      e.start = base + j.getAsJsonObject().get("startInHours").getAsLong() * HOUR;
      e.end = e.start + j.getAsJsonObject().get("hours").getAsLong() * HOUR;
      e.createdAt = e.updatedAt = base - 7 * 24 * HOUR;
      events.put(e.id, e);
      if (e.cover != null) pictures.put(e.cover, new Picture(seedCover(e.cover), "image/png", e.userId));
    }
    if (seed.has("follows")) for (String[] f : gson.fromJson(seed.get("follows"), String[][].class)) follows.add(new Link(id(), f[0], f[1]));
    if (seed.has("goings")) for (String[] g : gson.fromJson(seed.get("goings"), String[][].class)) newGoing(g[0], g[1]);
  }

  /** A seeded event's cover: a plain placeholder picture under resources/covers. */
  private static byte[] seedCover(String id) {
    try (InputStream in = Store.class.getResourceAsStream("/covers/" + id + ".png")) {
      return in.readAllBytes();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  // --- lookups and shared rules

  User user(String id) {
    User u = id == null ? null : users.get(id);
    if (u == null) throw err("UserNotFound", "userId", id);
    return u;
  }

  Event event(String id) {
    Event e = id == null ? null : events.get(id);
    if (e == null) throw notFound("eventId", id);
    return e;
  }

  /** Only the organiser may do this; to anyone else the event is not found. */
  Event ownEvent(String me, String id) {
    Event e = event(id);
    if (!e.userId.equals(me)) throw notFound("eventId", id);
    return e;
  }

  /** userId from the parameters, or me when it is absent. */
  String userOrMe(Params p, String me) {
    String u = p.get("userId");
    return u == null || u.isEmpty() ? me : user(u).id;
  }

  User byEmail(String email) {
    return users.values().stream().filter(u -> u.email != null && u.email.equalsIgnoreCase(email.trim()))
        .findFirst().orElse(null);
  }

  User bySocial(String type, String socialId) {
    boolean fb = socialType(type).equals("facebook");
    return users.values().stream().filter(u -> socialId.equals(fb ? u.fbId : u.vkId)).findFirst().orElse(null);
  }

  static String socialType(String t) {
    if (!"facebook".equals(t) && !"vk".equals(t)) throw field("type", t);
    return t;
  }

  static Link find(List<Link> l, String a, String b) {
    for (Link x : l) if (x.a.equals(a) && x.b.equals(b)) return x;
    return null;
  }

  static Stream<Link> of(List<Link> l, Predicate<Link> p) { return l.stream().filter(p); }
  boolean follows(String from, String to) { return find(follows, from, to) != null; }
  boolean invited(String eventId, String userId) {
    return invites.stream().anyMatch(i -> i.eventId.equals(eventId) && i.to.equals(userId));
  }

  /** Open events are seen by all; the others by the organiser, invitees and goers, and
   *  InvitedGuestsAndFriends also by the organiser's friends (the users the organiser follows). */
  boolean visible(Event e, String me) {
    if (e.privacy.equals("Public") || e.privacy.equals("OpenInvite") || e.userId.equals(me)) return true;
    if (invited(e.id, me) || find(goings, me, e.id) != null) return true;
    return e.privacy.equals("InvitedGuestsAndFriends") && follows(e.userId, me);
  }

  /** offset (default 0) and limit (default all) over a stably ordered list. */
  static <T> List<T> page(List<T> l, Params p) {
    Integer o = p.integer("offset"), n = p.integer("limit");
    int from = Math.max(0, o == null ? 0 : o);
    int to = n == null ? l.size() : (int) Math.min(l.size(), (long) from + Math.max(0, n));
    return from >= to ? List.of() : l.subList(from, to);
  }

  /** Records an activity notification for user to, unless it is the actor. */
  void notify(String type, String from, String to, String eventId, String commentId, String followId) {
    if (to == null || to.equals(from)) return;
    Activity a = new Activity();
    activities.add(a);
    a.id = id();
    a.type = type;
    a.from = from;
    a.to = to;
    a.eventId = eventId;
    a.commentId = commentId;
    a.followId = followId;
  }

  static String city(String s) {
    String k = s == null ? "" : s.replaceAll("[\\s_]", "");
    for (String c : CITIES) if (c.replace(" ", "").equalsIgnoreCase(k)) return c;
    throw field("city", s);
  }

  static String displayName(User u) {
    String n = ((u.firstName == null ? "" : u.firstName) + " " + (u.lastName == null ? "" : u.lastName)).trim();
    return n.isEmpty() ? u.username : n;
  }

  static <T> List<JsonObject> map(Stream<T> s, java.util.function.Function<T, JsonObject> f) {
    return s.map(f).collect(Collectors.toList());
  }

  // --- JSON of the entities, as seen by me

  JsonObject userJson(String id, String me) { return userJson(user(id), me); }

  JsonObject userJson(User u, String me) {
    JsonObject stats = obj("eventsCount", events.values().stream().filter(e -> e.userId.equals(u.id)).count(),
        "followersCount", of(follows, f -> f.b.equals(u.id)).count(),
        "followingCount", of(follows, f -> f.a.equals(u.id)).count(),
        "isIamFollowUser", follows(me, u.id), "isUserFollowMe", follows(u.id, me));
    JsonObject o = obj("id", u.id, "username", u.username, "status", u.status, "email", u.id.equals(me) ? u.email : null,
        "firstName", u.firstName, "middleName", u.middleName, "lastName", u.lastName, "avatar", u.avatar,
        "sex", u.sex, "city", u.city, "job", u.job, "birthdayDate", u.birthday == null ? null : date(u.birthday),
        "userStats", stats, "fbId", u.fbId, "vkId", u.vkId,
        "createdAt", date(u.createdAt), "updatedAt", date(u.updatedAt));
    u.flags.forEach(o::addProperty);
    return o;
  }

  /** A ticket type (PayedTicket); count is set in bills and bought tickets only. */
  static JsonObject ticketJson(Ticket t, Integer count) {
    return obj("id", t.id, "price", t.price, "fee", t.fee, "totalPrice", t.price + t.fee, "title", t.title,
        "description", t.description, "available", t.available, "count", count);
  }

  /** going.avatars lists every goer; friendsCount counts those I follow, othersCount the rest but me. */
  JsonObject eventJson(Event e, String me) {
    List<JsonObject> avatars = new ArrayList<>();
    int friends = 0, others = 0;
    List<Link> gs = of(goings, g -> g.b.equals(e.id)).collect(Collectors.toList());
    for (Link g : gs) {
      User u = users.get(g.a);
      avatars.add(obj("name", displayName(u), "id", u.id, "avatar", u.avatar));
      if (!u.id.equals(me) && follows(me, u.id)) friends++;
      else if (!u.id.equals(me)) others++;
    }
    JsonObject going = obj("friendsCount", friends, "othersCount", others, "iAmGoing", find(goings, me, e.id) != null,
        "iAmInvited", invited(e.id, me), "iAmLiked", find(likes, me, e.id) != null, "avatars", avatars);
    return obj("id", e.id, "userId", e.userId, "categoryId", e.categoryId, "link", e.link, "hashTag", e.hashTag,
        "eventDetails", e.eventDetails, "location", obj("lat", e.lat, "lon", e.lon), "city", e.city,
        "address", e.address, "title", e.title, "cover", e.cover, "viewsCount", e.views,
        "likeCount", of(likes, l -> l.b.equals(e.id)).count(), "goingCount", gs.size(),
        "privacy", e.privacy, "startDateTime", date(e.start), "endDateTime", date(e.end),
        "createdAt", date(e.createdAt), "updatedAt", date(e.updatedAt), "canEdit", e.userId.equals(me),
        "hasFreeTickets", e.hasFreeTickets, "hasTickets", !e.tickets.isEmpty(), "paymentType", e.paymentType,
        "going", going, "tickets", map(e.tickets.stream(), t -> ticketJson(t, null)),
        "questions", map(e.questions.stream(), q -> obj("id", q.id, "title", q.title,
            "questionType", q.questionType, "available", q.available, "name", q.name)));
  }

  JsonObject followJson(Link f, String me) {
    return obj("id", f.id, "fromUser", userJson(f.a, me), "toUser", userJson(f.b, me));
  }

  /** The private key goes only to the ticket's holder and to the organiser; others get "". */
  JsonObject goingJson(Link g, String me) {
    Event e = events.get(g.b);
    boolean mayKnow = g.a.equals(me) || e.userId.equals(me);
    return obj("id", g.id, "user", userJson(g.a, me), "event", eventJson(e, me), "wasAtThisEvent", g.was,
        "privateKey", mayKnow ? g.key : "", "tickets", paidTickets(g.a, g.b));
  }

  /** Invite JSON never has a "type" key: that is how the app tells it from a follow request. */
  JsonObject inviteJson(Invite i, String me) {
    return obj("id", i.id, "fromUser", userJson(i.from, me), "toUser", userJson(i.to, me),
        "eventKickCityDoc", eventJson(event(i.eventId), me), "createdAt", date(i.at));
  }

  /** replyTo and mentionUser are User objects, as the app's Comment reads them. */
  JsonObject commentJson(Comment c, String me, boolean withEvent) {
    return obj("id", c.id, "eventId", c.eventId, "text", c.text, "userId", c.userId, "user", userJson(c.userId, me),
        "replyTo", c.replyTo == null ? null : userJson(c.replyTo, me), "mentionUserId", c.mention,
        "mentionUser", c.mention == null ? null : userJson(c.mention, me),
        "createdAt", date(c.at), "updatedAt", date(c.at), "event", withEvent ? eventJson(event(c.eventId), me) : null);
  }

  static JsonObject photoJson(Photo p) {
    return obj("id", p.id, "path", "pics/" + p.id, "hashTag", p.hashTag, "externalId", p.externalId,
        "externalUrl", p.externalUrl, "userId", p.userId);
  }

  /** "event" holds the follow for newFollow, a comment with its event for the comment types, else the event. */
  JsonObject activityJson(Activity a, String me) {
    JsonElement payload;
    if (a.followId != null) {
      payload = follows.stream().filter(x -> x.id.equals(a.followId)).findFirst().map(f -> followJson(f, me)).orElse(null);
    } else if (a.commentId != null) {
      payload = commentJson(comments.stream().filter(c -> c.id.equals(a.commentId)).findFirst().get(), me, true);
    } else {
      payload = eventJson(event(a.eventId), me);
    }
    return obj("id", a.id, "type", a.type, "createdAt", date(a.at), "updatedAt", date(a.at), "fromUserId", a.from,
        "toUserId", a.to, "sourceId", a.followId != null ? a.followId : a.commentId != null ? a.commentId : a.eventId,
        "iaRead", a.read, "fromUser", userJson(a.from, me), "event", payload);
  }

  /** The event's ticket types that have a count, each with it (in bills and bought tickets). */
  static List<JsonObject> counted(Event e, Map<String, Integer> n) {
    return e == null ? List.of() : map(e.tickets.stream().filter(t -> n.containsKey(t.id)), t -> ticketJson(t, n.get(t.id)));
  }

  JsonObject billJson(Bill b) {
    Event e = events.get(b.eventId);
    double price = 0, fee = 0;
    for (Ticket t : e == null ? List.<Ticket>of() : e.tickets) {
      price += t.price * b.items.getOrDefault(t.id, 0);
      fee += t.fee * b.items.getOrDefault(t.id, 0);
    }
    return obj("id", b.id, "kickCityUserId", b.userId, "eventKickCityDoc", b.eventId, "tickets", counted(e, b.items),
        "paymentStatus", b.status, "totalPrice", price, "totalFee", fee, "total", price + fee,
        "eventGoingId", b.goingId, "btpClientToken", b.btToken);
  }

  /** The tickets a user paid for at an event, summed per ticket type. */
  List<JsonObject> paidTickets(String userId, String eventId) {
    Map<String, Integer> sum = new LinkedHashMap<>();
    for (Bill b : bills.values())
      if (b.userId.equals(userId) && b.eventId.equals(eventId) && b.status.equals("PAYED"))
        b.items.forEach((k, v) -> sum.merge(k, v, Integer::sum));
    return counted(events.get(eventId), sum);
  }

  // --- auth and account

  String auth(String token) {
    Token t = token == null ? null : accessTokens.get(token);
    if (t == null || t.expires < now() || !users.containsKey(t.userId)) throw err("userNotAuthorizet", "access_token", token);
    return t.userId;
  }

  JsonObject issue(String userId) {
    String access = UUID.randomUUID().toString().replace("-", ""), refresh = UUID.randomUUID().toString().replace("-", "");
    accessTokens.put(access, new Token(userId, now() + EXPIRES_IN * 1000));
    refreshTokens.put(refresh, userId);
    return obj("access_token", access, "expires_in", EXPIRES_IN, "refresh_token", refresh, "userId", userId);
  }

  /** POST oauth/token: grants password (username = email, password as the app hashed it), social, refresh. */
  JsonObject token(Params p) {
    String grant = String.valueOf(p.get("grant_type"));
    if (grant.equals("password")) {
      String email = p.req("username"), password = p.req("password");
      User u = byEmail(email);
      if (u == null) throw err("UserNotFind", "username", email);
      if (!password.equals(u.password)) throw err("WrongPassword", "password", "");
      return issue(u.id);
    }
    if (grant.equals("urn:custom:social")) {
      String type = socialType(p.get("social_type")), socialId = p.req("social_id"), email = p.get("email");
      User u = bySocial(type, socialId);
      if (u == null && email != null && !email.isBlank() && (u = byEmail(email)) != null) linkSocial(u, type, socialId);
      if (u == null) throw err("UserNotFind", "social_id", socialId); // the app then offers social registration
      return issue(u.id);
    }
    if (grant.equals("refresh_token")) { // single use: each refresh rotates the pair
      String r = p.get("refresh_token"), userId = r == null ? null : refreshTokens.remove(r);
      if (userId == null) throw err("RefreshTokenInvalid", "refresh_token", r);
      return issue(userId);
    }
    throw field("grant_type", grant);
  }

  private static void linkSocial(User u, String type, String socialId) {
    if (type.equals("facebook") && u.fbId == null) u.fbId = socialId;
    if (type.equals("vk") && u.vkId == null) u.vkId = socialId;
  }

  void checkUsername(String name, String self) {
    if (name == null || name.isBlank()) throw field("username", name);
    if (users.values().stream().anyMatch(u -> !u.id.equals(self) && u.username.equalsIgnoreCase(name.trim())))
      throw err("UsernameAlreadyExist", "username", name);
  }

  User newUser(String username) {
    User u = new User();
    u.id = id();
    u.username = username;
    u.createdAt = u.updatedAt = now();
    users.put(u.id, u);
    return u;
  }

  /** POST db/user: register by email; answers with the tokens, so the app is logged in. */
  JsonObject register(Params p) {
    String email = p.req("email").trim(), username = p.req("username").trim(), password = p.req("password");
    if (!email.matches("[^@\\s]+@[^@\\s]+")) throw field("email", email);
    if (byEmail(email) != null) throw err("UserAlreadyExist", "email", email);
    checkUsername(username, null);
    User u = newUser(username);
    u.email = email;
    u.password = password;
    u.firstName = p.opt("name", null);
    return obj("email", email, "username", username, "oauth", issue(u.id));
  }

  /** POST db/user/social/{type}: register with a social network id (no email, no password); names: the network's, for its token. */
  JsonObject registerSocial(String type, Params p, String[] names) {
    String socialId = p.req("id"), username = p.req("username").trim();
    if (bySocial(type, socialId) != null) throw err("UserAlreadyExist", "id", socialId);
    checkUsername(username, null);
    User u = newUser(username);
    if (names != null) { // the name the network gives the token's owner
      u.firstName = names[0];
      u.lastName = names[1];
    }
    linkSocial(u, type, socialId);
    return obj("username", username, "oauth", issue(u.id));
  }

  JsonObject restore(Params p) {
    String email = p.req("email");
    if (byEmail(email) == null) throw err("UserNotFind", "email", email);
    resets.add(new String[]{email, date(now())});
    return obj();
  }

  JsonObject socialUser(String me, Params p) {
    String socialId = p.req("socialId");
    return users.values().stream().filter(u -> socialId.equals(u.fbId) || socialId.equals(u.vkId)).findFirst()
        .map(u -> userJson(u, me)).orElseThrow(() -> err("UserNotFound", "socialId", socialId));
  }

  /** POST db/user/update: every field may be absent (unchanged); an empty string clears it. */
  JsonObject updateUser(String me, Params p) {
    User u = user(me);
    if (p.get("username") != null) {
      checkUsername(p.get("username"), me);
      u.username = p.get("username").trim();
    }
    u.firstName = p.opt("firstName", u.firstName);
    u.middleName = p.opt("middleName", u.middleName);
    u.lastName = p.opt("lastName", u.lastName);
    u.job = p.opt("job", u.job);
    String avatar = p.opt("avatar", u.avatar), sex = p.opt("sex", u.sex), birthday = p.get("birthdayDate");
    if (avatar != null && !avatar.equals(u.avatar) && !pictures.containsKey(avatar)) throw field("avatar", avatar);
    if (sex != null && !sex.equals("male") && !sex.equals("female")) throw field("sex", sex);
    u.avatar = avatar;
    u.sex = sex;
    if (p.get("city") != null) u.city = p.get("city").isBlank() ? null : city(p.get("city"));
    if (birthday != null) {
      u.birthday = birthday.isBlank() ? null : parseDate(birthday);
      if (!birthday.isBlank() && u.birthday == null) throw field("birthdayDate", birthday);
    }
    for (String k : FLAGS.keySet()) if (p.bool(k) != null) u.flags.put(k, p.bool(k));
    u.updatedAt = now();
    return userJson(u, me);
  }

  /**
   * POST db/user/link: only the network's token comes; the link is recorded, and the user gets the social id of the
   * token's owner (socialId, from the networks' stand-in; null for a token it didn't issue) unless another has it.
   */
  JsonObject linkAccount(String me, Params p, String socialId) {
    String type = socialType(p.get("type"));
    socialLinks.add(new String[]{me, type, p.req("social_token"), p.get("vk_email")});
    if (socialId != null && bySocial(type, socialId) == null) linkSocial(user(me), type, socialId);
    return obj();
  }

  JsonObject changePassword(String me, Params p) {
    User u = user(me);
    if (!p.req("old_password").equals(u.password)) throw err("WrongPassword", "old_password", "");
    u.password = p.req("new_Password");
    return obj();
  }

  JsonObject categories(String me) { return rows(map(user(me).categories.stream(), c -> obj("id", c))); }

  /** replace: set my categories to ids; otherwise add or remove them. */
  JsonObject setCategories(String me, List<String> ids, boolean replace, boolean add) {
    for (String c : ids) if (!categoryIds.contains(c)) throw field(replace ? "categories" : "categoryId", c);
    Set<String> mine = user(me).categories;
    if (replace) mine.clear();
    if (add) mine.addAll(ids);
    else ids.forEach(mine::remove);
    return obj();
  }

  JsonObject searchUsers(String me, Params p) {
    String q = p.get("query") == null ? "" : p.get("query").trim().toLowerCase();
    return rows(page(map(users.values().stream().filter(u -> !u.id.equals(me))
        .filter(u -> Stream.of(u.username, displayName(u)).anyMatch(s -> s.toLowerCase().contains(q)))
        .sorted(Comparator.comparing(u -> u.username.toLowerCase())), u -> userJson(u, me)), p));
  }

  JsonObject popularUsers(String me) {
    return rows(map(users.values().stream().filter(u -> !u.id.equals(me))
        .sorted(Comparator.comparingLong((User u) -> -of(follows, f -> f.b.equals(u.id)).count()).thenComparing(u -> u.id))
        .limit(20), u -> userJson(u, me)));
  }

  /** Featured users: the ones with the most upcoming events. */
  JsonObject mainUsers(String me) {
    Map<String, Long> upcoming = events.values().stream().filter(e -> e.end >= now())
        .collect(Collectors.groupingBy(e -> e.userId, Collectors.counting()));
    return rows(map(users.values().stream().filter(u -> !u.id.equals(me) && upcoming.containsKey(u.id))
        .sorted(Comparator.comparingLong((User u) -> -upcoming.get(u.id)).thenComparing(u -> u.id))
        .limit(5), u -> userJson(u, me)));
  }

  JsonObject registerDevice(String me, Params p) {
    devices.add(new String[]{me, p.req("uuid"), p.get("deviceType")});
    return obj();
  }

  JsonObject abuse(String me, Params p) {
    String type = p.get("abuse_type"), target = p.req("target_id"), text = p.get("text"), id = id();
    if (!"REPORT_USER".equals(type) && !"REPORT_EVENT".equals(type)) throw field("abuse_type", type);
    abuses.add(new String[]{id, me, type, target, text});
    return obj("id", id, "fromUserId", me, "targetId", target, "text", text, "type", type);
  }

  // --- follows

  JsonObject follow(String me, String to) {
    if (user(to).id.equals(me)) throw field("toUserId", to);
    Link f = find(follows, me, to);
    if (f == null) {
      follows.add(f = new Link(id(), me, to));
      notify("newFollow", me, to, null, null, f.id);
    }
    return followJson(f, me);
  }

  JsonObject unfollow(String me, String to) {
    follows.removeIf(f -> f.a.equals(me) && f.b.equals(to));
    return obj();
  }

  /** byMe: the people userId follows (also its friends); else userId's followers. Oldest first. */
  JsonObject follows(String me, Params p, boolean byMe) {
    String u = userOrMe(p, me);
    return rows(page(map(of(follows, f -> (byMe ? f.a : f.b).equals(u)), f -> followJson(f, me)), p));
  }

  // --- events

  JsonObject getEvent(String me, String id) {
    Event e = event(id);
    e.views++;
    return eventJson(e, me);
  }

  /** POST db/event (id null) and db/event/{id}: on update an absent field stays as it was. */
  JsonObject saveEvent(String me, String id, Params p) {
    boolean create = id == null;
    Event e = create ? new Event() : ownEvent(me, id);
    if (create) for (String k : List.of("title", "lat", "lon", "privacy", "startDateTime", "endDateTime", "city")) p.req(k);
    if (create && p.get("address") == null) throw field("address", null);
    if (p.get("title") != null) e.title = p.req("title").trim();
    if (p.get("lat") != null) e.lat = p.dbl("lat");
    if (p.get("lon") != null) e.lon = p.dbl("lon");
    String privacy = p.get("privacy");
    if (privacy != null && !PRIVACY.contains(privacy)) throw field("privacy", privacy);
    if (privacy != null) e.privacy = privacy;
    if (p.get("address") != null) e.address = p.get("address").trim();
    e.eventDetails = p.opt("eventDetails", e.eventDetails);
    for (String k : List.of("startDateTime", "endDateTime")) {
      String s = p.get(k);
      Long t = parseDate(s);
      if (s != null && t == null) throw field(k, s);
      if (t != null && k.startsWith("start")) e.start = t;
      else if (t != null) e.end = t;
    }
    if (e.end < e.start) throw field("endDateTime", p.get("endDateTime"));
    if (p.get("city") != null) e.city = city(p.get("city"));
    e.hashTag = p.opt("hashTag", e.hashTag);
    e.link = p.opt("link", e.link);
    String category = p.opt("categoryId", e.categoryId), cover = p.opt("cover", e.cover);
    if (!categoryIds.contains(category)) throw field("categoryId", category);
    if (cover != null && !cover.equals(e.cover) && !pictures.containsKey(cover)) throw field("cover", cover);
    e.categoryId = category;
    e.cover = cover;
    if (p.bool("hasFreeTickets") != null) e.hasFreeTickets = p.bool("hasFreeTickets");
    e.updatedAt = now();
    if (create) {
      e.id = id();
      e.userId = me;
      e.createdAt = e.updatedAt;
      events.put(e.id, e);
    } else {
      of(goings, g -> g.b.equals(e.id)).forEach(g -> notify("updateEvent", me, g.a, e.id, null, null));
    }
    return eventJson(e, me);
  }

  /** Deletes the event and all that would embed it; paid bills stay (they hold only its id). */
  JsonObject deleteEvent(String me, String id) {
    ownEvent(me, id);
    events.remove(id);
    Set<String> commentIds = comments.stream().filter(c -> c.eventId.equals(id)).map(c -> c.id).collect(Collectors.toSet());
    comments.removeIf(c -> c.eventId.equals(id));
    goings.removeIf(g -> g.b.equals(id));
    likes.removeIf(l -> l.b.equals(id));
    invites.removeIf(i -> i.eventId.equals(id));
    photos.removeIf(ph -> ph.eventId.equals(id));
    activities.removeIf(a -> id.equals(a.eventId) || commentIds.contains(a.commentId));
    bills.values().removeIf(b -> b.eventId.equals(id) && b.status.equals("DRAFT"));
    return obj();
  }

  static Comparator<Event> byStart() { return Comparator.comparingLong((Event e) -> e.start).thenComparing(e -> e.id); }

  /** The feeds over the visible events not yet over: all and now (in my city, when I have one), near (lat/lon,
   *  distance in km), friends. */
  JsonObject feed(String me, String kind, Params p) {
    long now = now();
    String title = p.get("title") == null ? "" : p.get("title").trim().toLowerCase(), city = user(me).city;
    Stream<Event> s = events.values().stream().filter(e -> e.end >= now && visible(e, me))
        .filter(e -> e.title.toLowerCase().contains(title));
    if ((kind.equals("all") || kind.equals("now")) && city != null) s = s.filter(e -> city.equals(e.city));
    Double lat = p.dbl("lat"), lon = p.dbl("lon"), km = p.dbl("distance");
    if (kind.equals("all") || (kind.equals("near") && (lat == null || lon == null))) s = s.sorted(byStart());
    else if (kind.equals("now")) s = s.filter(e -> e.start <= now).sorted(Comparator.comparingLong((Event e) -> e.end).thenComparing(byStart()));
    else if (kind.equals("near")) s = s.filter(e -> km == null || distanceKm(lat, lon, e) <= km)
        .sorted(Comparator.comparingDouble((Event e) -> distanceKm(lat, lon, e)).thenComparing(byStart()));
    else if (kind.equals("friends")) s = s.filter(e -> follows(me, e.userId)
        || of(goings, g -> g.b.equals(e.id) && follows(me, g.a)).findAny().isPresent()).sorted(byStart());
    else throw notFound("feed", kind);
    return rows(page(map(s, e -> eventJson(e, me)), p));
  }

  static double distanceKm(double lat, double lon, Event e) {
    double p1 = Math.toRadians(lat), p2 = Math.toRadians(e.lat), dp = p2 - p1, dl = Math.toRadians(e.lon - lon);
    double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
    return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }

  /** GET db/events (created by userId) and db/events/visited (checked in at, or gone to and over). Newest first. */
  JsonObject userEvents(String me, Params p, boolean visited) {
    String u = userOrMe(p, me);
    Predicate<Event> which = visited
        ? e -> of(goings, g -> g.a.equals(u) && g.b.equals(e.id) && (g.was || e.end < now())).findAny().isPresent()
        : e -> e.userId.equals(u);
    return rows(page(map(events.values().stream().filter(which).filter(e -> visible(e, me))
        .sorted(byStart().reversed()), e -> eventJson(e, me)), p));
  }

  JsonObject popularEvents(String me) {
    return rows(map(events.values().stream().filter(e -> e.end >= now() && visible(e, me))
        .sorted(Comparator.comparingLong((Event e) -> -of(goings, g -> g.b.equals(e.id)).count()
            - of(likes, l -> l.b.equals(e.id)).count()).thenComparing(byStart()))
        .limit(10), e -> eventJson(e, me)));
  }

  JsonObject like(String me, String eventId, boolean add) {
    Event e = event(eventId);
    Link l = find(likes, me, eventId);
    if (add && l == null) {
      likes.add(l = new Link(id(), me, eventId));
      notify("newLike", me, e.userId, e.id, null, null);
    } else if (!add && l != null) {
      likes.remove(l);
    }
    return obj("id", l != null ? l.id : id(), "eventId", eventId, "userId", me,
        "count", of(likes, x -> x.b.equals(eventId)).count());
  }

  // --- comments (oldest first)

  JsonObject comments(String me, String eventId, Params p) {
    event(eventId);
    return rows(page(map(comments.stream().filter(c -> c.eventId.equals(eventId)), c -> commentJson(c, me, false)), p));
  }

  /** Notifies the organiser (newComment), the user replied to (replyYou) and the one mentioned (mentionYou). */
  JsonObject comment(String me, String eventId, Params p) {
    Event e = event(eventId);
    Comment c = new Comment();
    c.id = id();
    c.eventId = e.id;
    c.userId = me;
    c.text = p.req("text");
    c.replyTo = p.opt("replyTo", null);
    c.mention = p.opt("mentionUserId", null);
    if (c.replyTo != null && !users.containsKey(c.replyTo)) throw field("replyTo", c.replyTo);
    if (c.mention != null && !users.containsKey(c.mention)) throw field("mentionUserId", c.mention);
    comments.add(c);
    if (!e.userId.equals(c.replyTo) && !e.userId.equals(c.mention)) notify("newComment", me, e.userId, null, c.id, null);
    notify("replyYou", me, c.replyTo, null, c.id, null);
    if (c.mention != null && !c.mention.equals(c.replyTo)) notify("mentionYou", me, c.mention, null, c.id, null);
    return commentJson(c, me, false);
  }

  /** The author or the organiser may delete a comment. */
  JsonObject deleteComment(String me, String eventId, String commentId) {
    Event e = event(eventId);
    Comment c = comments.stream().filter(x -> x.id.equals(commentId) && x.eventId.equals(eventId)).findFirst()
        .filter(x -> x.userId.equals(me) || e.userId.equals(me)).orElseThrow(() -> notFound("commentId", commentId));
    comments.remove(c);
    activities.removeIf(a -> commentId.equals(a.commentId));
    return obj();
  }

  // --- goings, tickets, check-in

  Link newGoing(String userId, String eventId) {
    Link g = new Link(id(), userId, eventId);
    g.key = UUID.randomUUID().toString();
    goings.add(g);
    return g;
  }

  /** A going (with a fresh private key) if I have none yet; the organiser hears newGoing. */
  Link ensureGoing(String me, Event e) {
    Link g = find(goings, me, e.id);
    if (g != null) return g;
    notify("newGoing", me, e.userId, e.id, null, null);
    return newGoing(me, e.id);
  }

  JsonObject go(String me, String eventId) { return goingJson(ensureGoing(me, event(eventId)), me); }

  JsonObject leave(String me, String eventId) {
    goings.removeIf(g -> g.a.equals(me) && g.b.equals(eventId));
    return obj();
  }

  /** GET db/goings: the goings of userId (me for myTickets) to events not yet over, soonest first. */
  JsonObject userGoings(String me, Params p) {
    String who = Boolean.TRUE.equals(p.bool("myTickets")) ? me : userOrMe(p, me);
    return rows(page(map(of(goings, g -> g.a.equals(who) && events.get(g.b).end >= now())
        .sorted(Comparator.comparingLong((Link g) -> events.get(g.b).start).thenComparing(g -> g.id)),
        g -> goingJson(g, me)), p));
  }

  /** GET db/goings/event: who goes; with onEvent=true who was checked in. */
  JsonObject eventGoings(String me, Params p) {
    Event e = event(p.req("eventId"));
    boolean came = Boolean.TRUE.equals(p.bool("onEvent"));
    return rows(map(of(goings, g -> g.b.equals(e.id) && (!came || g.was)), g -> goingJson(g, me)));
  }

  JsonObject privateKeys(String me, String eventId) {
    Event e = ownEvent(me, eventId);
    return rows(map(of(goings, g -> g.b.equals(e.id)), g -> goingJson(g, me)));
  }

  /** The organiser checks a guest in: the going must exist and its key match. */
  JsonObject markAsWas(String me, Params p) {
    Event e = ownEvent(me, p.req("eventId"));
    String userId = p.req("userId"), key = p.req("privateKey");
    Link g = find(goings, userId, e.id);
    if (g == null || !g.key.equals(key)) throw notFound("privateKey", key);
    g.was = true;
    return obj("id", g.id, "event", eventJson(e, me), "user", userJson(userId, me), "wasAtThisEvent", true);
  }

  // --- invites and notifications

  Invite invite(String me, Event e, String to) {
    Invite i = new Invite();
    i.id = id();
    i.from = me;
    i.to = to;
    i.eventId = e.id;
    invites.add(i);
    notify("newInvite", me, to, e.id, null, null);
    return i;
  }

  /** Inviting oneself or someone already going is refused; a repeated invite answers the first. */
  JsonObject inviteOne(String me, Params p) {
    Event e = event(p.req("eventId"));
    String to = user(p.req("userId")).id;
    if (to.equals(me) || find(goings, to, e.id) != null) throw field("userId", to);
    return inviteJson(invites.stream().filter(x -> x.eventId.equals(e.id) && x.to.equals(to)).findFirst()
        .orElseGet(() -> invite(me, e, to)), me);
  }

  /** Invites every friend of mine (whom I follow) not yet invited, going, or organising; answers the new invites. */
  JsonObject inviteAll(String me, Params p) {
    Event e = event(p.req("event_id"));
    List<String> to = of(follows, f -> f.a.equals(me) && !f.b.equals(e.userId) && !invited(e.id, f.b)
        && find(goings, f.b, e.id) == null).map(f -> f.b).collect(Collectors.toList());
    return rows(map(to.stream(), u -> inviteJson(invite(me, e, u), me)));
  }

  /** Requests: invites to me for events not over (no "type" key) and my newFollow activities, newest first. */
  JsonObject requests(String me, Params p) {
    List<Object[]> l = new ArrayList<>(); // {createdAt, item}
    for (Invite i : invites) if (i.to.equals(me) && events.get(i.eventId).end >= now()) l.add(new Object[]{i.at, i});
    for (Activity a : activities) if (a.to.equals(me) && a.type.equals("newFollow")) l.add(new Object[]{a.at, a});
    l.sort(Comparator.comparingLong((Object[] x) -> -(Long) x[0]));
    return rows(map(page(l, p).stream(), x -> x[1] instanceof Invite i ? inviteJson(i, me) : activityJson((Activity) x[1], me)));
  }

  /** My activity feed, newest first, without newFollow (the app's activity list can't show it). */
  JsonObject activity(String me, Params p) {
    List<Activity> l = new ArrayList<>();
    for (Activity a : activities) if (a.to.equals(me) && !a.type.equals("newFollow")) l.add(0, a);
    return rows(map(page(l, p).stream(), a -> activityJson(a, me)));
  }

  JsonObject badge(String me) { return obj("count", activities.stream().filter(a -> a.to.equals(me) && !a.read).count()); }

  /** Marks my activity read; ids that are gone (deleted with their event) are ignored. */
  JsonObject read(String me, String feedId) {
    for (Activity a : activities) {
      if (a.id.equals(feedId) && !a.to.equals(me)) throw notFound("feedId", feedId);
      if (a.id.equals(feedId)) a.read = true;
    }
    return obj();
  }

  // --- photos and pictures

  String savePicture(String me, byte[] bytes, String type) {
    String id = id();
    pictures.put(id, new Picture(bytes, type, me));
    return id;
  }

  /** A picture by id; a width decoration (/120, _120) or trailing slash is tolerated. */
  Picture picture(String id) {
    Picture p = pictures.get(id);
    return p != null ? p : pictures.get(id.replaceAll("([/_]\\d+)?/?$", ""));
  }

  JsonObject photos(String me, String eventId) {
    event(eventId);
    List<JsonObject> l = new ArrayList<>();
    for (Photo ph : photos) if (ph.eventId.equals(eventId)) l.add(0, photoJson(ph)); // newest first
    return rows(l);
  }

  /** POST db/event/photo: the photo's id is the uploaded picture's id. */
  JsonObject addPhoto(String me, Params p) {
    String id = p.req("id");
    Event e = event(p.req("eventId"));
    if (!pictures.containsKey(id)) throw field("id", id);
    Photo ph = photos.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
    if (ph == null) {
      photos.add(ph = new Photo());
      ph.id = id;
      ph.eventId = e.id;
      ph.userId = me;
      ph.hashTag = p.opt("hashTag", null);
      ph.externalId = p.opt("externalId", null);
      ph.externalUrl = p.opt("externalUrl", null);
    }
    return obj("event", photoJson(ph), "success", true);
  }

  /** The uploader or the organiser may delete a photo; otherwise success is false. */
  JsonObject deletePhoto(String me, String photoId) {
    Photo ph = photos.stream().filter(x -> x.id.equals(photoId)).findFirst().orElse(null);
    if (ph == null) return obj("success", false);
    Event e = events.get(ph.eventId);
    boolean may = ph.userId.equals(me) || (e != null && e.userId.equals(me));
    if (may) photos.remove(ph);
    return obj("event", photoJson(ph), "success", may);
  }

  // --- billing

  /** POST v2/billing/create/: a DRAFT bill for the chosen ticket types and counts. */
  JsonObject createBill(String me, Params p) {
    Event e = event(p.req("eventId"));
    List<String> ids = p.all("tickets"), counts = p.all("countOfTickets");
    if (ids.isEmpty() || ids.size() != counts.size()) throw field("tickets", String.join(",", ids));
    Bill b = new Bill();
    for (int i = 0; i < ids.size(); i++) {
      String t = ids.get(i), c = counts.get(i).trim();
      if (e.tickets.stream().noneMatch(x -> x.id.equals(t) && x.available)) throw field("tickets", t);
      if (!c.matches("\\d{1,6}") || Integer.parseInt(c) <= 0) throw field("countOfTickets", c);
      b.items.merge(t, Integer.parseInt(c), Integer::sum);
    }
    b.id = id();
    b.userId = me;
    b.eventId = e.id;
    if ("BRAINTREEPAYMENTS".equals(e.paymentType)) b.btToken = "stub-braintree-client-token-" + b.id;
    bills.put(b.id, b);
    return billJson(b);
  }

  /**
   * The card processor's answer to a charge of a bill's invoice or to the 3-D Secure completion of its transaction:
   * keeps the transaction's bill, and an accepted payment (Success) lets the bill be paid.
   */
  void processed(String invoiceId, JsonObject answer) {
    Bill b = bills.get(invoiceId);
    if (b == null) return;
    JsonElement model = answer.get("Model");
    if (model != null && model.isJsonObject() && model.getAsJsonObject().has("TransactionId"))
      transactions.put(model.getAsJsonObject().get("TransactionId").getAsString(), b.id);
    if (answer.has("Success") && answer.get("Success").getAsBoolean()) b.accepted = true;
  }

  /**
   * v2/billing/payed/ (after the card processor charged), or the Braintree nonce, which goes to the processor: PAYED,
   * with a going, only once the processor accepted a payment for the bill; else FieldNotCorrect and it stays DRAFT.
   */
  JsonObject payBill(String me, Params p, CardProcessor braintree) {
    String id = p.req("billingId");
    Bill b = bills.get(id);
    if (b == null || !b.userId.equals(me)) throw notFound("billingId", id);
    if (braintree != null) b.nonce = p.req("payment_method_nonce");
    if (b.status.equals("DRAFT")) {
      if (braintree != null) processed(b.id, braintree.sale(b.id, b.nonce));
      if (!b.accepted) throw braintree != null ? field("payment_method_nonce", b.nonce) : field("billingId", id);
      b.goingId = ensureGoing(me, event(b.eventId)).id;
      b.status = "PAYED";
    }
    return billJson(b);
  }

  /** The tickets userId paid for; only that user and the organiser may ask, others get none. */
  JsonObject boughtTickets(String me, Params p) {
    String eventId = p.req("eventId"), userId = p.req("userId");
    boolean may = userId.equals(me) || event(eventId).userId.equals(me);
    return rows(may ? paidTickets(userId, eventId) : List.of());
  }

  JsonObject saveAnswers(String me, Params p) {
    String goingId = p.req("eventGoingId");
    Link g = goings.stream().filter(x -> x.id.equals(goingId) && x.a.equals(me)).findFirst()
        .orElseThrow(() -> notFound("eventGoingId", goingId));
    List<String> qs = p.all("questionIds[]"), as = p.all("answers[]");
    if (qs.size() != as.size()) throw field("answers[]", String.valueOf(as.size()));
    for (String q : qs) if (event(g.b).questions.stream().noneMatch(x -> x.id.equals(q))) throw field("questionIds[]", q);
    for (int i = 0; i < qs.size(); i++) answers.add(new String[]{goingId, p.get("billingId"), qs.get(i), as.get(i)});
    return obj();
  }
}
