// A stand-in for the app's backend, for tests and local runs: the in-memory state and every API
// call of notes/endpoints.md, answered by path. JSON keys follow the app's bean setters.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;
import java.util.stream.Collectors;

final class Backend {
    static final int N = 20;
    static final String[] LABELS = {"风景", "人物", "动漫", "萌宠", "美食"};
    static final String[][] TYPES = {{"BLANK", "原创"}, {"TRACING", "临摹"}, {"PHOTO", "照片"}};
    static final String[][] THEMES = {{"1", "风景", "山川湖海与城市街景"}, {"2", "人物", "肖像与人物速写"}, {"3", "动漫", "动漫同人与原创角色"}};
    static final String[] SPACES = {"paintings", "huapp-user", "huapp-pic", "paintings-drawpath"};

    /** A non-JSON answer (stored files, pages, 404). */
    static final class Raw {
        final int code; final String type; final byte[] bytes;
        Raw(int code, String type, byte[] bytes) { this.code = code; this.type = type; this.bytes = bytes; }
    }

    static final class U { int uid, sex = 1, level = 1; String mobile = "", from = "MOBILE", openid = "", pwd = "", atoken, nickname, portrait, background = "", sentence = "", ident, pipino = ""; }
    /** A work (level 1) or a reply to one (level 2, did = the work). */
    static final class D { int id, uid, did, level, strokes; long fid, time, ver; String ftype, url = "", word = "", type = "", from = "", vcode = ""; List<String> labels = new ArrayList<>(); LinkedHashMap<Integer, Long> likes = new LinkedHashMap<>(); boolean deleted; }
    static final class C { int id, did, uid, puid, tuid; String content; long time; boolean deleted; }
    static final class F { int id, from, to; long ver; }
    static final class M { int id, tuid, fuid; String kind, plevel = "l1", ptype = "", url = ""; long pid, commentId, ver; boolean read; }

    private final StubServer srv;
    private final Map<Integer, U> users = new LinkedHashMap<>();
    private final Map<Integer, D> dyns = new LinkedHashMap<>();
    private final List<C> comments = new ArrayList<>();
    private final List<F> follows = new ArrayList<>();
    private final List<M> msgs = new ArrayList<>();
    private final Map<Integer, JSONObject> backups = new LinkedHashMap<>();
    private final Set<String> collects = new HashSet<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> uploads = new ArrayList<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final Random rnd = new Random();
    private int nextId = 1000, nextUid = 10001, versionCode = 1, forced;
    private long lastVer;
    private String version = "1.0", apk = "app-1.apk";

    Backend(StubServer srv) {
        this.srv = srv;
        files.put("default.png", png());
        setLatestVersion(1, "1.0", false, 2048);
    }

    // ---- helpers for tests (called through StubServer) ----

    synchronized int createUser(String mobile, String password, String nickname) {
        U u = newUser("MOBILE", nickname);
        u.mobile = mobile;
        u.pwd = md5(password);
        return u.uid;
    }

    synchronized String atoken(int uid) { U u = users.get(uid); return u == null ? null : u.atoken; }

    synchronized String smsCode(String mobile) { return sms.get(mobile); }

    synchronized int postWork(int uid, String ftype, String word, String url, String... labels) {
        D d = newDyn(uid, 1, 0, ftype);
        d.word = word;
        d.labels.addAll(Arrays.asList(labels));
        d.url = url == null ? img() : url;
        return d.id;
    }

    synchronized void setLatestVersion(int code, String name, boolean force, int apkSize) {
        versionCode = code; version = name; forced = force ? 1 : 0;
        apk = "app-" + code + ".apk";
        byte[] b = new byte[Math.max(4, apkSize)];
        b[0] = 'P'; b[1] = 'K'; b[2] = 3; b[3] = 4;
        files.put(apk, b);
    }

    synchronized List<Map<String, String>> reports() { return new ArrayList<>(reports); }

    synchronized List<String> uploadUrls() { return new ArrayList<>(uploads); }

    synchronized byte[] fileBytes(String url) { return files.get(url.substring(url.lastIndexOf('/') + 1)); }

    // ---- routing ----

    synchronized Object handle(StubServer.Req r) {
        String a = r.g(0), b = r.g(1), c = r.g(2);
        if (a.equals("yun") && b.equals("painting")) b = "paintings";
        String k2 = a + "/" + b, k3 = k2 + "/" + c;
        if (a.equals("files")) return file(b);
        if (a.equals("page")) return page(r);
        if (r.path.contains("report") || r.path.contains("complain")) {
            Map<String, String> m = new LinkedHashMap<>(r.p);
            m.put("path", r.path);
            reports.add(m);
            return ok();
        }
        switch (k3) {
            case "userinfo/v2/regist.do": return regist(r);
            case "userinfo/v2/updateBackground.do": return background(r);
            case "passport/userinfo/mdfpwd": return resetPwd(r);
            case "passport/userinfo/updatepwd": return pipino(r);
            case "passport/userinfo/update.do": return updateInfo(r);
            case "user/v2/paintings": return paintUpload(r);
            case "user/paintings/del": return delWork(r, r.i("pid"));
            case "dynamic/delete/talk": return delWork(r, r.i("did"));
            case "dynamic/save/huapic": return saveHuapic(r);
            case "dynamic/v2/my": return myWorks(r);
            case "dynamic/l1/detail": case "dynamic/l2/detail": return detail(r);
            case "dynamic/l2/list": return replies(r);
            case "dynamic/l2/save": return saveReply(r);
            case "dynamic/l2/delete": return delReply(r);
            case "comment/v2/big": return commentList(r);
            case "comment/v2/save": return saveComment(r);
            case "comment/v2/delete": return delComment(r);
            case "like/v3/l2": return like(r, r.gl(3));
            case "like/v3/smallList": return smallList(r);
            case "like/v3/bigList": return bigList(r);
            case "huapp/home/hot": return home(r, false);
            case "huapp/home/plaza": return home(r, true);
            case "huapp/module/hot": return feed(r, works(theme(r.i("tagId"))), true);
            case "huapp/module/theme": return feed(r, works(theme(r.i("tagId") > 0 ? r.i("tagId") : (int) r.gl(3))), false);
            case "huapp/module/users": return moduleUsers(r);
            case "huapp/message/unread": case "app/message/unread": return unread(r);
            case "tag/theme/info": return themeInfo(r);
            case "tag/simple/list": return ok("rows", Arrays.asList(LABELS));
            case "temp/tracing/list": return templates(r);
            case "paintings/list/mySimple": return mySimple(r);
            case "app/message/like": case "app/message/comment": case "app/message/follow": return msgList(r, c);
            case "app/message/read": return readMsgs(r);
            case "app/message/del": return delMsg(r);
            case "yun/paintings/verCheck": return yunVer(r);
            case "yun/paintings/upload": return upload(r, "imageFile");
            case "yun/paintings/backup": return backup(r);
            case "yun/paintings/list": return backupList(r);
            case "yun/paintings/detail": return backupDetail(r);
        }
        switch (k2) {
            case "userinfo/login.do": return login(r);
            case "userinfo/basic.do": return basic(r);
            case "userinfo/append.do": return append(r);
            case "userinfo/rcmd": return rcmd(r);
            case "user/fans": case "user/follows": return userList(r, b.equals("fans"));
            case "like/v2": return like(r, 0);
            case "huapp/topLatest": return feed(r, works(theme(r.i("tagId"))), false);
            case "recommend/v2": return feed(r, works(r.i("tagId") > THEMES.length ? d -> false : theme(r.i("tagId"))), false);
            case "huapp/themeLatest": case "huapp/themeHot": {
                String t = r.s("tracingType");
                Predicate<D> f = theme(r.i("tagId"));
                if (t.equals("tracing") || t.equals("huapic")) f = f.and(d -> d.ftype.equals(t));
                return feed(r, works(f), b.equals("themeHot"));
            }
            case "recommend/course": return courses(r);
            case "tag/theme": return themes(r);
            case "tracing/type": {
                JSONArray rows = new JSONArray();
                for (String[] t : TYPES) rows.add(o("key", t[0], "descr", t[1]));
                return ok("rows", rows);
            }
            case "dynamic/labels": {
                D d = dyns.get(r.i("did"));
                return ok("labels", d != null ? d.labels : new ArrayList<>());
            }
            case "verCheck/android": case "ver/android":
                return ok("versionCode", versionCode, "version", version, "forcedupdate", forced,
                        "url", srv.baseUrl() + "/files/" + apk, "startUrls", new JSONArray());
        }
        switch (a) {
            case "initial": {
                JSONArray keys = new JSONArray();
                for (String s : SPACES) keys.add(o("space", s, "key", "standin-" + s, "domain", srv.baseUrl()));
                return ok("time", System.currentTimeMillis(), "keys", keys);
            }
            case "smscode": return smscode(r);
            case "upload": return upload(r, "file");
            case "collect": return collect(r);
            case "follow": return follow(r);
        }
        return new Raw(404, "application/json;charset=utf-8",
                ("{\"status\":0,\"msg\":\"no such path: " + r.path.replace("\"", "") + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    // ---- JSON and common helpers ----

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    static JSONObject ok(Object... kv) {
        JSONObject j = o("status", 1, "msg", "成功");
        j.putAll(o(kv));
        return j;
    }

    static JSONObject fail(int code, String msg) { return o("status", code, "msg", msg); }

    static JSONObject denied() { return fail(1011, "校验失败!"); }

    private long tick() { return lastVer = Math.max(System.currentTimeMillis(), lastVer + 1); }

    private String img() { return srv.baseUrl() + "/files/default.png"; }

    /** The signed-in caller: uid and atoken must match. */
    private U me(StubServer.Req r) {
        U u = users.get(r.i("uid"));
        return u != null && u.atoken.equals(r.s("atoken")) ? u : null;
    }

    /** One page after the row whose key is cur (or, if that row is gone, after the keys above cur). */
    static <T> List<T> page(List<T> all, long cur, ToLongFunction<T> key) {
        int from = 0;
        if (cur > 0) {
            from = -1;
            for (int i = 0; i < all.size() && from < 0; i++) if (key.applyAsLong(all.get(i)) == cur) from = i + 1;
            for (int i = 0; i < all.size() && from < 0; i++) if (key.applyAsLong(all.get(i)) < cur) from = i;
            if (from < 0) from = all.size();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + N)));
    }

    static String md5(String s) {
        try {
            StringBuilder h = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) h.append(String.format("%02x", x));
            return h.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private static byte[] png() {
        try {
            BufferedImage im = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = im.createGraphics();
            g.setColor(new Color(0xEEEEEE)); g.fillRect(0, 0, 240, 240);
            g.setColor(new Color(0x66AADD)); g.fillOval(60, 60, 120, 120);
            g.dispose();
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(im, "png", bo);
            return bo.toByteArray();
        } catch (Exception e) {
            return Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==");
        }
    }

    private boolean following(int from, int to) {
        for (F f : follows) if (f.from == from && f.to == to) return true;
        return false;
    }

    private JSONObject user(U u, int viewer) {
        long n = dyns.values().stream().filter(d -> d.uid == u.uid && d.level == 1 && !d.deleted).count();
        return o("uid", u.uid, "nickname", u.nickname, "portrait", u.portrait, "sentence", u.sentence, "ident", u.ident,
                "followsrc", following(viewer, u.uid) ? 1 : 0, "pipino", u.pipino, "level", u.level, "rcmdWrod", "作品 " + n);
    }

    private JSONArray users(Collection<Integer> ids, int viewer) {
        JSONArray a = new JSONArray();
        for (Integer id : new LinkedHashSet<>(ids)) if (users.containsKey(id)) a.add(user(users.get(id), viewer));
        return a;
    }

    private U newUser(String from, String nickname) {
        U u = new U();
        u.uid = nextUid++;
        u.from = from;
        u.atoken = UUID.randomUUID().toString().replace("-", "");
        u.nickname = nickname == null || nickname.isEmpty() ? "画友" + u.uid : nickname;
        u.portrait = img();
        users.put(u.uid, u);
        return u;
    }

    private U byMobile(String m) {
        for (U u : users.values()) if (u.from.equals("MOBILE") && u.mobile.equals(m)) return u;
        return null;
    }

    private U byOpenid(String from, String openid) {
        for (U x : users.values()) if (x.from.equals(from) && x.openid.equals(openid)) return x;
        return null;
    }

    private D newDyn(int uid, int level, int did, String ftype) {
        D d = new D();
        d.id = nextId++; d.uid = uid; d.level = level; d.did = did; d.ftype = ftype;
        d.time = d.ver = tick();
        dyns.put(d.id, d);
        return d;
    }

    private static List<String> labels(String s) {
        if (s.trim().isEmpty()) return new ArrayList<>();
        try { return JSON.parseArray(s, String.class); } catch (Exception e) { return new ArrayList<>(Arrays.asList(s.split(","))); }
    }

    private int themeId(D d) {
        for (String[] t : THEMES) if (d.labels.contains(t[1])) return Integer.parseInt(t[0]);
        return 0;
    }

    private static Predicate<D> theme(int id) {
        for (String[] t : THEMES) if (id > 0 && t[0].equals(id + "")) return d -> d.labels.contains(t[1]);
        return d -> true;
    }

    /** Live works (tracing / huapic), newest first. */
    private List<D> works(Predicate<D> f) {
        return dyns.values().stream().filter(d -> d.level == 1 && !d.deleted && (d.ftype.equals("tracing") || d.ftype.equals("huapic")))
                .filter(f).sorted((x, y) -> Long.compare(y.ver, x.ver)).collect(Collectors.toList());
    }

    private List<D> replyRows(int did) {
        return dyns.values().stream().filter(d -> d.level == 2 && d.did == did && !d.deleted)
                .sorted((x, y) -> Long.compare(y.ver, x.ver)).collect(Collectors.toList());
    }

    private List<C> commentRows(int did) {
        List<C> l = comments.stream().filter(c -> c.did == did && !c.deleted).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    private int count(D d) { return d.level == 1 ? replyRows(d.id).size() : commentRows(d.id).size(); }

    private static Comparator<D> hot(Backend b) {
        return (x, y) -> x.likes.size() != y.likes.size() ? y.likes.size() - x.likes.size()
                : b.count(x) != b.count(y) ? b.count(y) - b.count(x) : Long.compare(y.ver, x.ver);
    }

    private static String first(String url) { return url.split(",")[0]; }

    private JSONObject content(D d) {
        return o("url", d.url, "word", d.word, "title", "", "subhead", "", "tag", themeId(d), "time", d.time, "strokes", d.strokes,
                "picNum", d.url.isEmpty() ? 0 : d.url.split(",").length, "tracingType", d.type, "rcmdWord", "");
    }

    private JSONObject work(D d, int v) {
        return o("id", d.id, "uid", d.uid, "ftype", d.ftype, "content", content(d), "labels", new ArrayList<>(d.labels),
                "likeIn", d.likes.containsKey(v) ? 1 : 0, "likes", d.likes.size(), "comments", count(d), "ver", d.ver);
    }

    private List<Integer> likeUids(D d) {
        List<Integer> l = new ArrayList<>(d.likes.keySet());
        Collections.reverse(l);
        return l;
    }

    private JSONObject comment(C c) {
        D d = dyns.get(c.did);
        return o("id", c.id, "uid", c.uid, "pid", c.did, "puid", c.puid, "tuid", c.tuid, "dcid", c.did, "dcuid", d == null ? 0 : d.uid,
                "content", c.content, "createTime", c.time, "isRed", 0);
    }

    /** WorkContentBean; adds the users it names to uids. */
    private JSONObject wcb(D d, int v, Set<Integer> uids) {
        D parent = d.level == 2 ? dyns.get(d.did) : d;
        JSONArray cl = new JSONArray();
        for (C c : commentRows(d.id).stream().limit(3).collect(Collectors.toList())) {
            cl.add(comment(c));
            uids.add(c.uid);
            if (c.tuid > 0) uids.add(c.tuid);
        }
        uids.add(d.uid);
        uids.addAll(likeUids(d));
        int tid = themeId(parent);
        return o("id", d.id, "did", parent.id, "uid", d.uid, "duid", parent.uid, "fid", d.fid, "ftype", d.ftype, "content", content(d),
                "title", "", "labels", new ArrayList<>(d.labels), "likeUids", likeUids(d), "likeIn", d.likes.containsKey(v) ? 1 : 0,
                "likes", d.likes.size(), "comments", count(d), "commentList", cl, "collectIn", collects.contains(v + ":" + d.id) ? 1 : 0,
                "status", 1, "perms", 5, "suffix", "", "smallSuffix", "", "channelName", tid > 0 ? THEMES[tid - 1][1] : "",
                "channelId", tid, "atUids", new JSONArray(), "vaild", d.deleted, "updateTime", d.ver, "ver", d.ver,
                "webUrl", srv.baseUrl() + "/page/work/" + d.id);
    }

    private JSONArray tags(D d) {
        JSONArray a = new JSONArray();
        for (String l : d.labels) a.add(o("k", themeId(lab(l)), "v", l));
        return a;
    }

    private static D lab(String l) { D d = new D(); d.labels.add(l); return d; }

    private void msg(String kind, int to, int from, D d, long commentId) {
        if (to == from || !users.containsKey(to)) return;
        M m = new M();
        m.id = nextId++; m.kind = kind; m.tuid = to; m.fuid = from; m.commentId = commentId; m.ver = tick();
        if (d != null) { m.pid = d.id; m.plevel = d.level == 2 ? "l2" : "l1"; m.ptype = d.ftype; m.url = first(d.url); }
        msgs.add(m);
    }

    // ---- accounts ----

    private Object smscode(StubServer.Req r) {
        String m = r.s("mobile");
        if (m.isEmpty()) return fail(9001, "参数错误!");
        boolean regist = r.s("type").isEmpty() || r.s("type").equals("regist");
        if (regist && byMobile(m) != null) return fail(1002, "该手机号已注册");
        if (!regist && byMobile(m) == null) return fail(1001, "用户不存在!");
        sms.put(m, String.format("%06d", rnd.nextInt(1000000)));
        System.out.println("stand-in SMS code for " + m + ": " + sms.get(m));
        return ok();
    }

    private boolean codeOk(String mobile, String code) {
        if (!code.isEmpty() && code.equals(sms.get(mobile))) { sms.remove(mobile); return true; }
        return false;
    }

    /** A phone account needs its SMS code; a QQ / WEIBO / WEIXIN ... account is made for the platform's user id. */
    private Object regist(StubServer.Req r) {
        String m = r.s("username"), from = r.s("from").isEmpty() ? "MOBILE" : r.s("from").toUpperCase();
        if (!from.equals("MOBILE") && !m.isEmpty()) {
            if (byOpenid(from, m) != null) return fail(1002, "用户已存在!");
            U u = newUser(from, r.s("nickname"));
            u.openid = m;
            if (!r.s("portraitUrl").isEmpty()) u.portrait = r.s("portraitUrl");
            return ok("uid", u.uid, "atoken", u.atoken);
        }
        if (m.isEmpty() || r.s("password").isEmpty()) return fail(9001, "参数错误!");
        if (byMobile(m) != null) return fail(1002, "用户已存在!");
        if (!codeOk(m, r.s("mcode"))) return fail(1101, "验证码错误");
        U u = newUser("MOBILE", r.s("nickname"));
        u.mobile = m;
        u.pwd = r.s("password");
        if (!r.s("portraitUrl").isEmpty()) u.portrait = r.s("portraitUrl");
        return ok("uid", u.uid, "atoken", u.atoken);
    }

    /** Phone login compares the password (as sent, or its md5); QQ / WEIBO / WEIXIN ... find the account by the platform's user id. */
    private Object login(StubServer.Req r) {
        String from = r.s("from").isEmpty() ? "MOBILE" : r.s("from").toUpperCase(), name = r.s("username");
        if (name.isEmpty()) return fail(9001, "参数错误!");
        U u = null;
        if (from.equals("MOBILE")) {
            u = byMobile(name);
            if (u == null) return fail(1001, "用户不存在!");
            String pw = r.s("password");
            if (pw.isEmpty() || !(pw.equals(u.pwd) || md5(pw).equals(u.pwd))) return fail(0, "用户名或密码错误");
        } else if ((u = byOpenid(from, name)) == null) {
            return fail(1001, "用户不存在!");
        }
        return ok("uid", u.uid, "atoken", u.atoken);
    }

    private Object resetPwd(StubServer.Req r) {
        String m = r.s("mobile").isEmpty() ? r.s("username") : r.s("mobile");
        U u = byMobile(m);
        if (u == null) return fail(1001, "用户不存在!");
        if (!codeOk(m, r.s("mcode"))) return fail(1101, "验证码错误");
        if (r.s("password").isEmpty()) return fail(9001, "参数错误!");
        u.pwd = r.s("password");
        return ok("uid", u.uid, "atoken", u.atoken);
    }

    private Object pipino(StubServer.Req r) {
        U u = me(r);
        if (u == null) return denied();
        String pn = r.s("pipino").trim();
        for (U x : users.values()) if (x != u && !pn.isEmpty() && pn.equals(x.pipino)) return fail(1013, "皮皮号已被占用");
        if (!pn.isEmpty()) u.pipino = pn;
        if (!r.s("password").isEmpty()) u.pwd = r.s("password");
        return ok();
    }

    private Object updateInfo(StubServer.Req r) {
        U u = me(r);
        if (u == null) return denied();
        if (!r.s("nickname").trim().isEmpty()) u.nickname = r.s("nickname").trim();
        if (r.p.containsKey("sentence")) u.sentence = r.s("sentence");
        if (r.p.containsKey("sex")) u.sex = r.i("sex");
        if (!r.s("portraitUrl").isEmpty()) u.portrait = r.s("portraitUrl");
        return ok();
    }

    private Object background(StubServer.Req r) {
        U u = me(r);
        if (u == null) return denied();
        u.background = r.s("url");
        return ok();
    }

    private Object basic(StubServer.Req r) {
        U u = users.get(r.i("tuid") > 0 ? r.i("tuid") : r.i("uid"));
        if (u == null) return fail(1001, "用户不存在!");
        return ok("nickname", u.nickname, "portrait", u.portrait, "portrait6008", u.portrait, "background", u.background,
                "sentence", u.sentence, "sex", u.sex, "ident", u.ident, "pipino", u.pipino, "level", u.level,
                "exp", 10 * works(d -> d.uid == u.uid).size(), "nextExp", 100, "isFullLevel", 0, "suffix", "");
    }

    private Object append(StubServer.Req r) {
        int v = r.i("uid"), t = r.i("tuid") > 0 ? r.i("tuid") : v;
        if (!users.containsKey(t)) return fail(1001, "用户不存在!");
        List<D> mine = works(d -> d.uid == t);
        return ok("fans", follows.stream().filter(f -> f.to == t).count(), "follows", follows.stream().filter(f -> f.from == t).count(),
                "followIn", following(v, t) ? 1 : 0, "likes", mine.stream().mapToInt(d -> d.likes.size()).sum(),
                "paintings", mine.stream().filter(d -> d.ftype.equals("tracing")).count(),
                "huapics", mine.stream().filter(d -> d.ftype.equals("huapic")).count(),
                "dynamics", dyns.values().stream().filter(d -> d.uid == t && !d.deleted).count(),
                "collects", collects.stream().filter(s -> s.startsWith(t + ":")).count(), "channelList", new JSONArray());
    }

    // ---- follows and user lists ----

    private Object follow(StubServer.Req r) {
        U u = me(r);
        if (u == null) return denied();
        int t = r.gl(1) > 0 ? (int) r.gl(1) : r.i("tuid");
        if (!users.containsKey(t) || t == u.uid) return fail(0, "不能关注该用户");
        boolean on = !"0".equals(r.p.containsKey("followSrc") ? r.s("followSrc") : r.s("followsrc"));
        F f = follows.stream().filter(x -> x.from == u.uid && x.to == t).findFirst().orElse(null);
        if (on && f == null) {
            f = new F();
            f.id = nextId++; f.from = u.uid; f.to = t; f.ver = tick();
            follows.add(f);
            msg("follow", t, u.uid, null, 0);
        } else if (!on && f != null) follows.remove(f);
        return ok("followIn", on ? 1 : 0);
    }

    private Object userList(StubServer.Req r, boolean fans) {
        int v = r.i("uid"), t = r.i("tuid") > 0 ? r.i("tuid") : v;
        List<F> all = follows.stream().filter(f -> fans ? f.to == t : f.from == t).collect(Collectors.toList());
        Collections.reverse(all);
        JSONArray rows = new JSONArray();
        List<Integer> uids = new ArrayList<>();
        for (F f : page(all, r.l("ver"), f -> f.id)) {
            int uid = fans ? f.from : f.to;
            uids.add(uid);
            rows.add(o("id", f.id, "uid", uid, "ver", f.ver, "createTime", f.ver));
        }
        return ok("total", all.size(), "rows", rows, "users", users(uids, v));
    }

    private Object rcmd(StubServer.Req r) {
        int v = r.i("uid");
        List<U> all = users.values().stream().filter(u -> u.uid != v).collect(Collectors.toList());
        Collections.reverse(all);
        List<U> pg = page(all, r.l("ver"), u -> u.uid);
        JSONArray rows = new JSONArray();
        for (U u : pg) rows.add(user(u, v));
        return ok("rows", rows, "total", all.size(), "ver", pg.isEmpty() ? 0L : (long) pg.get(pg.size() - 1).uid);
    }

    // ---- feeds ----

    private Object feed(StubServer.Req r, List<D> all, boolean hot) {
        if (hot) all.sort(hot(this));
        int v = r.i("uid");
        JSONArray rows = new JSONArray();
        List<Integer> uids = new ArrayList<>();
        for (D d : page(all, r.l("ver"), d -> d.ver)) { rows.add(work(d, v)); uids.add(d.uid); }
        return ok("rows", rows, "users", users(uids, v));
    }

    private Object myWorks(StubServer.Req r) {
        int t = r.gl(4) > 0 ? (int) r.gl(4) : r.i("tuid") > 0 ? r.i("tuid") : r.i("uid");
        String ft = r.g(3).equals("huapic") ? "huapic" : "tracing";
        return feed(r, works(d -> d.uid == t && d.ftype.equals(ft)), false);
    }

    private Object mySimple(StubServer.Req r) {
        int t = r.gl(3) > 0 ? (int) r.gl(3) : r.i("uid");
        JSONArray rows = new JSONArray();
        for (D d : page(works(d -> d.uid == t && d.ftype.equals("tracing")), r.l("ver"), d -> d.ver))
            rows.add(o("id", d.id, "url", first(d.url), "ver", d.ver));
        return ok("rows", rows);
    }

    private JSONArray datas(List<D> l, int max) {
        JSONArray a = new JSONArray();
        for (D d : l.stream().limit(max).collect(Collectors.toList()))
            a.add(o("id", d.id, "uid", d.uid, "ftype", d.ftype, "content", content(d)));
        return a;
    }

    private List<Integer> authors(List<D> l) {
        return l.stream().map(d -> d.uid).distinct().limit(8).collect(Collectors.toList());
    }

    private JSONObject module(long id, String name, String type, String url, List<Integer> uids, JSONArray datas, long ver) {
        return o("id", id, "name", name, "type", type, "url", srv.baseUrl() + url, "uid", 0, "uids", uids, "datas", datas, "ver", ver);
    }

    private JSONArray banners(List<D> l) {
        JSONArray a = new JSONArray();
        for (D d : l.stream().limit(3).collect(Collectors.toList()))
            a.add(o("picUrl", first(d.url), "openType", "dynamic", "openValue", "" + d.id, "title", d.word, "type", "作品", "showApps", 1));
        return a;
    }

    /** Home hot (a "pph" module and one module per theme with works) and plaza (artist modules). */
    private Object home(StubServer.Req r, boolean plaza) {
        List<D> all = works(d -> true);
        JSONArray banners = new JSONArray(), mods = new JSONArray();
        banners.add(o("picUrl", img(), "openType", "web", "openValue", srv.baseUrl() + "/page/event", "title", "活动", "type", "inside", "showApps", 1));
        banners.addAll(banners(all));
        // An album is the works of the first theme that has any (recommend/v2/detail lists them); a text banner opens the newest work's page.
        for (String[] t : THEMES)
            if (!works(theme(Integer.parseInt(t[0]))).isEmpty()) {
                banners.add(o("picUrl", img(), "openType", "ablum", "openValue", t[0], "title", t[1] + "专辑", "type", "专辑", "showApps", 1));
                break;
            }
        if (!all.isEmpty())
            banners.add(o("picUrl", first(all.get(0).url), "openType", "text", "openValue", srv.baseUrl() + "/page/work/" + all.get(0).id,
                    "title", all.get(0).word, "type", "文字", "showApps", 1));
        Set<Integer> uids = new LinkedHashSet<>(authors(all));
        if (plaza) mods.add(module(0, "推荐画师", "user", "/huapp/module/users", authors(all), new JSONArray(), all.isEmpty() ? 0 : all.get(0).ver));
        else mods.add(module(0, "热门", "pph", "/huapp/module/hot", new ArrayList<>(), new JSONArray(), 0));
        for (String[] t : THEMES) {
            List<D> tw = works(theme(Integer.parseInt(t[0])));
            if (tw.isEmpty()) continue;
            uids.addAll(authors(tw));
            mods.add(plaza ? module(Long.parseLong(t[0]), t[1] + "画师", "user", "/huapp/module/users/" + t[0], authors(tw), new JSONArray(), tw.get(0).ver)
                    : module(Long.parseLong(t[0]), t[1], "theme", "/huapp/module/theme/" + t[0], authors(tw), datas(tw, 6), tw.get(0).ver));
        }
        return ok("bannerList", banners, "moduleList", mods, "users", users(uids, r.i("uid")));
    }

    /** One row per artist (optionally of one theme, id in the path) with their latest works. */
    private Object moduleUsers(StubServer.Req r) {
        Predicate<D> f = theme((int) r.gl(3));
        List<D> all = works(f);
        List<JSONObject> mods = new ArrayList<>();
        for (int uid : all.stream().map(d -> d.uid).distinct().collect(Collectors.toList())) {
            List<D> l = works(f.and(d -> d.uid == uid));
            JSONObject m = module(uid, users.get(uid).nickname, "user", "/dynamic/v2/my/painting/" + uid, Collections.singletonList(uid), datas(l, 3), l.get(0).ver);
            m.put("uid", uid);
            mods.add(m);
        }
        List<JSONObject> pg = page(mods, r.l("ver"), m -> m.getLongValue("ver"));
        return ok("rows", pg, "users", users(pg.stream().map(m -> (int) m.getLongValue("id")).collect(Collectors.toList()), r.i("uid")));
    }

    private Object themes(StubServer.Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (String[] t : THEMES) {
            List<D> tw = works(theme(Integer.parseInt(t[0])));
            rows.add(o("id", Long.parseLong(t[0]), "name", t[1], "descr", t[2], "headUrl", tw.isEmpty() ? img() : first(tw.get(0).url), "ver", Long.parseLong(t[0])));
        }
        return ok("rows", page(rows, r.l("ver"), j -> j.getLongValue("ver")));
    }

    private Object themeInfo(StubServer.Req r) {
        int id = r.i("id") > 0 ? r.i("id") : r.i("tagId");
        if (id < 1 || id > THEMES.length) return fail(0, "主题不存在");
        List<D> tw = works(theme(id));
        JSONArray cols = new JSONArray();
        cols.add(o("name", "全部", "key", "all", "defShow", 1));
        cols.add(o("name", "画作", "key", "tracing", "defShow", 0));
        cols.add(o("name", "图文", "key", "huapic", "defShow", 0));
        return ok("theme", o("bannerList", banners(tw), "descr", THEMES[id - 1][2], "works", tw.size(), "cols", cols));
    }

    private Object courses(StubServer.Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 1; i <= 25; i++)
            rows.add(o("fid", (long) i, "uid", 0, "ftype", "web", "webType", "inside", "webUrl", srv.baseUrl() + "/page/course/" + i,
                    "content", o("url", img(), "title", "绘画教程 " + i, "word", "从线稿到上色，第 " + i + " 课", "time", 0L),
                    "likeIn", 0, "likes", 0, "status", 1, "ver", (long) (26 - i)));
        return ok("rows", page(rows, r.l("ver"), j -> j.getLongValue("ver")));
    }

    private Object templates(StubServer.Req r) {
        int pg = Math.max(1, r.i("page"));
        JSONArray rows = new JSONArray();
        for (int i = (pg - 1) * N + 1; i <= Math.min(6, pg * N); i++) rows.add(o("id", (long) i, "imgHURL", img(), "imgMURL", img()));
        return ok("total", 6, "rows", rows);
    }

    // ---- works, replies, comments ----

    private Object paintUpload(StubServer.Req r) {
        U u = me(r);
        if (u == null) return denied();
        D d = dyns.get(r.i("pid"));
        if (d == null || d.uid != u.uid || d.level != 1) d = newDyn(u.uid, 1, 0, "tracing");
        else d.ver = tick();
        d.url = r.s("url"); d.word = r.s("oneWord"); d.type = r.s("type"); d.from = r.s("from"); d.vcode = r.s("vcode");
        d.strokes = r.i("strokes"); d.labels = labels(r.s("labels"));
        return ok("pid", (long) d.id, "ver", d.ver, "total", works(x -> x.uid == u.uid && x.ftype.equals("tracing")).size());
    }

    private Object saveHuapic(StubServer.Req r) {
        U u = me(r);
        if (u == null) return denied();
        if (r.s("url").isEmpty() && r.s("word").trim().isEmpty()) return fail(9001, "参数错误!");
        D d = newDyn(u.uid, 1, 0, "huapic");
        d.url = r.s("url"); d.word = r.s("word"); d.type = r.s("type").isEmpty() ? "BLANK" : r.s("type"); d.labels = labels(r.s("labels"));
        return ok("id", d.id);
    }

    private Object delWork(StubServer.Req r, int id) {
        U u = me(r);
        if (u == null) return denied();
        D d = dyns.get(id);
        if (d == null || d.deleted) return fail(0, "作品不存在");
        if (d.uid != u.uid) return fail(0, "无权删除");
        d.deleted = true;
        return ok("total", works(x -> x.uid == u.uid && x.ftype.equals(d.ftype)).size());
    }

    private Object detail(StubServer.Req r) {
        D d = dyns.get(r.gl(3) > 0 ? (int) r.gl(3) : r.i("did"));
        if (d == null) return fail(0, "作品不存在");
        int v = r.i("uid");
        Set<Integer> uids = new LinkedHashSet<>();
        JSONObject w = wcb(d, v, uids);
        return ok("dynamic", w, "tags", tags(d.level == 2 ? dyns.get(d.did) : d), "users", users(uids, v));
    }

    private Object replies(StubServer.Req r) {
        D p = dyns.get(r.i("did") > 0 ? r.i("did") : (int) r.gl(4));
        if (p == null) return fail(0, "作品不存在");
        int v = r.i("uid");
        List<D> all = replyRows(p.id);
        if (r.g(3).equals("hot")) all.sort(hot(this));
        JSONArray rows = new JSONArray();
        Set<Integer> uids = new LinkedHashSet<>();
        for (D d : page(all, r.l("ver"), d -> d.ver)) rows.add(wcb(d, v, uids));
        return ok("rows", rows, "tags", tags(p), "users", users(uids, v));
    }

    private Object saveReply(StubServer.Req r) {
        U u = me(r);
        if (u == null) return denied();
        D p = dyns.get(r.i("did"));
        if (p == null || p.deleted || p.level != 1) return fail(0, "作品不存在");
        String kind = r.g(3).isEmpty() ? "talk" : r.g(3);
        D d = newDyn(u.uid, 2, p.id, kind);
        d.word = r.s("word");
        d.url = r.s("url");
        D src = dyns.get(r.i("pid"));
        if (kind.equals("tracing") && src != null) { d.url = src.url; d.fid = src.id; d.strokes = src.strokes; d.labels = new ArrayList<>(src.labels); }
        msg("comment", p.uid, u.uid, p, d.id);
        return ok("id", d.id);
    }

    private Object delReply(StubServer.Req r) {
        U u = me(r);
        if (u == null) return denied();
        D d = dyns.get(r.gl(3) > 0 ? (int) r.gl(3) : r.i("dcid") > 0 ? r.i("dcid") : r.i("did"));
        if (d == null || d.deleted) return fail(0, "作品不存在");
        D p = d.level == 2 ? dyns.get(d.did) : d;
        if (d.uid != u.uid && p.uid != u.uid) return fail(0, "无权删除");
        d.deleted = true;
        return ok("total", d.level == 2 ? replyRows(p.id).size() : works(x -> x.uid == u.uid && x.ftype.equals(d.ftype)).size());
    }

    private Object commentList(StubServer.Req r) {
        D d = dyns.get(r.gl(3) > 0 ? (int) r.gl(3) : r.i("did"));
        if (d == null) return fail(0, "作品不存在");
        List<C> all = commentRows(d.id);
        JSONArray rows = new JSONArray();
        Set<Integer> uids = new LinkedHashSet<>();
        for (C c : page(all, r.l("ver"), c -> c.id)) {
            rows.add(comment(c));
            uids.add(c.uid);
            if (c.tuid > 0) uids.add(c.tuid);
        }
        return ok("total", all.size(), "records", rows.size(), "rows", rows, "users", users(uids, r.i("uid")));
    }

    private Object saveComment(StubServer.Req r) {
        U u = me(r);
        if (u == null) return denied();
        D d = dyns.get(r.i("did") > 0 ? r.i("did") : (int) r.gl(3));
        if (d == null || d.deleted) return fail(0, "作品不存在");
        if (r.s("content").trim().isEmpty()) return fail(9001, "评论不能为空");
        C c = new C();
        c.id = nextId++; c.did = d.id; c.uid = u.uid; c.puid = r.i("puid") > 0 ? r.i("puid") : d.uid; c.tuid = r.i("tuid");
        c.content = r.s("content"); c.time = tick();
        comments.add(c);
        msg("comment", d.uid, u.uid, d, c.id);
        if (c.tuid != d.uid) msg("comment", c.tuid, u.uid, d, c.id);
        return ok("id", c.id);
    }

    private Object delComment(StubServer.Req r) {
        U u = me(r);
        if (u == null) return denied();
        int id = r.i("id") > 0 ? r.i("id") : (int) r.gl(3);
        C c = comments.stream().filter(x -> x.id == id && !x.deleted).findFirst().orElse(null);
        if (c == null) return fail(0, "评论不存在");
        D d = dyns.get(c.did);
        if (c.uid != u.uid && (d == null || d.uid != u.uid)) return fail(0, "无权删除");
        c.deleted = true;
        return ok();
    }

    // ---- likes ----

    private Object like(StubServer.Req r, long pathId) {
        U u = me(r);
        if (u == null) return denied();
        D d = dyns.get(r.i("pid") > 0 ? r.i("pid") : (int) pathId);
        if (d == null || d.deleted) return fail(0, "作品不存在");
        boolean on = !"0".equals(r.s("likeSrc"));
        if (on && !d.likes.containsKey(u.uid)) {
            d.likes.put(u.uid, tick());
            msg("like", d.uid, u.uid, d, 0);
        } else if (!on) d.likes.remove(u.uid);
        return ok("likes", d.likes.size(), "likeIn", on ? 1 : 0);
    }

    private Object smallList(StubServer.Req r) {
        D d = dyns.get((int) r.gl(4));
        if (d == null) return fail(0, "作品不存在");
        int v = r.i("uid");
        JSONArray cl = new JSONArray();
        for (C c : commentRows(d.id).stream().limit(3).collect(Collectors.toList())) cl.add(comment(c));
        return ok("likeUids", likeUids(d), "likeIn", d.likes.containsKey(v) ? 1 : 0, "likes", d.likes.size(), "comments", count(d),
                "commentList", cl, "users", users(likeUids(d), v));
    }

    private Object bigList(StubServer.Req r) {
        D d = dyns.get((int) r.gl(4));
        if (d == null) return fail(0, "作品不存在");
        List<Map.Entry<Integer, Long>> all = new ArrayList<>(d.likes.entrySet());
        Collections.reverse(all);
        List<Map.Entry<Integer, Long>> pg = page(all, r.l("ver"), Map.Entry::getValue);
        return ok("rows", users(pg.stream().map(Map.Entry::getKey).collect(Collectors.toList()), r.i("uid")), "total", all.size(),
                "ver", pg.isEmpty() ? 0L : pg.get(pg.size() - 1).getValue());
    }

    private Object collect(StubServer.Req r) {
        U u = me(r);
        if (u == null) return denied();
        if (!dyns.containsKey(r.i("pid"))) return fail(0, "作品不存在");
        if ("0".equals(r.s("collectSrc"))) collects.remove(u.uid + ":" + r.i("pid"));
        else collects.add(u.uid + ":" + r.i("pid"));
        return ok();
    }

    // ---- messages ----

    private static String kind(String t) { return t.endsWith("s") ? t.substring(0, t.length() - 1) : t; }

    private Object msgList(StubServer.Req r, String kind) {
        U u = me(r);
        if (u == null) return denied();
        List<M> all = msgs.stream().filter(m -> m.tuid == u.uid && m.kind.equals(kind)).collect(Collectors.toList());
        Collections.reverse(all);
        JSONArray rows = new JSONArray();
        List<Integer> uids = new ArrayList<>();
        for (M m : page(all, r.l("ver"), m -> m.ver)) {
            uids.add(m.fuid);
            if (kind.equals("follow"))
                rows.add(o("id", (long) m.id, "uid", m.fuid, "ver", m.ver, "createTime", m.ver, "user", user(users.get(m.fuid), u.uid)));
            else
                rows.add(o("id", m.id, "fuid", m.fuid, "tuid", m.tuid, "pid", m.pid, "ptype", m.ptype, "plevel", m.plevel,
                        "likeId", kind.equals("like") ? m.id : 0, "commentId", m.commentId, "url", m.url,
                        "webUrl", srv.baseUrl() + "/page/work/" + m.pid, "status", m.read ? 1 : 0, "createTime", m.ver, "ver", m.ver));
        }
        return kind.equals("follow") ? ok("rows", rows) : ok("rows", rows, "users", users(uids, u.uid));
    }

    private Object readMsgs(StubServer.Req r) {
        U u = me(r);
        if (u == null) return denied();
        String k = kind(r.s("type"));
        for (M m : msgs) if (m.tuid == u.uid && (k.isEmpty() || m.kind.equals(k))) m.read = true;
        return ok();
    }

    private Object delMsg(StubServer.Req r) {
        U u = me(r);
        if (u == null) return denied();
        return msgs.removeIf(m -> m.id == r.i("id") && m.tuid == u.uid) ? ok() : fail(0, "消息不存在");
    }

    private Object unread(StubServer.Req r) {
        int uid = r.i("uid");
        if (!users.containsKey(uid)) return fail(1001, "用户不存在!");
        int[] n = new int[3];
        for (M m : msgs) if (m.tuid == uid && !m.read) n[m.kind.equals("like") ? 0 : m.kind.equals("comment") ? 1 : 2]++;
        return ok("likes", n[0], "comments", n[1], "follows", n[2]);
    }

    // ---- files, uploads, draft backups ----

    private String store(byte[] b, String ext) {
        String name = "f" + nextId++ + ext;
        files.put(name, b);
        String url = srv.baseUrl() + "/files/" + name;
        uploads.add(url);
        return url;
    }

    private Object upload(StubServer.Req r, String field) {
        byte[] b = r.files.containsKey(field) ? r.files.get(field) : r.files.values().stream().findFirst().orElse(null);
        if (b == null || b.length == 0) return fail(9001, "没有文件");
        if (field.equals("imageFile") && me(r) == null) return denied();
        String url = store(b, ".png");
        // The picture upload answers as an upload service does: code 200 and the path on its domain.
        return field.equals("file") ? o("code", 200, "url", url.substring(srv.baseUrl().length())) : ok("url", url);
    }

    private Object file(String name) {
        byte[] b = files.get(name);
        if (b == null) return new Raw(404, "application/json;charset=utf-8", "{\"status\":0,\"msg\":\"no such file\"}".getBytes(StandardCharsets.UTF_8));
        String type = name.endsWith(".apk") ? "application/vnd.android.package-archive" : name.endsWith(".jpg") ? "image/jpeg" : "image/png";
        return new Raw(200, type, b);
    }

    private JSONObject ownBackup(U u, int ypid) {
        JSONObject b = backups.get(ypid);
        return b != null && b.getIntValue("uid") == u.uid ? b : null;
    }

    private Object yunVer(StubServer.Req r) {
        U u = me(r);
        if (u == null) return denied();
        JSONObject b = ownBackup(u, r.i("ypid"));
        return b == null ? fail(0, "备份不存在") : ok("ver", b.getLongValue("ver"));
    }

    private Object backup(StubServer.Req r) {
        U u = me(r);
        if (u == null) return denied();
        if (r.s("url").isEmpty()) return fail(9001, "缺少合成图");
        int yp = ownBackup(u, r.i("ypid")) != null ? r.i("ypid") : nextId++;
        long ver = tick();
        JSONArray fl;
        try { fl = JSON.parseArray(r.s("content").isEmpty() ? "[]" : r.s("content")); } catch (Exception e) { return fail(9001, "content 格式错误"); }
        JSONArray out = new JSONArray();
        for (Object x : fl) {
            JSONObject f = (JSONObject) x;
            out.add(o("ypid", yp, "rank", f.getIntValue("rank"), "type", f.getString("type"), "strokes", f.getIntValue("strokes"), "url", f.getString("url")));
        }
        JSONObject paint = o("ypid", yp, "pid", r.i("pic"), "uid", u.uid, "from", r.s("from"), "type", r.s("type"), "tempId", r.i("tempId"),
                "tempUrl", r.s("tempUrl"), "url", r.s("url"), "vcode", r.s("vcode"), "strokes", r.i("strokes"), "ver", ver,
                "mCreateTime", r.l("mCreateTime"), "mUpdateTime", r.l("mUpdateTime"));
        backups.remove(yp);
        backups.put(yp, o("uid", u.uid, "ver", ver, "paint", paint, "file", out));
        return ok("ver", ver, "ypid", yp, "updateTime", ver);
    }

    private Object backupList(StubServer.Req r) {
        U u = me(r);
        if (u == null) return denied();
        List<JSONObject> all = backups.values().stream().filter(b -> b.getIntValue("uid") == u.uid).collect(Collectors.toList());
        Collections.reverse(all);
        JSONArray rows = new JSONArray();
        for (JSONObject b : page(all, r.l("ver"), b -> b.getLongValue("ver"))) {
            JSONObject p = b.getJSONObject("paint");
            rows.add(o("ypid", p.get("ypid"), "url", p.get("url"), "ver", b.get("ver"), "mUpdateTime", p.get("mUpdateTime"), "status", 1, "strokes", p.get("strokes")));
        }
        return ok("rows", rows);
    }

    private Object backupDetail(StubServer.Req r) {
        U u = me(r);
        if (u == null) return denied();
        JSONObject b = ownBackup(u, r.i("ypid"));
        return b == null ? fail(0, "备份不存在") : ok("paint", b.get("paint"), "file", b.get("file"));
    }

    // ---- web pages (WebView content) ----

    private static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    private Object page(StubServer.Req r) {
        D d = r.g(1).equals("work") ? dyns.get((int) r.gl(2)) : null;
        String title = d != null ? d.word : r.g(1).equals("course") ? "绘画教程 " + r.g(2) : "活动";
        StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(esc(title)).append("</title></head><body>");
        String[][] hidden = {{"shareUrl", srv.baseUrl() + r.path}, {"shareRetUrl", ""}, {"shareTitle", title}, {"shareContent", title},
                {"shareImg", d != null ? first(d.url) : img()}, {"shareSinaImg", "【" + title + "】" + srv.baseUrl() + r.path}};
        for (String[] kv : hidden) h.append("<div id=\"").append(kv[0]).append("\" style=\"display:none\">").append(esc(kv[1])).append("</div>");
        if (d != null) {
            U a = users.get(d.uid);
            String[][] w = {{"bdid", "" + d.id}, {"bftype", d.ftype}, {"busername", a == null ? "" : a.nickname}, {"blevel", d.level == 2 ? "l2" : "l1"},
                    {"bcontent", d.word}, {"bimg", first(d.url)}, {"collectIn", collects.contains(r.s("uid") + ":" + d.id) ? "1" : "0"}};
            for (String[] kv : w) h.append("<div id=\"").append(kv[0]).append("\" style=\"display:none\">").append(esc(kv[1])).append("</div>");
            h.append("<img src=\"").append(esc(first(d.url))).append("\">");
            // The page's links hand the app a URL-encoded JSON order after "hua:" (WebActivity reads it).
            List<JSONObject> links = new ArrayList<>(Arrays.asList(o("ident", "portrait", "uid", d.uid),
                    o("ident", "report", "fdid", d.id, "rid", d.id, "puid", d.uid, "type", d.ftype)));
            for (D x : replyRows(d.id)) links.add(o("ident", "commentlist", "did", x.id, "fdid", d.id));
            for (JSONObject j : links)
                h.append("<a href=\"hua:").append(java.net.URLEncoder.encode(j.toJSONString(), StandardCharsets.UTF_8)).append("\">").append(j.get("ident")).append("</a>");
        }
        h.append("<p>").append(esc(title)).append("</p></body></html>");
        return new Raw(200, "text/html;charset=utf-8", h.toString().getBytes(StandardCharsets.UTF_8));
    }
}
