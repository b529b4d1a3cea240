// Server replacement: the app server the module talks to, as one small HTTP server on 127.0.0.1. Its state
// lives in memory, seeded from data.json beside this file (system property "selmero.server.data" names another
// file). start() also points UrlManager.getBasePath() at it. Every reply is {code, msg, data}; code 200 = done.
package com.selmero.reader.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.selmero.reader.global.net.path.UrlManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Server {
    /** Port to listen on; 0 (the default) takes a free one. */
    public static final String PORT_PROPERTY = "selmero.server.port";
    /** Path of the seed file; default stubs/com/selmero/reader/server/data.json under the working directory. */
    public static final String DATA_PROPERTY = "selmero.server.data";
    private static final String DATA_PATH = "stubs/com/selmero/reader/server/data.json";

    private static HttpServer server;
    private static JSONObject state;
    private static boolean signedIn;
    private static final Map<String, byte[]> files = new HashMap<>();

    private Server() {
    }

    /** Starts the server once (later calls do nothing) and sets UrlManager's setting to its address. */
    public static synchronized String start() {
        if (server == null) {
            reset();
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                        Integer.getInteger(PORT_PROPERTY, 0)), 0);
            } catch (IOException e) {
                throw new IllegalStateException("server replacement cannot listen", e);
            }
            server.createContext("/", Server::handle);
            server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "Server");
                thread.setDaemon(true);
                return thread;
            }));
            // The dispatcher thread takes the daemon state of the thread that starts it, so the server
            // never keeps the JVM alive.
            Thread starter = new Thread(server::start, "Server-start");
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(UrlManager.SERVER_PROPERTY, address);
        return address;
    }

    /** Back to the seed: the data file is read again and its user is signed in. */
    public static synchronized void reset() {
        state = JSON.parseObject(readSeed(), Feature.OrderedField);
        signedIn = true;
        files.clear();
    }

    /** The live state (the parsed data file plus every change since); tests may read or change it. */
    public static synchronized JSONObject state() {
        return state;
    }

    private static String readSeed() {
        String path = System.getProperty(DATA_PROPERTY);
        File file = new File(path != null ? path : DATA_PATH);
        try {
            if (file.isFile()) {
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
            InputStream in = Server.class.getResourceAsStream("data.json");
            if (in != null) {
                try (in) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
        throw new IllegalStateException("server data file not found: " + file.getAbsolutePath());
    }

    // ---------------------------------------------------------------- HTTP

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] reply;
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (path.startsWith("/files/")) {
                synchronized (Server.class) {
                    reply = files.get(path.substring("/files/".length()));
                }
                if (reply == null) {
                    status = 404;
                    reply = new byte[0];
                }
                contentType = "application/octet-stream";
            } else {
                Request request = new Request(exchange.getRequestMethod(), path, query, raw, type);
                Object answer;
                synchronized (Server.class) {
                    answer = route(request);
                }
                if (answer instanceof Failure) {
                    status = ((Failure) answer).status;
                    answer = ((Failure) answer).body;
                }
                reply = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect)
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = JSON.toJSONString(fail(500, "服务器错误：" + e)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** One request: method, path, query and body (JSON, form or multipart file). */
    private static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final String body;
        final byte[] raw;
        final String type;

        Request(String method, String path, Map<String, String> query, byte[] raw, String type) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.raw = raw;
            this.type = type == null ? "" : type;
            this.body = new String(raw, StandardCharsets.UTF_8);
        }

        JSONObject json() {
            return body.trim().isEmpty() ? new JSONObject() : JSON.parseObject(body);
        }

        JSONArray array() {
            return body.trim().isEmpty() ? new JSONArray() : JSON.parseArray(body);
        }

        /** Query and form fields together. */
        String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            if (type.startsWith("application/x-www-form-urlencoded")) {
                return parseForm(body).get(name);
            }
            return null;
        }
    }

    /** A refused request: HTTP status plus the usual {code, msg} body. */
    private static final class Failure {
        final int status;
        final JSONObject body;

        Failure(int status, JSONObject body) {
            this.status = status;
            this.body = body;
        }
    }

    private static JSONObject ok(Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", 200);
        reply.put("msg", "成功");
        reply.put("data", data);
        return reply;
    }

    private static JSONObject ok(Object data, String msg) {
        JSONObject reply = ok(data);
        reply.put("msg", msg);
        return reply;
    }

    /** A business refusal: HTTP 200 with a code other than 200. */
    private static JSONObject fail(int code, String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", null);
        return reply;
    }

    // ---------------------------------------------------------------- paths

    private static Object route(Request r) {
        String p = r.path;
        if (!signedIn && p.startsWith("/api/front/")) {
            return new Failure(401, fail(401, "请先登录"));
        }
        if (p.startsWith("/api/front/user/address/default/")) {
            return addressDefault(tail(p));
        }
        if (p.startsWith("/api/front/user/address/delete/")) {
            return addressDelete(tail(p));
        }
        switch (p) {
            case "/api/front/user/profile":
                return profile(r);
            case "/api/front/user/logout":
                signedIn = false;
                return ok(true, "退出成功");
            case "/api/front/auth/switch/tenant":
                return switchTenant(r.param("tenantId"));
            case "/api/front/area/list":
                return areas(r.param("areaId"));
            case "/api/front/user/address/list":
                return ok(state.getJSONArray("addresses"));
            case "/api/front/user/address/add":
                return addressAdd(r.json());
            case "/api/front/user/update/info":
                return updateInfo(r.json());
            case "/api/front/user/update/avatar":
                return avatar(r);
            case "/api/front/system/career":
                return ok(state.getJSONArray("careers"));
            case "/api/front/user/school":
                return school(r);
            case "/api/front/cert/my":
                return certificates();
            case "/api/front/cert/receive":
                return receiveCertificates(r.json());
            case "/api/front/user/badge":
                return badges();
            case "/api/front/vip/products":
                return vipProducts();
            case "/api/front/user/points/task":
                return pointsTasks();
            case "/api/front/user/points/sign":
                return sign(r.param("id"));
            case "/api/front/user/points/log":
                return pointsLog(r.json());
            case "/api/front/ranking/list":
                return ranking("reading", r.json());
            case "/api/front/user/points/rank":
                return ranking("points", r.json());
            case "/api/front/ranking/like":
                return like("reading", r.json());
            case "/api/front/user/points/rank/like":
                return like("points", r.json());
            case "/api/front/book/subscribe":
                return ok(state.getJSONObject("subscriptions"));
            case "/api/front/book/unsubscribe":
                return unsubscribe(r.array());
            case "/api/front/books/reading":
                return page(books("10"), r.json());
            case "/api/front/books/reading/finish":
                return page(books("30"), r.json());
            case "/api/front/user/review/books":
                return page(notes("review"), r.json());
            case "/api/front/user/chapter/comments":
                return page(notes("chapterComment"), r.json());
            case "/api/front/books/note/list":
                return page(noteBooks(), r.json());
            case "/api/front/books/record/list":
                return page(notes("review"), r.json());
            case "/api/front/books/note/delete":
                return deleteNotes(r.array());
            case "/api/front/note/like":
                return likeNote(r.param("noteId"), Boolean.parseBoolean(r.param("like")));
            case "/api/front/user/config":
                return saveConfig(r.param("group"), r.param("key"), r.param("value"));
            case "/api/front/notice/list":
                return page(newestFirst(state.getJSONArray("notices")), r.json());
            case "/api/front/msg/list":
                return page(newestFirst(state.getJSONArray("messages")), r.json());
            case "/api/front/notice/read":
                return markRead(state.getJSONArray("notices"), r.array());
            case "/api/front/msg/read":
                return markRead(state.getJSONArray("messages"), r.array());
            case "/api/front/notice/delete":
                return deleteByIds(state.getJSONArray("notices"), "id", r.array());
            case "/api/front/msg/delete":
                return deleteByIds(state.getJSONArray("messages"), "id", r.array());
            case "/api/front/user/book/notes":
                return bookSigns(r.json());
            case "/api/front/user/tenant":
                return ok(tenantsOut(state.getJSONArray("tenants")));
            case "/api/front/auth/unbind/tenant":
                return unbindTenant(r.param("tenantId"));
            case "/api/front/search/tenant":
                return searchTenants(r.param("name"));
            case "/api/front/auth/bind/tenant":
                return bindTenant(r.json());
            case "/api/front/user/bind/wechat":
                return bindWechat(r.json());
            case "/api/front/user/group":
                return groups(r.param("groupId"));
            case "/api/front/user/bind/group":
                return bindGroup(r.param("groupId"));
            default:
                return new Failure(404, fail(404, "没有这个接口：" + p));
        }
    }

    // ---------------------------------------------------------------- profile and account

    private static JSONObject user() {
        return state.getJSONObject("user");
    }

    private static long userId() {
        return user().getLongValue("id");
    }

    private static JSONObject currentTenant() {
        return findById(state.getJSONArray("tenants"), "tenantId", user().getString("tenantId"));
    }

    /** The counters named by the flags sent; each is computed from the state. */
    private static JSONObject profile(Request r) {
        JSONObject bean = new JSONObject(true);
        JSONObject tenant = currentTenant();
        if (flag(r, "syncInfo") && !state.getBooleanValue("accountDeleted")) {
            JSONObject user = (JSONObject) user().clone();
            user.put("hasAddress", !state.getJSONArray("addresses").isEmpty());
            bean.put("userInfo", user);
        }
        if (flag(r, "readingRanking")) {
            JSONObject mine = mineRanking("reading", "1");
            bean.put("readingRanking", mine == null ? 0 : mine.getIntValue("order"));
            bean.put("readingRankingTime", mine == null ? 0 : mine.getIntValue("readerMinute"));
        }
        if (flag(r, "unMessageCount")) {
            bean.put("unMessageCount", unread(state.getJSONArray("notices")) + unread(state.getJSONArray("messages")));
        }
        if (flag(r, "noteCount")) {
            bean.put("noteCount", state.getJSONArray("bookSigns").size());
        }
        if (flag(r, "readHistoryCount")) {
            bean.put("readHistoryCount", state.getJSONArray("books").size());
        }
        if (flag(r, "tenantInfo")) {
            bean.put("tenant", tenant == null ? null : tenantOut(tenant));
        }
        if (flag(r, "readingProgressCount")) {
            bean.put("readingProgressCount", books("10").size());
        }
        if (flag(r, "readingFinishCount")) {
            bean.put("readingFinishCount", books("30").size());
        }
        if (flag(r, "reviewCount")) {
            bean.put("reviewCount", notes("review").size());
        }
        if (flag(r, "bookReviewCount")) {
            bean.put("bookReviewCount", notes("chapterComment").size());
        }
        if (flag(r, "totalReadingTime")) {
            int minutes = 0;
            for (JSONObject book : objects(state.getJSONArray("books"))) {
                minutes += book.getIntValue("readerTime");
            }
            bean.put("totalReadingTime", minutes);
        }
        if (flag(r, "totalLikedCount")) {
            int likes = 0;
            for (JSONObject note : objects(state.getJSONArray("notes"))) {
                likes += note.getIntValue("likesCount");
            }
            bean.put("totalLikedCount", likes);
        }
        if (flag(r, "followingCount")) {
            bean.put("followingCount", state.getJSONArray("following").size());
        }
        if (flag(r, "authInfo") && user().getString("authId") != null) {
            JSONObject authInfo = new JSONObject(true);
            authInfo.put("authId", user().getString("authId"));
            authInfo.put("nickName", user().getString("wxNickName"));
            bean.put("authInfo", authInfo);
        }
        if (flag(r, "myCert")) {
            bean.put("unReceiveCert", !unreceivedCertificates().isEmpty());
        }
        bean.put("tenantNum", state.getJSONArray("tenants").size());
        bean.put("allowBindTenantMaxNum", state.getIntValue("allowBindTenantMaxNum"));
        if (tenant != null) {
            bean.put("userGroupEnabled", tenant.getIntValue("userGroupEnabled"));
            bean.put("userGroupBind", tenant.getBooleanValue("userGroupBind"));
            bean.put("vip", tenant.getBooleanValue("vip"));
            bean.put("vipDays", tenant.getIntValue("vipDays"));
        }
        return ok(bean);
    }

    private static boolean flag(Request r, String name) {
        return "1".equals(r.param(name));
    }

    private static Object updateInfo(JSONObject changes) {
        String[] keys = {"nickName", "realName", "userDesc", "userSex", "userBirthday", "userAddress", "userCareer", "avatar"};
        for (String key : keys) {
            if (changes.containsKey(key)) {
                user().put(key, changes.getString(key));
            }
        }
        return ok(true, "修改成功");
    }

    private static Object avatar(Request r) {
        byte[] file = multipartFile(r.raw);
        String name = "avatar-" + userId() + "-" + System.nanoTime() + ".jpg";
        files.put(name, file);
        String url = UrlManager.getBasePath() + "/files/" + name;
        user().put("avatar", url);
        return ok(url);
    }

    private static Object school(Request r) {
        if ("GET".equals(r.method)) {
            return ok(state.getJSONObject("school"));
        }
        JSONObject school = r.json();
        state.put("school", school);
        user().put("schoolName", school.getString("name"));
        return ok(true, "保存成功");
    }

    private static Object bindWechat(JSONObject body) {
        JSONObject auth = new JSONObject(true);
        if (body.getBooleanValue("bind")) {
            String authId = "wx-" + body.getString("code");
            user().put("authId", authId);
            user().put("wxNickName", "微信用户");
            auth.put("authId", authId);
            auth.put("nickName", "微信用户");
        } else {
            user().put("authId", null);
            user().put("wxNickName", null);
            auth.put("authId", null);
            auth.put("nickName", null);
        }
        return ok(auth);
    }

    // ---------------------------------------------------------------- tenants and groups

    private static JSONObject tenantOut(JSONObject tenant) {
        JSONObject out = (JSONObject) tenant.clone();
        out.remove("code");
        return out;
    }

    private static JSONArray tenantsOut(JSONArray tenants) {
        JSONArray out = new JSONArray();
        for (JSONObject tenant : objects(tenants)) {
            out.add(tenantOut(tenant));
        }
        return out;
    }

    private static Object switchTenant(String tenantId) {
        JSONObject tenant = findById(state.getJSONArray("tenants"), "tenantId", tenantId);
        if (tenant == null) {
            return fail(400, "未绑定该机构");
        }
        user().put("tenantId", tenant.getLongValue("tenantId"));
        return ok(tenantOut(tenant), "切换成功");
    }

    private static Object unbindTenant(String tenantId) {
        JSONObject tenant = findById(state.getJSONArray("tenants"), "tenantId", tenantId);
        if (tenant == null) {
            return fail(400, "未绑定该机构");
        }
        if (!tenant.getBooleanValue("unBind")) {
            return fail(400, tenant.getString("name") + "不允许解绑！");
        }
        if (tenant == currentTenant()) {
            return fail(400, "当前使用机构不可解绑！");
        }
        state.getJSONArray("tenants").remove(tenant);
        return ok(true, "解绑成功");
    }

    private static Object searchTenants(String name) {
        JSONArray found = new JSONArray();
        for (JSONObject tenant : objects(state.getJSONArray("searchTenants"))) {
            if (name != null && !name.isEmpty() && tenant.getString("name").contains(name)) {
                found.add(tenantOut(tenant));
            }
        }
        return ok(found);
    }

    private static Object bindTenant(JSONObject body) {
        String tenantId = body.getString("tenantId");
        if (findById(state.getJSONArray("tenants"), "tenantId", tenantId) != null) {
            return fail(400, "已绑定该机构");
        }
        JSONObject tenant = findById(state.getJSONArray("searchTenants"), "tenantId", tenantId);
        if (tenant == null) {
            return fail(400, "机构不存在");
        }
        if (state.getJSONArray("tenants").size() >= state.getIntValue("allowBindTenantMaxNum")) {
            return fail(400, "最多绑定" + state.getIntValue("allowBindTenantMaxNum") + "家机构");
        }
        String code = tenant.getString("code");
        if (code != null && !code.equals(body.getString("code"))) {
            return fail(400, "兑换码不正确");
        }
        state.getJSONArray("searchTenants").remove(tenant);
        state.getJSONArray("tenants").add(tenant);
        return ok(tenantOut(tenant), "绑定成功");
    }

    private static Object groups(String groupId) {
        String parent = groupId == null ? "0" : groupId;
        JSONArray out = new JSONArray();
        for (JSONObject group : objects(state.getJSONArray("groups"))) {
            if (parent.equals(group.getString("parentId"))) {
                JSONObject row = new JSONObject(true);
                row.put("id", group.getString("id"));
                row.put("name", group.getString("name"));
                row.put("children", hasChildGroup(group.getString("id")));
                out.add(row);
            }
        }
        return ok(out);
    }

    private static boolean hasChildGroup(String id) {
        for (JSONObject group : objects(state.getJSONArray("groups"))) {
            if (id.equals(group.getString("parentId"))) {
                return true;
            }
        }
        return false;
    }

    private static Object bindGroup(String groupId) {
        JSONObject tenant = currentTenant();
        for (JSONObject group : objects(state.getJSONArray("groups"))) {
            if (group.getString("id").equals(groupId) && tenant != null) {
                tenant.put("userGroupBind", true);
                tenant.put("groupName", group.getString("name"));
                return ok(true, "设置成功");
            }
        }
        return fail(400, "分组不存在");
    }

    // ---------------------------------------------------------------- addresses and areas

    private static Object areas(String areaId) {
        String parent = areaId == null || areaId.isEmpty() ? "0" : areaId;
        JSONArray out = new JSONArray();
        for (JSONObject area : objects(state.getJSONArray("areas"))) {
            if (parent.equals(area.getString("parentId"))) {
                JSONObject row = new JSONObject(true);
                row.put("id", area.getString("id"));
                row.put("name", area.getString("name"));
                out.add(row);
            }
        }
        return ok(out);
    }

    /** Updates the address with the id sent, or adds one when no id (or an unknown one) is sent. */
    private static Object addressAdd(JSONObject address) {
        JSONArray addresses = state.getJSONArray("addresses");
        JSONObject old = address.get("id") == null ? null : findById(addresses, "id", address.getString("id"));
        if (old == null) {
            long id = 600;
            for (JSONObject row : objects(addresses)) {
                id = Math.max(id, row.getLongValue("id"));
            }
            address.put("id", id + 1);
        }
        if (address.getBooleanValue("isDefault") || addresses.isEmpty()) {
            for (JSONObject row : objects(addresses)) {
                row.put("isDefault", false);
            }
            address.put("isDefault", true);
        }
        if (old != null) {
            old.putAll(address);
        } else {
            addresses.add(address);
        }
        return ok(true, "保存成功");
    }

    private static Object addressDefault(String id) {
        JSONObject address = findById(state.getJSONArray("addresses"), "id", id);
        if (address == null) {
            return fail(400, "地址不存在");
        }
        for (JSONObject row : objects(state.getJSONArray("addresses"))) {
            row.put("isDefault", row == address);
        }
        return ok(true);
    }

    private static Object addressDelete(String id) {
        JSONArray addresses = state.getJSONArray("addresses");
        JSONObject address = findById(addresses, "id", id);
        if (address == null) {
            return fail(400, "地址不存在");
        }
        addresses.remove(address);
        if (address.getBooleanValue("isDefault") && !addresses.isEmpty()) {
            addresses.getJSONObject(0).put("isDefault", true);
        }
        return ok(true, "删除成功");
    }

    // ---------------------------------------------------------------- reading, notes, messages

    /** The books with one read status, as the module's rows read it: "10" 在读, "20" 读过, "30" 读完. */
    private static List<JSONObject> books(String readStatus) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject book : objects(state.getJSONArray("books"))) {
            if (readStatus.equals(book.getString("readStatus"))) {
                out.add(book);
            }
        }
        return out;
    }

    /** The user's notes of one kind (review, chapterComment), each with the user as author. */
    private static List<JSONObject> notes(String kind) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject note : objects(state.getJSONArray("notes"))) {
            if (kind.equals(note.getString("kind"))) {
                JSONObject row = (JSONObject) note.clone();
                row.put("id", note.getLongValue("noteId"));
                row.put("author", author());
                out.add(row);
            }
        }
        return out;
    }

    private static JSONObject author() {
        JSONObject author = new JSONObject(true);
        author.put("id", userId());
        author.put("nickName", user().getString("nickName"));
        author.put("avatar", user().getString("avatar"));
        return author;
    }

    /** One row per book with marks: 划线 (type 1), 书签 (type 2) and 想法 (type 3) counted. */
    private static List<JSONObject> noteBooks() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject book : objects(state.getJSONArray("books"))) {
            int lines = 0;
            int labels = 0;
            int thoughts = 0;
            for (JSONObject sign : objects(state.getJSONArray("bookSigns"))) {
                if (book.getString("bookId").equals(sign.getString("bookId"))) {
                    switch (sign.getIntValue("type")) {
                        case 1:
                            lines++;
                            break;
                        case 2:
                            labels++;
                            break;
                        default:
                            thoughts++;
                    }
                }
            }
            if (lines + labels + thoughts > 0) {
                JSONObject row = (JSONObject) book.clone();
                row.put("scribeNumber", lines);
                row.put("labelNumber", labels);
                row.put("markNumber", thoughts);
                out.add(row);
            }
        }
        return out;
    }

    private static Object deleteNotes(JSONArray noteIds) {
        int removed = removeByIds(state.getJSONArray("notes"), "noteId", noteIds);
        return removed == 0 ? fail(400, "笔记不存在") : ok(true, "删除成功");
    }

    /** The host's like of a note: sets the user's like and counts it once. */
    private static Object likeNote(String noteId, boolean like) {
        JSONObject note = findById(state.getJSONArray("notes"), "noteId", noteId);
        if (note == null) {
            return fail(400, "笔记不存在");
        }
        if (note.getBooleanValue("like") != like) {
            note.put("like", like);
            note.put("likesCount", note.getIntValue("likesCount") + (like ? 1 : -1));
        }
        return ok(true);
    }

    /** The host's upload of a reader (group 0) or privacy (group 1) setting of the account. */
    private static Object saveConfig(String group, String key, String value) {
        if (key == null || value == null) {
            return fail(400, "参数错误");
        }
        JSONObject config = state.getJSONObject("config");
        if (config == null) {
            config = new JSONObject(true);
            state.put("config", config);
        }
        JSONObject settings = config.getJSONObject(group);
        if (settings == null) {
            settings = new JSONObject(true);
            config.put(group, settings);
        }
        settings.put(key, value);
        return ok(true, "修改完成");
    }

    /** The marks of one type in one of the user's books; model.id is the user's book id (the books' "id"). */
    private static Object bookSigns(JSONObject body) {
        JSONObject model = body.getJSONObject("model");
        JSONObject book = model == null ? null : findById(state.getJSONArray("books"), "id", model.getString("id"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject sign : objects(state.getJSONArray("bookSigns"))) {
            if (model == null || (book != null && sign.getString("bookId").equals(book.getString("bookId"))
                    && sign.getIntValue("type") == model.getIntValue("type"))) {
                out.add(sign);
            }
        }
        return page(out, body);
    }

    private static List<JSONObject> newestFirst(JSONArray rows) {
        List<JSONObject> out = new ArrayList<>(objects(rows));
        out.sort((a, b) -> b.getString("time").compareTo(a.getString("time")));
        return out;
    }

    private static int unread(JSONArray rows) {
        int count = 0;
        for (JSONObject row : objects(rows)) {
            if (!row.getBooleanValue("read")) {
                count++;
            }
        }
        return count;
    }

    private static Object markRead(JSONArray rows, JSONArray ids) {
        for (Object id : ids) {
            JSONObject row = findById(rows, "id", String.valueOf(id));
            if (row != null) {
                row.put("read", true);
            }
        }
        return ok(true);
    }

    private static Object deleteByIds(JSONArray rows, String key, JSONArray ids) {
        removeByIds(rows, key, ids);
        return ok(true, "删除成功");
    }

    private static Object unsubscribe(JSONArray ids) {
        JSONObject subscriptions = state.getJSONObject("subscriptions");
        removeByIds(subscriptions.getJSONArray("onBooks"), "id", ids);
        removeByIds(subscriptions.getJSONArray("unBooks"), "id", ids);
        return ok(true, "取消订阅成功");
    }

    // ---------------------------------------------------------------- certificates and badges

    private static List<JSONObject> unreceivedCertificates() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject cert : objects(state.getJSONArray("certificates"))) {
            if (!cert.getBooleanValue("received")) {
                out.add(cert);
            }
        }
        return out;
    }

    /** num, the first unreceived certificate, received ones by year and month (newest first). */
    private static Object certificates() {
        JSONObject page = new JSONObject(true);
        List<JSONObject> received = new ArrayList<>();
        for (JSONObject cert : objects(state.getJSONArray("certificates"))) {
            if (cert.getBooleanValue("received")) {
                received.add(cert);
            }
        }
        received.sort((a, b) -> (b.getString("year") + b.getString("month")).compareTo(a.getString("year") + a.getString("month")));
        page.put("num", received.size());
        List<JSONObject> unreceived = unreceivedCertificates();
        if (!unreceived.isEmpty()) {
            JSONObject first = unreceived.get(0);
            JSONObject dto = new JSONObject(true);
            dto.put("id", first.getLongValue("id"));
            dto.put("reminder", first.getString("reminder"));
            dto.put("basisForms", first.getJSONArray("basisForms"));
            JSONArray certIds = new JSONArray();
            for (JSONObject cert : unreceived) {
                certIds.add(cert.getLongValue("id"));
            }
            dto.put("certIds", certIds);
            page.put("unreceived", dto);
        }
        JSONArray years = new JSONArray();
        JSONArray allMonths = new JSONArray();
        for (JSONObject cert : received) {
            JSONObject year = findById(years, "year", cert.getString("year"));
            if (year == null) {
                year = new JSONObject(true);
                year.put("year", cert.getString("year"));
                year.put("num", 0);
                year.put("months", new JSONArray());
                years.add(year);
            }
            year.put("num", year.getIntValue("num") + 1);
            JSONObject month = findById(year.getJSONArray("months"), "month", cert.getString("month"));
            if (month == null) {
                month = new JSONObject(true);
                month.put("year", cert.getString("year"));
                month.put("month", cert.getString("month"));
                month.put("list", new JSONArray());
                year.getJSONArray("months").add(month);
                allMonths.add(month);
            }
            JSONObject item = new JSONObject(true);
            item.put("name", cert.getString("name"));
            item.put("certUrl", cert.getString("certUrl"));
            month.getJSONArray("list").add(item);
        }
        for (JSONObject month : objects(allMonths)) {
            month.put("yearNum", findById(years, "year", month.getString("year")).getIntValue("num"));
        }
        page.put("certificates", years);
        page.put("months", allMonths);
        return ok(page);
    }

    private static Object receiveCertificates(JSONObject body) {
        JSONArray ids = body.getJSONArray("certIds");
        if (ids == null) {
            ids = new JSONArray();
            if (body.containsKey("id")) {
                ids.add(body.get("id"));
            }
        }
        int count = 0;
        for (Object id : ids) {
            JSONObject cert = findById(state.getJSONArray("certificates"), "id", String.valueOf(id));
            if (cert != null && !cert.getBooleanValue("received")) {
                cert.put("received", true);
                count++;
            }
        }
        return count == 0 ? fail(400, "没有可领取的证书") : ok(true, "领取成功");
    }

    /** The VIP page: products on sale and the user's VIP state at the current tenant. */
    private static Object vipProducts() {
        JSONObject info = new JSONObject(true);
        JSONObject tenant = currentTenant();
        info.put("title", state.getJSONObject("vip").getString("title"));
        info.put("products", state.getJSONObject("vip").getJSONArray("products"));
        info.put("vip", tenant != null && tenant.getBooleanValue("vip"));
        info.put("vipDays", tenant == null ? 0 : tenant.getIntValue("vipDays"));
        return ok(info);
    }

    private static Object badges() {
        JSONObject info = new JSONObject(true);
        JSONObject user = (JSONObject) user().clone();
        info.put("author", user);
        int obtained = 0;
        for (JSONObject type : objects(state.getJSONArray("badges"))) {
            for (JSONObject group : objects(type.getJSONArray("groups"))) {
                for (JSONObject badge : objects(group.getJSONArray("badges"))) {
                    if (badge.getBooleanValue("light")) {
                        obtained++;
                    }
                }
            }
        }
        info.put("obtainNum", obtained);
        info.put("badgeTypes", state.getJSONArray("badges"));
        return ok(info);
    }

    // ---------------------------------------------------------------- points and rankings

    private static JSONObject points() {
        return state.getJSONObject("points");
    }

    private static Object pointsTasks() {
        JSONObject info = new JSONObject(true);
        info.put("score", points().getIntValue("score"));
        JSONObject mine = mineRanking("points", "3");
        info.put("rank", mine == null ? 0 : mine.getIntValue("order"));
        info.put("rule", points().getString("rule"));
        info.put("modules", points().getJSONArray("modules"));
        return ok(info);
    }

    private static Object sign(String taskId) {
        for (JSONObject module : objects(points().getJSONArray("modules"))) {
            for (JSONObject task : objects(module.getJSONArray("tasks"))) {
                if (task.getString("id").equals(taskId) && "sign".equals(task.getString("kind"))) {
                    if (task.getBooleanValue("finish")) {
                        return fail(400, "今日已签到");
                    }
                    int score = task.getIntValue("score");
                    task.put("finish", true);
                    task.put("btnTxt", "已完成");
                    addPoints(task.getString("name"), score);
                    return ok(true, "签到完成");
                }
            }
        }
        return fail(400, "任务不存在");
    }

    /** Points earned: the score, a log row and the user's rows in the points rankings grow. */
    private static void addPoints(String remark, int score) {
        points().put("score", points().getIntValue("score") + score);
        JSONObject row = new JSONObject(true);
        row.put("remark", remark);
        row.put("createdTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        row.put("actionType", "add");
        row.put("score", score);
        points().getJSONArray("log").add(0, row);
        for (String period : state.getJSONObject("rankings").getJSONObject("points").keySet()) {
            for (JSONObject entry : objects(state.getJSONObject("rankings").getJSONObject("points").getJSONArray(period))) {
                if (entry.getJSONObject("author").getLongValue("id") == userId()) {
                    entry.put("score", entry.getIntValue("score") + score);
                }
            }
        }
    }

    private static Object pointsLog(JSONObject body) {
        JSONObject model = body.getJSONObject("model");
        String tab = model == null ? "all" : model.getString("tab");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : objects(points().getJSONArray("log"))) {
            if (tab == null || "all".equals(tab) || tab.equals(row.getString("actionType"))) {
                rows.add(row);
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("score", points().getIntValue("score"));
        info.put("result", pageOf(rows, body));
        return ok(info);
    }

    /** A board's rows in order (reading minutes or points, highest first), each with its order. */
    private static List<JSONObject> board(String kind, String period) {
        JSONArray rows = state.getJSONObject("rankings").getJSONObject(kind).getJSONArray(period);
        List<JSONObject> out = new ArrayList<>(objects(rows == null ? new JSONArray() : rows));
        String key = "reading".equals(kind) ? "readerMinute" : "score";
        out.sort((a, b) -> b.getIntValue(key) - a.getIntValue(key));
        for (int i = 0; i < out.size(); i++) {
            out.get(i).put("order", i + 1);
            JSONObject author = out.get(i).getJSONObject("author");
            if (author.getLongValue("id") == userId()) {
                author.put("nickName", user().getString("nickName"));
                author.put("avatar", user().getString("avatar"));
            }
        }
        return out;
    }

    private static JSONObject mineRanking(String kind, String period) {
        for (JSONObject row : board(kind, period)) {
            if (row.getJSONObject("author").getLongValue("id") == userId()) {
                return row;
            }
        }
        return null;
    }

    private static Object ranking(String kind, JSONObject body) {
        JSONObject model = body.getJSONObject("model");
        String period = model == null ? ("reading".equals(kind) ? "1" : "2") : model.getString("type");
        JSONObject info = new JSONObject(true);
        info.put("mineRanking", mineRanking(kind, period));
        info.put("ranking", pageOf(board(kind, period), body));
        info.put("rankSecret", state.getJSONObject("rankings").getBooleanValue("rankSecret"));
        return ok(info);
    }

    private static Object like(String kind, JSONObject body) {
        JSONObject boards = state.getJSONObject("rankings").getJSONObject(kind);
        for (String period : boards.keySet()) {
            JSONObject row = findById(boards.getJSONArray(period), "id", body.getString("rankingId"));
            if (row != null) {
                // isUnLike says the row is not liked yet (the module sends !isLiked), so it asks for a like.
                boolean unlike = !body.getBooleanValue("isUnLike");
                if (row.getBooleanValue("liked") == unlike) {
                    row.put("liked", !unlike);
                    row.put("likedCount", Math.max(0, row.getIntValue("likedCount") + (unlike ? -1 : 1)));
                }
                return ok(true);
            }
        }
        return fail(400, "排行不存在");
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject page(List<JSONObject> rows, JSONObject body) {
        return ok(pageOf(rows, body));
    }

    /** {current, pages, size, total, records} for the page asked by {current, size}. */
    private static JSONObject pageOf(List<JSONObject> rows, JSONObject body) {
        int current = Math.max(1, body.getIntValue("current"));
        int size = body.getIntValue("size") > 0 ? body.getIntValue("size") : 10;
        int from = Math.min(rows.size(), (current - 1) * size);
        int to = Math.min(rows.size(), from + size);
        JSONObject page = new JSONObject(true);
        page.put("current", current);
        page.put("pages", (rows.size() + size - 1) / size);
        page.put("size", size);
        page.put("total", rows.size());
        page.put("records", new JSONArray(new ArrayList<>(rows.subList(from, to))));
        return page;
    }

    private static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> out = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                out.add(array.getJSONObject(i));
            }
        }
        return out;
    }

    private static JSONObject findById(JSONArray rows, String key, String id) {
        for (JSONObject row : objects(rows)) {
            if (String.valueOf(row.get(key)).equals(id)) {
                return row;
            }
        }
        return null;
    }

    private static int removeByIds(JSONArray rows, String key, JSONArray ids) {
        int removed = 0;
        for (Object id : ids) {
            JSONObject row = findById(rows, key, String.valueOf(id));
            if (row != null) {
                rows.remove(row);
                removed++;
            }
        }
        return removed;
    }

    private static String tail(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> out = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return out;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                out.put(key, value);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    /** The bytes of the first part of a multipart/form-data body (or the whole body if not multipart). */
    private static byte[] multipartFile(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("--")) {
            return body;
        }
        String boundary = text.substring(0, text.indexOf("\r\n"));
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        return text.substring(start, end < 0 ? text.length() : end).getBytes(StandardCharsets.ISO_8859_1);
    }
}
