// Replacement of the app's backend for local runs and tests (a stand-in, not the real server):
// the HTTP side. It listens on 127.0.0.1 only, serves the API under /api/ (ApiNewDbClient's base
// http://127.0.0.1:PORT/api/, ApiDbClient's .../api/db/), pictures at GET /pics/{id}, and under /cloudpayments/ the
// card processor's stand-in (CardProcessor), which declines every payment; a bill is paid only on what it accepted;
// under /facebook/ and /vk/ the social networks' stand-in (SocialNetworks).
// API errors go out with HTTP 200 as the app expects; only an oversized picture gets 413.
package stubs.server;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds its state once in the constructor: it reads seed.json from the classpath into a Store and
 * a SocialNetworks, registers the API routes in order, then starts an HttpServer whose requests
 * run on eight daemon threads. Each request goes through handle, which tries these branches in
 * turn: pictures, the social-network paths, the card paths, and last the /api/ routes. For an
 * /api/ request it fills one Params from the query, the URL-encoded body or the multipart body,
 * then match picks the first registered route whose method and segments fit. Every read or change
 * of the Store happens while holding the Store's own lock, so the handlers run one at a time. The
 * processor field is volatile, so cardProcessor can swap it while the server runs and later
 * requests see the new one.
 */
public final class StubServer {
  private final HttpServer http;
  private final ExecutorService pool;
  private final Store store;
  private final SocialNetworks networks;
  private final List<Route> routes = new ArrayList<>();
  private volatile CardProcessor processor = new CardProcessor();

  private interface Handler { JsonElement run(Req r); }
  private record Route(String method, String[] pattern, Handler handler) {}

  /** One request: its parameters and the values of the route's * segments. */
  private record Req(Store.Params p, List<String> vars, Store store) {
    String v(int i) { return vars.get(i); }
    /** The user owning access_token (query, form field or multipart part); else userNotAuthorizet. */
    String me() { return store.auth(p.get("access_token")); }
  }

  private StubServer(int port) throws IOException {
    try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
      JsonObject seed = new JsonParser().parse(new InputStreamReader(in, UTF_8)).getAsJsonObject();
      store = new Store(seed);
      networks = new SocialNetworks(seed.getAsJsonObject("networks"));
    }
    routes();
    http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
    pool = Executors.newFixedThreadPool(8, r -> {
      Thread t = new Thread(r, "stub-server");
      t.setDaemon(true);
      return t;
    });
    http.setExecutor(pool);
    http.createContext("/", this::handle);
    http.start();
  }

  /** Starts a server seeded from seed.json on 127.0.0.1:port (0 = any free port). */
  public static StubServer start(int port) {
    try {
      return new StubServer(port);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public int port() { return http.getAddress().getPort(); }

  /** Puts another card processor in place of the one that declines every payment (for tests). */
  public void cardProcessor(CardProcessor p) { processor = p; }

  public void stop() {
    http.stop(0);
    pool.shutdownNow();
  }

  /** args[0] = port (default 8080). Prints the address and keeps running. */
  public static void main(String[] args) {
    StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("KickCity stub server on http://127.0.0.1:" + s.port() + "/api/ (pictures at http://127.0.0.1:"
        + s.port() + "/pics/)");
  }

  private void on(String method, String pattern, Handler h) {
    routes.add(new Route(method, pattern.split("/"), h));
  }

  /** Literal routes come before the ones with a * segment of the same shape. */
  private void routes() {
    Store s = store;
    on("POST", "oauth/token", r -> s.token(r.p));
    on("POST", "oauth/restore", r -> s.restore(r.p));
    on("POST", "db/user", r -> s.register(r.p));
    on("GET", "db/user", r -> s.userJson(r.me(), r.me()));
    on("GET", "db/user/categories", r -> s.categories(r.me()));
    on("POST", "db/user/categories", r -> s.setCategories(r.me(), r.p.all("categories"), true, true));
    on("POST", "db/user/category", r -> s.setCategories(r.me(), List.of(r.p.req("categoryId")), false, true));
    on("DELETE", "db/user/category", r -> s.setCategories(r.me(), List.of(r.p.req("categoryId")), false, false));
    on("GET", "db/user/social", r -> s.socialUser(r.me(), r.p));
    on("POST", "db/user/social/*", r -> {
      String type = Store.socialType(r.v(0));
      return s.registerSocial(type, r.p, networks.names(type, r.p.get("token")));
    });
    on("POST", "db/user/update", r -> s.updateUser(r.me(), r.p));
    on("POST", "db/user/link", r -> s.linkAccount(r.me(), r.p, networks.userId(r.p.get("type"), r.p.get("social_token"))));
    on("POST", "db/user/password", r -> s.changePassword(r.me(), r.p));
    on("GET", "db/user/*", r -> s.userJson(r.v(0), r.me()));
    on("GET", "db/users", r -> s.searchUsers(r.me(), r.p));
    on("GET", "db/discover/users", r -> s.popularUsers(r.me()));
    on("GET", "db/discover/mainUser", r -> s.mainUsers(r.me()));
    on("GET", "db/discover/events", r -> s.popularEvents(r.me()));
    on("POST", "db/abuse", r -> s.abuse(r.me(), r.p));
    on("POST", "db/notification/register", r -> s.registerDevice(r.me(), r.p));

    on("POST", "db/follow", r -> s.follow(r.me(), r.p.req("toUserId")));
    on("DELETE", "db/follow", r -> s.unfollow(r.me(), r.p.req("toUserId")));
    on("GET", "db/follows/byme", r -> s.follows(r.me(), r.p, true));
    on("GET", "db/follows/my", r -> s.follows(r.me(), r.p, false));
    on("GET", "db/follows/friends-for-user", r -> s.follows(r.me(), r.p, true)); // friends = the people one follows

    on("GET", "db/events", r -> s.userEvents(r.me(), r.p, false));
    on("GET", "db/events/visited", r -> s.userEvents(r.me(), r.p, true));
    on("GET", "db/event/photo", r -> s.photos(r.me(), r.p.req("eventId")));
    on("POST", "db/event/photo", r -> s.addPhoto(r.me(), r.p));
    on("DELETE", "db/event/photo", r -> s.deletePhoto(r.me(), r.p.req("photoId")));
    on("POST", "db/event", r -> s.saveEvent(r.me(), null, r.p));
    on("GET", "db/event/*", r -> s.getEvent(r.me(), r.v(0)));
    on("POST", "db/event/*", r -> s.saveEvent(r.me(), r.v(0), r.p));
    on("DELETE", "db/event/*", r -> s.deleteEvent(r.me(), r.v(0)));
    on("POST", "db/event/*/like", r -> s.like(r.me(), r.v(0), true));
    on("DELETE", "db/event/*/like", r -> s.like(r.me(), r.v(0), false));
    on("GET", "db/event/*/comment", r -> s.comments(r.me(), r.v(0), r.p));
    on("POST", "db/event/*/comment", r -> s.comment(r.me(), r.v(0), r.p));
    on("DELETE", "db/event/*/comment/*", r -> s.deleteComment(r.me(), r.v(0), r.v(1)));
    on("GET", "search/event/feed/*", r -> s.feed(r.me(), r.v(0), r.p));

    on("POST", "db/going", r -> s.go(r.me(), r.p.req("eventId")));
    on("DELETE", "db/going", r -> s.leave(r.me(), r.p.req("eventId")));
    on("GET", "db/goings", r -> s.userGoings(r.me(), r.p));
    on("GET", "db/goings/event", r -> s.eventGoings(r.me(), r.p));
    on("GET", "db/going/private-keys", r -> s.privateKeys(r.me(), r.p.req("eventId")));
    on("POST", "db/going/mark-as-was", r -> s.markAsWas(r.me(), r.p));

    on("POST", "db/invite", r -> s.inviteOne(r.me(), r.p));
    on("POST", "db/invite/to-all", r -> s.inviteAll(r.me(), r.p));
    on("GET", "db/invite/me", r -> s.requests(r.me(), r.p));
    on("GET", "db/activity", r -> s.activity(r.me(), r.p));
    on("GET", "db/activity/badge", r -> s.badge(r.me()));
    on("POST", "db/activity/read", r -> s.read(r.me(), r.p.req("feedId")));

    on("POST", "v2/billing/create", r -> s.createBill(r.me(), r.p));
    on("POST", "v2/billing/payed", r -> s.payBill(r.me(), r.p, null));
    on("POST", "v2/billing/bt/transaction/create", r -> s.payBill(r.me(), r.p, processor));
    on("GET", "v2/billing/tickets", r -> s.boughtTickets(r.me(), r.p));
    on("POST", "v2/event/qa/answers", r -> s.saveAnswers(r.me(), r.p));

    on("POST", "db/picture", r -> { // ApiDbClient.uploadFile: parts file_content and access_token
      String me = r.me();
      Store.Part f = r.p.files.get("file_content");
      if (f == null) throw Store.field("file_content", null);
      String type = f.type() != null ? f.type() : URLConnection.guessContentTypeFromName(String.valueOf(f.filename()));
      return Json.obj("newFileId", s.savePicture(me, f.bytes(), type != null ? type : "application/octet-stream"));
    });
  }

  private void handle(HttpExchange x) throws IOException {
    try (x) {
      String path = x.getRequestURI().getRawPath(), method = x.getRequestMethod();
      if (path.startsWith("/pics/") && method.equals("GET")) {
        Store.Picture pic;
        synchronized (store) {
          pic = store.picture(URLDecoder.decode(path.substring(6), UTF_8));
        }
        if (pic != null) reply(x, 200, pic.type(), pic.bytes());
        else send(x, 404, Store.notFound("pictureId", path).json());
        return;
      }
      Store.Params p = new Store.Params();
      byte[] body = x.getRequestBody().readAllBytes();
      String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
      parseForm(x.getRequestURI().getRawQuery(), p);
      boolean gzip = "gzip".equals(x.getRequestHeaders().getFirst("Content-Encoding")); // the Facebook SDK's app events
      if (type.startsWith("application/x-www-form-urlencoded") && !gzip) parseForm(new String(body, UTF_8), p);
      if (path.startsWith("/facebook/") || path.startsWith("/vk/")) { // the social networks' stand-in
        String network = path.substring(1, path.indexOf('/', 1));
        networks.handle(x, network, path.substring(network.length() + 2), p);
        return;
      }
      if (path.startsWith("/cloudpayments/") && method.equals("POST")) { // the card processor's stand-in
        String op = path.substring(15).replaceAll("/+$", "");
        if (op.equals("payments/cards/charge")) {
          JsonElement json = body.length == 0 ? null : new JsonParser().parse(new String(body, UTF_8));
          JsonObject request = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
          JsonObject answer = processor.charge(request);
          JsonElement invoice = request.get("InvoiceId");
          synchronized (store) {
            store.processed(invoice != null && invoice.isJsonPrimitive() ? invoice.getAsString() : null, answer);
          }
          send(x, 200, answer);
        } else if (op.equals("payments/cards/post3ds")) {
          JsonObject answer = processor.post3ds(p.get("TransactionId"), p.get("PaRes"));
          synchronized (store) {
            store.processed(store.transactions.get(String.valueOf(p.get("TransactionId"))), answer);
          }
          send(x, 200, answer);
        } else send(x, 404, Store.notFound("path", method + " " + path).json());
        return;
      }
      if (type.startsWith("multipart/form-data")) parseMultipart(body, type, p);
      Req req = new Req(p, new ArrayList<>(), store);
      Route route = path.startsWith("/api/") ? match(method, path.substring(5), req) : null;
      if (route == null) send(x, 404, Store.notFound("path", method + " " + path).json());
      else if (p.files.values().stream().anyMatch(f -> f.bytes().length > Store.MAX_PICTURE))
        send(x, 413, Store.field("file_content", "larger than " + Store.MAX_PICTURE).json());
      else send(x, 200, run(route, req));
    } catch (RuntimeException e) {
      e.printStackTrace();
      send(x, 500, Json.obj("name", "StubServerError", "message", String.valueOf(e)));
    }
  }

  /** API errors become the app's error body, still with HTTP 200. */
  private JsonElement run(Route route, Req req) {
    try {
      synchronized (store) {
        return route.handler().run(req);
      }
    } catch (Store.ApiError e) {
      return e.json();
    }
  }

  /** The first route of this method whose segments match; a path with or without a trailing slash. */
  private Route match(String method, String path, Req req) {
    List<String> seg = new ArrayList<>();
    for (String s : path.split("/")) if (!s.isEmpty()) seg.add(URLDecoder.decode(s, UTF_8));
    for (Route r : routes) {
      if (!r.method().equals(method) || r.pattern().length != seg.size()) continue;
      req.vars().clear();
      boolean ok = true;
      for (int i = 0; i < seg.size() && ok; i++) {
        if (r.pattern()[i].equals("*")) req.vars().add(seg.get(i));
        else ok = r.pattern()[i].equals(seg.get(i));
      }
      if (ok) return r;
    }
    return null;
  }

  private static void send(HttpExchange x, int status, JsonElement json) throws IOException {
    reply(x, status, "application/json; charset=utf-8", Json.write(json).getBytes(UTF_8));
  }

  private static void reply(HttpExchange x, int status, String type, byte[] bytes) throws IOException {
    x.getResponseHeaders().set("Content-Type", type);
    x.getResponseHeaders().set("Cache-Control", "no-store");
    x.sendResponseHeaders(status, bytes.length);
    x.getResponseBody().write(bytes);
  }

  private static void parseForm(String s, Store.Params p) {
    if (s == null || s.isEmpty()) return;
    for (String kv : s.split("&")) {
      if (kv.isEmpty()) continue;
      int i = kv.indexOf('=');
      String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
      p.add(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
    }
  }

  private static final Pattern NAME = Pattern.compile("(?i);\\s*name=\"([^\"]*)\"");
  private static final Pattern FILENAME = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");
  private static final Pattern TYPE = Pattern.compile("(?im)^content-type:\\s*([^\\r\\n;]+)");

  /** multipart/form-data: text parts become parameters, parts with a filename become files. */
  private static void parseMultipart(byte[] body, String contentType, Store.Params p) {
    Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
    if (!b.find()) return;
    byte[] delim = ("--" + b.group(1)).getBytes(ISO_8859_1);
    byte[] gap = "\r\n\r\n".getBytes(ISO_8859_1);
    int pos = indexOf(body, delim, 0);
    while (pos >= 0) {
      int start = pos + delim.length + 2; // past the delimiter and its CRLF (or "--" at the end)
      int next = indexOf(body, delim, start);
      int head = indexOf(body, gap, start);
      if (next < 0 || head < 0 || head > next) break;
      String headers = new String(body, start, head - start, UTF_8);
      byte[] content = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
      Matcher n = NAME.matcher(headers), f = FILENAME.matcher(headers), t = TYPE.matcher(headers);
      if (n.find()) {
        if (f.find()) p.files.put(n.group(1), new Store.Part(content, t.find() ? t.group(1).trim() : null, f.group(1)));
        else p.add(n.group(1), new String(content, UTF_8));
      }
      pos = next;
    }
  }

  private static int indexOf(byte[] a, byte[] b, int from) {
    outer:
    for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
      for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
      return i;
    }
    return -1;
  }
}
