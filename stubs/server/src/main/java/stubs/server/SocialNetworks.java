// Stand-in for the two social networks' servers that the app's Facebook and VK SDKs call once a user has signed in
// (not them): served by StubServer under /facebook/ (Facebook's Graph API: /me, me/picture, /me/friends) and /vk/ (VK's
// API: users.get, friends.get), answering only the calls the app makes. Its users, with their friends, come from
// seed.json's "networks"; a sign-in (what the network's log-in screen does) issues an access token, and each call is
// answered from the user that token belongs to. Pictures are plain one-colour squares made from the user's id.
package stubs.server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

final class SocialNetworks {
  /** A network's user, as seed.json has it; usesApp: has signed in to the app there (Graph lists only such friends). */
  static final class Member {
    String id, email, firstName, lastName, gender;
    List<String> friends = new ArrayList<>();
    boolean usesApp;
  }

  /** Users by network ("facebook", "vk") and id, in seed order. */
  private final Map<String, Map<String, Member>> members = new HashMap<>();
  /** Access tokens issued at sign-in: network + " " + token → the user it belongs to. */
  private final Map<String, Member> tokens = new HashMap<>();

  SocialNetworks(JsonObject seed) {
    for (String network : new String[]{"facebook", "vk"}) {
      Map<String, Member> byId = new LinkedHashMap<>();
      for (Member m : new Gson().fromJson(seed.get(network), Member[].class)) byId.put(m.id, m);
      members.put(network, byId);
    }
  }

  /** One request under /facebook/ or /vk/; the path without that prefix. */
  synchronized void handle(HttpExchange x, String network, String path, Store.Params p) throws IOException {
    if (path.equals("signin")) {
      signIn(x, network, p.get("id"));
      return;
    }
    if (path.startsWith("picture/")) {
      Member m = members.get(network).get(path.substring(8));
      if (m == null) reply(x, 404, "text/plain", "no such user".getBytes(UTF_8));
      else reply(x, 200, "image/png", picture(m.id));
      return;
    }
    Member me = tokens.get(network + " " + p.get("access_token"));
    if (network.equals("vk")) {
      vk(x, me, path.replaceFirst("^method/", ""), p);
      return;
    }
    String graph = path.replaceFirst("^v\\d+\\.\\d+/+", "").replaceAll("/+$", "");
    if (!graph.matches("me(/picture|/friends)?")) {
      graphError(x, 2500, "OAuthException", "Unknown path components: /" + graph);
    } else if (me == null) {
      graphError(x, 190, "OAuthException", "Invalid OAuth access token.");
    } else if (graph.equals("me")) {
      sendJson(x, 200, graphUser(me, p.get("fields")));
    } else if (graph.equals("me/picture")) { // as Graph does: a redirect to the picture itself
      x.getResponseHeaders().set("Location", base(x) + "facebook/picture/" + me.id);
      reply(x, 302, "text/plain", new byte[0]);
    } else if (graph.equals("me/friends")) { // only the friends who use the app too, as Graph does
      List<JsonElement> data = new ArrayList<>();
      List<Member> friends = friends("facebook", me);
      for (Member f : friends) if (f.usesApp) data.add(graphUser(f, p.get("fields")));
      sendJson(x, 200, Json.obj("data", data, "summary", Json.obj("total_count", friends.size())));
    }
  }

  /** The id of the user a token was issued to (what the network's /me tells its owner), or null. */
  synchronized String userId(String network, String token) {
    Member m = tokens.get(network + " " + token);
    return m == null ? null : m.id;
  }

  /** The first and last name of the user a token was issued to, or null. */
  synchronized String[] names(String network, String token) {
    Member m = tokens.get(network + " " + token);
    return m == null ? null : new String[]{m.firstName, m.lastName};
  }

  /** What the network's log-in screen does when that user signs in to the app: a new token, the user's id (VK adds the e-mail). */
  private void signIn(HttpExchange x, String network, String id) throws IOException {
    Member m = id == null ? null : members.get(network).get(id);
    if (m == null) {
      sendJson(x, 404, Json.obj("error", "no " + network + " user " + id));
      return;
    }
    String token = UUID.randomUUID().toString().replace("-", "");
    tokens.put(network + " " + token, m);
    m.usesApp = true;
    boolean vk = network.equals("vk");
    sendJson(x, 200, Json.obj("access_token", token, "user_id", m.id, "expires_in", vk ? "0" : "5184000",
        "email", vk ? m.email : null));
  }

  /** VK's API methods the app calls: users.get (the signed-in user, or user_ids) and friends.get. */
  private void vk(HttpExchange x, Member me, String method, Store.Params p) throws IOException {
    if (me == null) {
      sendJson(x, 200, vkError(5, "User authorization failed: invalid access_token."));
    } else if (method.equals("users.get")) {
      List<String> fields = Arrays.asList(String.valueOf(p.get("fields")).split(","));
      List<JsonElement> users = new ArrayList<>();
      String ids = p.get("user_ids");
      for (String id : ids == null || ids.isBlank() ? new String[]{me.id} : ids.split(",")) {
        Member m = members.get("vk").get(id.trim());
        if (m == null) continue;
        users.add(Json.obj("id", Long.parseLong(m.id), "first_name", m.firstName, "last_name", m.lastName,
            "sex", fields.contains("sex") ? (Object) ("female".equals(m.gender) ? 1 : "male".equals(m.gender) ? 2 : 0) : null,
            "photo_max", fields.contains("photo_max") ? base(x) + "vk/picture/" + m.id : null));
      }
      sendJson(x, 200, Json.obj("response", users));
    } else if (method.equals("friends.get")) {
      List<Object> items = new ArrayList<>();
      for (Member f : friends("vk", me)) items.add(Long.parseLong(f.id));
      sendJson(x, 200, Json.obj("response", Json.obj("count", items.size(), "items", items)));
    } else {
      sendJson(x, 200, vkError(3, "Unknown method passed"));
    }
  }

  /** The user's friends: those the user lists and those who list the user. */
  private List<Member> friends(String network, Member me) {
    List<Member> friends = new ArrayList<>();
    for (Member m : members.get(network).values()) {
      if (m != me && (me.friends.contains(m.id) || m.friends.contains(me.id))) friends.add(m);
    }
    return friends;
  }

  /** A Graph user with the fields asked for (id always; name when none are asked). */
  private static JsonObject graphUser(Member m, String fields) {
    Map<String, String> all = new LinkedHashMap<>();
    all.put("id", m.id);
    all.put("name", m.firstName + " " + m.lastName);
    all.put("first_name", m.firstName);
    all.put("last_name", m.lastName);
    all.put("email", m.email);
    all.put("gender", m.gender);
    JsonObject o = Json.obj("id", m.id);
    for (String f : (fields == null || fields.isBlank() ? "name" : fields).split(",")) {
      String v = all.get(f.trim());
      if (v != null) o.addProperty(f.trim(), v);
    }
    return o;
  }

  private static void graphError(HttpExchange x, int code, String type, String message) throws IOException {
    sendJson(x, 400, Json.obj("error", Json.obj("message", message, "type", type, "code", code)));
  }

  private static JsonObject vkError(int code, String message) {
    return Json.obj("error", Json.obj("error_code", code, "error_msg", message));
  }

  /** A 96-pixel square of one colour, made from the id. */
  private static byte[] picture(String id) throws IOException {
    BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
    int colour = id.hashCode() & 0xffffff;
    for (int i = 0; i < 96; i++) for (int j = 0; j < 96; j++) image.setRGB(i, j, colour);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, "png", out);
    return out.toByteArray();
  }

  /** This server's address as the request reached it, e.g. http://127.0.0.1:8080/. */
  private static String base(HttpExchange x) {
    return "http://" + x.getRequestHeaders().getFirst("Host") + "/";
  }

  private static void sendJson(HttpExchange x, int status, JsonElement json) throws IOException {
    reply(x, status, "application/json; charset=utf-8", Json.write(json).getBytes(UTF_8));
  }

  private static void reply(HttpExchange x, int status, String type, byte[] bytes) throws IOException {
    x.getResponseHeaders().set("Content-Type", type);
    x.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    if (bytes.length > 0) x.getResponseBody().write(bytes);
  }
}
