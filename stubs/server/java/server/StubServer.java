package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement for the app's backend: the endpoints of ApiService the app uses, state kept in memory
 * and seeded from server/seed.json. Envelope {code, msg, data}; handled errors are HTTP 200 with code != 200.
 * Roles: teacher roleId 1, student roleId 2.
 */
public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] TYPES = {"", "单选题", "判断题", "填空题", "多选题", "错题"};
    private static final String APK = "/download/obmerel-116.apk";

    private final HttpServer http;
    private final Random random = new Random();
    private final JsonObject seed;
    private String okMsg;
    private int seq;
    private Map<String, JsonObject> users, points, questions, papers, tests;
    private List<JsonObject> notices, consults;
    private JsonArray sorts;
    private JsonObject update;
    private Map<String, byte[]> files;
    private Map<String, String> codes, tokens;
    private Map<String, Long> seen;
    private Map<String, Map<String, JsonObject>> latest;
    private Map<String, Session> sessions;
    private Map<String, Map<String, Integer>> volume;
    private Map<String, Sheet> sheets;
    private Map<String, Row> rows;

    private static class Session {
        String lastId = "";
        Map<String, JsonObject> res = new LinkedHashMap<>();
    }

    private static class Sheet {
        String user, test;
        long start, handIn;
        double score;
        List<Row> rows = new ArrayList<>();
    }

    private static class Row {
        String id, answer = "";
        JsonObject q;
        double score;
        boolean flag;
        Sheet sheet;
    }

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/server/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized String codeFor(String mobile, String purpose) {
        return codes.get(purpose + "/" + mobile);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("StubServer listening on http://127.0.0.1:" + s.getPort() + "/");
    }

    /** Back to the seed state: everything said or done since is forgotten. */
    public synchronized void reset() {
        JsonObject d = seed.deepCopy();
        long now = System.currentTimeMillis();
        seq = 100;
        users = byId(d, "users", "id");
        points = byId(d, "points", "id");
        questions = byId(d, "questions", "id");
        papers = byId(d, "papers", "id");
        tests = byId(d, "tests", "id");
        for (JsonObject t : tests.values()) {
            t.addProperty("start", now + num(t, "startMin") * 60000L);
            t.addProperty("end", now + num(t, "endMin") * 60000L);
        }
        notices = list(d.getAsJsonArray("notices"));
        for (JsonObject n : notices) n.addProperty("createTime", fmt(now + num(n, "ageMin") * -60000L));
        notices.sort((x, y) -> num(x, "ageMin") - num(y, "ageMin"));
        sorts = d.getAsJsonArray("sorts");
        update = d.getAsJsonObject("update");
        files = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("files").entrySet()) {
            String v = e.getValue().getAsString();
            files.put(e.getKey(), v.startsWith("base64:") ? Base64.getDecoder().decode(v.substring(7)) : v.getBytes(StandardCharsets.UTF_8));
        }
        byte[] apk = new byte[96 * 1024];
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31 + 7);
        System.arraycopy(new byte[]{'P', 'K', 3, 4}, 0, apk, 0, 4);
        files.put(APK, apk);
        codes = new HashMap<>();
        tokens = new HashMap<>();
        seen = new HashMap<>();
        latest = new HashMap<>();
        sessions = new HashMap<>();
        volume = new HashMap<>();
        sheets = new LinkedHashMap<>();
        rows = new HashMap<>();
        consults = new ArrayList<>();
        for (JsonObject c : list(d.getAsJsonArray("consults"))) {
            JsonObject u = users.get(str(c, "userId"));
            JsonObject node = consult(u, str(c, "problems"), now - num(c, "ageMin") * 60000L);
            for (JsonObject a : list(c.getAsJsonArray("answers")))
                addAnswer(node, users.get(str(a, "userId")), str(a, "answers"), now - num(a, "ageMin") * 60000L);
        }
        for (JsonObject r : list(d.getAsJsonArray("results"))) {
            Sheet s = sheet(str(r, "userId"), str(r, "testId"), true);
            for (Row row : s.rows) row.answer = str(r.getAsJsonObject("answers"), str(row.q, "id"));
            handIn(s, now - num(r, "ageMin") * 60000L);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String raw = ex.getRequestURI().getRawPath();
        String path = decode(raw);
        byte[] file;
        synchronized (this) {
            file = files.get(path);
        }
        if (file != null && "GET".equals(ex.getRequestMethod())) {
            send(ex, 200, contentType(path), file);
            return;
        }
        List<String> seg = new ArrayList<>();
        for (String s : raw.substring(1).split("/", -1)) seg.add(decode(s));
        JsonObject env = new JsonObject();
        int status = 200;
        try {
            JsonElement data;
            synchronized (this) {
                okMsg = "操作成功";
                data = route(ex, seg, body);
                env.addProperty("msg", okMsg);
            }
            env.addProperty("code", 200);
            env.add("data", data);
        } catch (Fail f) {
            status = f.code == 404 ? 404 : 200;
            env.addProperty("code", f.code);
            env.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            env.addProperty("code", 500);
            env.addProperty("msg", "服务器错误：" + e);
        }
        send(ex, status, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement route(HttpExchange ex, List<String> seg, byte[] body) {
        if (seg.size() < 3) throw new Fail(404, "接口不存在");
        List<String> a = seg.subList(3, seg.size());
        String key = ex.getRequestMethod() + " " + seg.get(0) + "/" + seg.get(1) + "/" + seg.get(2);
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        JsonObject me = caller(ex);
        switch (key) {
            // -------- accounts
            case "GET app/user/code":
                return a.size() == 2 ? sendCode(a.get(0), a.get(1)) : checkCode(a.get(0), a.get(1), a.get(2));
            case "POST app/user/register":
                return register(obj(body));
            case "POST app/user/login":
                return login(obj(body));
            case "POST app/user/resetPwds": {
                JsonObject b = obj(body), u = user(str(b, "userId"));
                if (b.has("oldPassword") && !str(b, "oldPassword").equals(str(u, "password")))
                    throw fail("原密码错误");
                String pw = b.has("newPassword") ? str(b, "newPassword") : str(b, "password");
                if (pw.isEmpty()) throw fail("请输入新密码");
                u.addProperty("password", pw);
                okMsg = "密码修改成功，请重新登录";
                return null;
            }
            case "POST app/user/resetPwd": {
                JsonObject b = obj(body);
                if (str(b, "password").isEmpty()) throw fail("请输入新密码");
                user(str(b, "userId")).addProperty("password", str(b, "password"));
                okMsg = "密码重置成功，请重新登录";
                return null;
            }
            case "GET app/user/fanrenjk": {
                JsonObject o = new JsonObject();
                int cur = num(update, "currentVersion"), force = num(update, "force");
                o.addProperty("currentVersion", cur);
                o.addProperty("apkUrl", base + APK.substring(1));
                o.addProperty("isUpdate", cur > parseNum(a.get(0)) ? (force == 1 ? 2 : 1) : 0);
                o.addProperty("forceUpdate", force);
                o.addProperty("updateDescription", str(update, "updateDescription"));
                return o;
            }
            case "POST app/user/avatar":
                return avatar(ex, body, me);
            case "GET app/user/getInfo":
                if (me == null) throw new Fail(401, "请先登录");
                return userJson(me);
            case "POST app/user/userModify": {
                JsonObject b = obj(body), u = user(str(b, "userId"));
                for (String k : new String[]{"idCard", "nickName", "phonenumber", "profession", "email"})
                    if (b.has(k)) u.addProperty(k, str(b, k));
                if (b.has("sex")) u.addProperty("sex", num(b, "sex"));
                okMsg = "保存成功";
                return null;
            }
            // -------- knowledge
            case "GET app/know/getSortList": {
                JsonArray out = new JsonArray();
                for (JsonObject s : list(sorts)) {
                    JsonObject n = new JsonObject();
                    n.addProperty("id", str(s, "id"));
                    n.addProperty("label", str(s, "label"));
                    JsonArray ch = new JsonArray();
                    for (JsonObject k : pointsUnder(str(s, "id"))) {
                        JsonObject c = new JsonObject();
                        c.addProperty("id", str(k, "id"));
                        c.addProperty("label", str(k, "title"));
                        ch.add(c);
                    }
                    n.add("children", ch);
                    out.add(n);
                }
                return out;
            }
            case "GET app/know/getKnowledge":
                return sorts.deepCopy();
            case "GET app/know/getKnowledgePoint": {
                JsonArray out = new JsonArray();
                for (JsonObject k : pointsUnder(a.get(0))) out.add(pointJson(k, base));
                return out;
            }
            case "GET app/know/getPointByTitle": {
                JsonArray out = new JsonArray();
                String t = a.get(0).trim().toLowerCase();
                for (JsonObject k : points.values())
                    if (str(k, "title").toLowerCase().contains(t)) out.add(pointJson(k, base));
                return out;
            }
            case "GET app/report/heat": {
                JsonObject k = points.get(a.get(0));
                if (k == null) throw fail("知识点不存在");
                k.addProperty("heat", num(k, "heat") + 1);
                return pointJson(k, base);
            }
            // -------- practice
            case "GET app/know/getTypeList": {
                JsonArray out = new JsonArray();
                for (int t = 1; t <= 5; t++) {
                    int n = 0;
                    if (t == 5) n = wrongBook(a.get(0)).size();
                    else for (JsonObject q : questions.values()) if (num(q, "type") == t) n++;
                    JsonObject o = new JsonObject();
                    o.addProperty("type", t);
                    o.addProperty("title", TYPES[t]);
                    o.addProperty("nowNum", n);
                    out.add(o);
                }
                return out;
            }
            case "GET app/know/type": {
                int type = parseNum(a.get(0));
                String sk = a.get(1) + "/" + type;
                if (parseNum(a.get(2)) == 1) sessions.remove(sk);
                Session s = sessions.get(sk);
                JsonArray out = new JsonArray();
                for (JsonObject q : questions.values()) {
                    if (num(q, "type") != type) continue;
                    JsonObject r = s == null ? null : s.res.get(str(q, "id"));
                    out.add(qb(q, r == null ? "" : str(r, "answer"), r == null ? 0 : num(r, "isRight")));
                }
                if (out.size() > 0) {
                    JsonObject first = out.get(0).getAsJsonObject();
                    first.addProperty("lastId", s == null ? "" : s.lastId);
                    first.addProperty("right", count(s, 1));
                    first.addProperty("wrongNum", count(s, 2));
                }
                return out;
            }
            case "GET app/know/questions": {
                Map<String, JsonObject> mine = me == null ? new HashMap<>() : latest(str(me, "id"));
                JsonArray out = new JsonArray();
                for (JsonObject q : questions.values()) {
                    if (!str(q, "knowId").equals(a.get(0))) continue;
                    JsonObject r = mine.get(str(q, "id"));
                    out.add(qb(q, r == null ? "" : str(r, "answer"), r == null ? 0 : num(r, "isRight")));
                }
                return out;
            }
            case "GET app/know/wrongList": {
                JsonArray out = new JsonArray();
                for (JsonObject q : wrongBook(a.get(0))) out.add(qb(q, "", 0));
                return out;
            }
            case "GET app/know/wrong": {
                JsonObject o = new JsonObject();
                JsonArray w = new JsonArray();
                Map<String, JsonObject> mine = latest(a.get(0));
                for (JsonObject q : wrongBook(a.get(0))) w.add(qb(q, str(mine.get(str(q, "id")), "answer"), 2));
                o.addProperty("allNum", mine.size());
                o.addProperty("wrongNum", w.size());
                o.add("wrongList", w);
                return o;
            }
            case "POST app/know/answer":
                return practiceAnswer(obj(body));
            // -------- exams
            case "GET app/test/testList": {
                int mode = parseNum(a.get(1));
                JsonArray out = new JsonArray();
                for (JsonObject t : sortedTests())
                    if (num(papers.get(str(t, "paperId")), "paperMode") == mode) out.add(paperData(t, a.get(0)));
                return out;
            }
            case "GET app/test/newTestList": {
                JsonArray out = new JsonArray();
                for (JsonObject t : sortedTests()) {
                    Sheet s = sheets.get(a.get(0) + "/" + str(t, "id"));
                    if ((s == null || s.handIn == 0) && lng(t, "end") > System.currentTimeMillis())
                        out.add(paperData(t, a.get(0)));
                }
                return out;
            }
            case "GET app/test/examList": {
                JsonObject t = test(a.get(2));
                if (lng(t, "start") > System.currentTimeMillis()) throw fail("考试尚未开始");
                Sheet s = sheet(a.get(0), a.get(2), true);
                JsonObject o = new JsonObject();
                o.addProperty("min", s.handIn > 0 ? 0 : Math.max(0, deadline(s) - System.currentTimeMillis()));
                JsonArray all = new JsonArray();
                for (Row r : s.rows) {
                    JsonObject row = rowJson(r), info = new JsonObject();
                    row.addProperty("type", num(r.q, "type"));
                    row.add("opList", r.q.get("options").deepCopy());
                    info.addProperty("id", str(r.q, "id"));
                    info.addProperty("type", num(r.q, "type"));
                    info.addProperty("title", str(r.q, "title"));
                    info.add("optionDTOList", r.q.get("options").deepCopy());
                    row.add("examinationQuestionsInfo", info);
                    all.add(row);
                }
                o.add("allList", all);
                return o;
            }
            case "POST app/test/reply": {
                JsonObject b = obj(body);
                Row r = rows.get(str(b, "id"));
                if (r == null) throw fail("试题不存在");
                boolean closed = r.sheet.handIn > 0 || System.currentTimeMillis() > deadline(r.sheet);
                if (!closed) {
                    r.answer = str(b, "answer");
                    r.flag = "1".equals(str(b, "flag"));
                }
                JsonObject o = rowJson(r);
                o.addProperty("studentType", closed ? 3 : 1);
                return o;
            }
            case "GET app/test/handExam": {
                Sheet s = sheet(a.get(0), a.get(2), false);
                int left = 0;
                for (Row r : s.rows) if (r.answer.isEmpty()) left++;
                long ms = s.handIn > 0 ? 0 : Math.max(0, deadline(s) - System.currentTimeMillis()) / 1000;
                JsonObject o = new JsonObject();
                o.addProperty("number", left);
                o.addProperty("time", String.format("%02d:%02d:%02d", ms / 3600, ms / 60 % 60, ms % 60));
                o.addProperty("paperId", a.get(1));
                o.addProperty("testId", a.get(2));
                return o;
            }
            case "PUT app/test/tatalScore": {
                Sheet s = sheet(a.get(0), a.get(2), true);
                if (s.handIn == 0) handIn(s, System.currentTimeMillis());
                okMsg = "交卷成功";
                JsonObject o = new JsonObject();
                o.addProperty("totalScore", s.score);
                o.addProperty("paperId", a.get(1));
                o.addProperty("testId", a.get(2));
                return o;
            }
            case "GET app/testWrong/testList": {
                int mode = parseNum(a.get(1));
                JsonArray out = new JsonArray();
                for (Sheet s : handedIn(a.get(0)))
                    if (num(paperOf(s), "paperMode") == mode && !wrongRows(s).isEmpty())
                        out.add(paperData(test(s.test), s.user));
                return out;
            }
            case "GET app/testWrong/examList": {
                JsonArray out = new JsonArray();
                for (Row r : wrongRows(sheet(a.get(0), a.get(2), false))) out.add(qb(r.q, r.answer, 2));
                return out;
            }
            case "GET app/test/testCount":
                return testCount(a.get(0));
            // -------- reports
            case "GET app/report/record":
                return record(a.get(0));
            case "POST app/report/examNum":
                return examNum(obj(body));
            case "POST app/report/volume":
                return practiceVolume(obj(body));
            case "GET app/report/learn": {
                JsonObject o = new JsonObject();
                int reg = 0, online = 0;
                for (JsonObject u : users.values()) {
                    if (num(u, "roleId") == 2) reg++;
                    Long t = seen.get(str(u, "id"));
                    if (t != null && System.currentTimeMillis() - t < 15 * 60000L) online++;
                }
                List<JsonObject> ks = new ArrayList<>(points.values());
                ks.sort((x, y) -> num(y, "heat") - num(x, "heat"));
                JsonArray pl = new JsonArray();
                for (JsonObject k : ks.subList(0, Math.min(10, ks.size()))) pl.add(pointJson(k, base));
                o.addProperty("register", reg);
                o.addProperty("online", online);
                o.add("pointList", pl);
                return o;
            }
            // -------- notices, consultation
            case "GET system/notice/listApi": {
                JsonArray out = new JsonArray();
                for (JsonObject n : notices) {
                    JsonObject c = n.deepCopy();
                    c.remove("ageMin");
                    c.addProperty("noticeContent", str(n, "noticeContent").replace("{server}", base));
                    out.add(c);
                }
                return out;
            }
            case "POST app/online/quiz": {
                JsonObject b = obj(body);
                if (str(b, "problems").trim().isEmpty()) throw fail("请输入咨询内容");
                consult(user(str(b, "userId")), str(b, "problems"), System.currentTimeMillis());
                okMsg = "提交成功";
                return null;
            }
            case "GET app/online/quiz": {
                boolean teacher = num(user(a.get(0)), "roleId") == 1;
                JsonArray out = new JsonArray();
                for (int i = consults.size() - 1; i >= 0; i--) {
                    JsonObject c = consults.get(i);
                    if (teacher || str(c, "userId").equals(a.get(0))) out.add(c.deepCopy());
                }
                return out;
            }
            case "GET app/online/answer":
                return consult(a.get(0)).deepCopy();
            case "POST app/online/answer": {
                JsonObject b = obj(body);
                if (str(b, "answers").trim().isEmpty()) throw fail("请输入回复内容");
                addAnswer(consult(str(b, "problemId")), user(str(b, "userId")), str(b, "answers"), System.currentTimeMillis());
                okMsg = "回复成功";
                return null;
            }
            // -------- random paper
            case "POST app/random/paper":
                return newPaper(obj(body));
            case "POST app/random/getPaperList":
                return randomCounts(form(body).get("konwledgeIds"));
            case "POST app/random/questions":
                randomQuestions(JsonParser.parseString(utf8(body)).getAsJsonArray());
                okMsg = "组卷成功";
                return null;
            default:
                throw new Fail(404, "接口不存在：" + key);
        }
    }

    // ---------------------------------------------------------------- accounts

    private JsonElement sendCode(String purpose, String mobile) {
        boolean known = byMobile(mobile) != null;
        if ("register".equals(purpose) && known) throw fail("该手机号已注册");
        if (!"register".equals(purpose) && !known) throw fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + "/" + mobile, code);
        System.out.println("[sms] " + purpose + " code for " + mobile + ": " + code);
        okMsg = "验证码已发送";
        return null;
    }

    private JsonElement checkCode(String purpose, String code, String mobile) {
        if (code.isEmpty() || !code.equals(codes.get(purpose + "/" + mobile))) throw fail("验证码错误");
        JsonObject u = byMobile(mobile);
        if (u == null) throw fail("该手机号未注册");
        codes.remove(purpose + "/" + mobile);
        return userJson(u);
    }

    private JsonElement register(JsonObject b) {
        String mobile = str(b, "mobile");
        if (mobile.isEmpty() || str(b, "password").isEmpty()) throw fail("请输入手机号和密码");
        String code = codes.get("register/" + mobile);
        if (code == null || !code.equals(str(b, "captcha"))) throw fail("验证码错误");
        if (byMobile(mobile) != null) throw fail("该手机号已注册");
        codes.remove("register/" + mobile);
        JsonObject u = new JsonObject();
        String id = String.valueOf(++seq);
        u.addProperty("id", id);
        u.addProperty("userName", mobile);
        u.addProperty("phonenumber", mobile);
        u.addProperty("password", str(b, "password"));
        u.addProperty("nickName", mobile);
        u.addProperty("avatar", "/profile/avatar/default.png");
        u.addProperty("roleId", 2);
        users.put(id, u);
        okMsg = "注册成功";
        return null;
    }

    private JsonElement login(JsonObject b) {
        String account = "";
        for (String k : new String[]{"username", "userName", "mobile", "phonenumber", "account"})
            if (!str(b, k).isEmpty()) account = str(b, k);
        if (account.isEmpty() || str(b, "password").isEmpty()) throw fail("请输入账号和密码");
        JsonObject u = byMobile(account);
        if (u == null || !str(u, "password").equals(str(b, "password"))) throw fail("账号或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(u, "id"));
        seen.put(str(u, "id"), System.currentTimeMillis());
        JsonObject o = userJson(u);
        o.addProperty("token", token);
        okMsg = "登录成功";
        return o;
    }

    private JsonElement avatar(HttpExchange ex, byte[] body, JsonObject me) {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        String all = new String(body, StandardCharsets.ISO_8859_1), userId = null, name = null, data = null;
        for (String p : all.split(Pattern.quote("--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")))) {
            int h = p.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = p.substring(0, h), content = p.substring(h + 4, Math.max(h + 4, p.length() - 2));
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (fn.find()) {
                name = fn.group(1);
                data = content;
            } else if (head.contains("name=\"userId\"")) userId = content.trim();
        }
        if (data == null) throw fail("请选择图片");
        JsonObject u = userId != null ? user(userId) : me;
        if (u == null) throw new Fail(401, "请先登录");
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String path = "/profile/avatar/" + str(u, "id") + "_" + System.currentTimeMillis() + ext;
        files.put(path, data.getBytes(StandardCharsets.ISO_8859_1));
        u.addProperty("avatar", path);
        okMsg = "上传成功";
        return userJson(u);
    }

    private JsonObject caller(HttpExchange ex) {
        String t = ex.getRequestHeaders().getFirst("Authorization");
        if (t == null) t = ex.getRequestHeaders().getFirst("token");
        if (t == null) return null;
        String id = tokens.get(t.replaceFirst("^Bearer\\s+", "").trim());
        if (id == null) return null;
        seen.put(id, System.currentTimeMillis());
        return users.get(id);
    }

    private JsonObject userJson(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(u, "id"));
        o.addProperty("userId", str(u, "id"));
        for (String k : new String[]{"userName", "nickName", "avatar", "phonenumber", "idCard", "email", "profession"})
            o.addProperty(k, str(u, k));
        o.addProperty("sex", num(u, "sex"));
        o.addProperty("roleId", num(u, "roleId"));
        o.addProperty("admin", false);
        return o;
    }

    private JsonObject byMobile(String m) {
        for (JsonObject u : users.values())
            if (str(u, "userName").equals(m) || str(u, "phonenumber").equals(m)) return u;
        return null;
    }

    private JsonObject user(String id) {
        JsonObject u = users.get(id);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    // ---------------------------------------------------------------- knowledge and practice

    private List<JsonObject> pointsUnder(String sortId) {
        List<String> ids = new ArrayList<>();
        collect(sorts, sortId, false, ids);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : points.values()) if (ids.contains(str(k, "sortId"))) out.add(k);
        return out;
    }

    private static void collect(JsonArray nodes, String id, boolean inside, List<String> ids) {
        for (JsonObject n : list(nodes)) {
            boolean in = inside || str(n, "id").equals(id);
            if (in) ids.add(str(n, "id"));
            collect(n.getAsJsonArray("children"), id, in, ids);
        }
    }

    private JsonObject pointJson(JsonObject k, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(k, "id"));
        o.addProperty("knowId", str(k, "id"));
        o.addProperty("title", str(k, "title"));
        o.addProperty("content", str(k, "content").replace("{server}", base));
        o.addProperty("strurl", str(k, "strurl"));
        o.addProperty("heat", num(k, "heat"));
        return o;
    }

    private JsonObject qb(JsonObject q, String answer, int isRight) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(q, "id"));
        o.addProperty("type", num(q, "type"));
        o.addProperty("title", str(q, "title"));
        o.add("optionDTOList", q.get("options").deepCopy());
        o.addProperty("answer", answer);
        o.addProperty("referenceAnswer", str(q, "answer"));
        o.addProperty("analysis", str(q, "analysis"));
        o.addProperty("difficulty", num(q, "difficulty"));
        o.addProperty("isRight", isRight);
        return o;
    }

    /** Judges an answer in the client's form: letter, sorted letters "A,C", "1"/"2", blanks "x,y". */
    private static boolean right(JsonObject q, String answer) {
        String ref = str(q, "answer");
        if (num(q, "type") == 4) return letters(answer).equals(letters(ref));
        if (num(q, "type") == 3) {
            String[] x = answer.split("[,，]", -1), y = ref.split("[,，]", -1);
            if (x.length != y.length) return false;
            for (int i = 0; i < x.length; i++) if (!x[i].trim().equalsIgnoreCase(y[i].trim())) return false;
            return true;
        }
        return answer.trim().equalsIgnoreCase(ref);
    }

    private static TreeSet<String> letters(String s) {
        TreeSet<String> set = new TreeSet<>();
        for (String p : s.toUpperCase().split("[,，\\s]+")) if (!p.isEmpty()) set.add(p);
        return set;
    }

    private Map<String, JsonObject> latest(String userId) {
        return latest.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    private List<JsonObject> wrongBook(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : latest(userId).entrySet())
            if (num(e.getValue(), "isRight") == 2) out.add(questions.get(e.getKey()));
        return out;
    }

    private static int count(Session s, int isRight) {
        int n = 0;
        if (s != null) for (JsonObject r : s.res.values()) if (num(r, "isRight") == isRight) n++;
        return n;
    }

    private JsonElement practiceAnswer(JsonObject b) {
        String userId = str(b, "userId");
        user(userId);
        JsonObject q = questions.get(str(b, "questionsId"));
        if (q == null) throw fail("试题不存在");
        String answer = str(b, "answer");
        JsonObject r = new JsonObject();
        r.addProperty("answer", answer);
        r.addProperty("isRight", right(q, answer) ? 1 : 2);
        latest(userId).put(str(q, "id"), r);
        volume.computeIfAbsent(userId, k -> new HashMap<>()).merge(LocalDate.now().toString(), 1, Integer::sum);
        Session s = null;
        if ("0".equals(str(b, "routes"))) {
            s = sessions.computeIfAbsent(userId + "/" + num(q, "type"), k -> new Session());
            s.res.put(str(q, "id"), r);
            s.lastId = str(q, "id");
        }
        JsonObject o = qb(q, answer, num(r, "isRight"));
        o.addProperty("right", count(s, 1));
        o.addProperty("wrongNum", count(s, 2));
        return o;
    }

    // ---------------------------------------------------------------- exams

    private JsonObject test(String id) {
        JsonObject t = tests.get(id);
        if (t == null) throw fail("考试不存在");
        return t;
    }

    private JsonObject paperOf(Sheet s) {
        return papers.get(str(test(s.test), "paperId"));
    }

    private List<JsonObject> sortedTests() {
        List<JsonObject> ts = new ArrayList<>(tests.values());
        ts.sort((x, y) -> Long.compare(lng(x, "start"), lng(y, "start")));
        return ts;
    }

    private Sheet sheet(String userId, String testId, boolean create) {
        Sheet s = sheets.get(userId + "/" + testId);
        if (s != null) return s;
        if (!create) throw fail("未找到答卷");
        JsonObject t = test(testId);
        user(userId);
        s = new Sheet();
        s.user = userId;
        s.test = testId;
        s.start = Math.max(System.currentTimeMillis(), lng(t, "start"));
        int i = 0;
        for (JsonObject item : list(papers.get(str(t, "paperId")).getAsJsonArray("items"))) {
            Row r = new Row();
            r.id = testId + "-" + userId + "-" + (++i);
            r.q = questions.get(str(item, "q"));
            r.score = item.get("score").getAsDouble();
            r.sheet = s;
            s.rows.add(r);
            rows.put(r.id, r);
        }
        sheets.put(userId + "/" + testId, s);
        return s;
    }

    private long deadline(Sheet s) {
        JsonObject t = test(s.test);
        return Math.min(s.start + num(papers.get(str(t, "paperId")), "testDuration") * 60000L, lng(t, "end"));
    }

    private void handIn(Sheet s, long when) {
        s.score = 0;
        for (Row r : s.rows) if (right(r.q, r.answer)) s.score += r.score;
        s.handIn = when;
    }

    private List<Row> wrongRows(Sheet s) {
        List<Row> out = new ArrayList<>();
        for (Row r : s.rows) if (!right(r.q, r.answer)) out.add(r);
        return out;
    }

    private List<Sheet> handedIn(String userId) {
        List<Sheet> out = new ArrayList<>();
        for (Sheet s : sheets.values()) if (s.handIn > 0 && (userId == null || s.user.equals(userId))) out.add(s);
        out.sort((x, y) -> Long.compare(y.handIn, x.handIn));
        return out;
    }

    private JsonObject rowJson(Row r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("answer", r.answer);
        o.addProperty("rightWrong", r.flag ? 4 : r.answer.isEmpty() ? 0 : right(r.q, r.answer) ? 1 : 2);
        o.addProperty("paperId", str(test(r.sheet.test), "paperId"));
        o.addProperty("testId", r.sheet.test);
        return o;
    }

    private JsonObject paperData(JsonObject t, String userId) {
        JsonObject p = papers.get(str(t, "paperId")), info = new JsonObject(), room = new JsonObject(), o = new JsonObject();
        Sheet s = sheets.get(userId + "/" + str(t, "id"));
        int n = p.getAsJsonArray("items").size();
        info.addProperty("paperId", str(p, "id"));
        info.addProperty("paperName", str(p, "name"));
        info.addProperty("fraction", num(p, "fraction"));
        info.addProperty("passScore", num(p, "passScore"));
        info.addProperty("paperMode", num(p, "paperMode"));
        info.addProperty("paperNumber", n);
        info.addProperty("testDuration", num(p, "testDuration"));
        room.addProperty("id", str(t, "id"));
        room.addProperty("testId", str(t, "id"));
        room.addProperty("paperId", str(p, "id"));
        room.addProperty("testName", str(t, "testName"));
        room.addProperty("address", str(t, "address"));
        room.addProperty("testStartTime", fmt(lng(t, "start")));
        room.addProperty("testEndTime", fmt(lng(t, "end")));
        room.addProperty("testDuration", num(p, "testDuration"));
        o.addProperty("id", str(t, "id"));
        o.addProperty("paperId", str(p, "id"));
        o.addProperty("testId", str(t, "id"));
        o.addProperty("testStuta", s != null && s.handIn > 0 ? 3 : 1);
        o.addProperty("paperNumber", n);
        o.add("examPaperInfo", info);
        o.add("testRoom", room);
        if (s != null && s.handIn > 0) {
            o.addProperty("totalScore", s.score);
            int rank = 1;
            for (Sheet x : handedIn(null)) if (x.test.equals(s.test) && x.score > s.score) rank++;
            o.addProperty("rank", rank);
        }
        return o;
    }

    private JsonElement testCount(String ids) {
        List<String> owners = java.util.Arrays.asList(ids.split(","));
        List<JsonObject> ts = new ArrayList<>();
        for (JsonObject t : sortedTests()) if (owners.contains(str(papers.get(str(t, "paperId")), "owner"))) ts.add(t);
        if (ts.isEmpty()) ts = sortedTests();
        DecimalFormat df = new DecimalFormat("#.##");
        JsonArray out = new JsonArray();
        for (JsonObject t : ts) {
            JsonObject p = papers.get(str(t, "paperId")), o = new JsonObject();
            List<Double> scores = new ArrayList<>();
            for (Sheet s : handedIn(null)) if (s.test.equals(str(t, "id"))) scores.add(s.score);
            scores.sort(Collections.reverseOrder());
            int[] bands = new int[5];
            double sum = 0;
            int pass = 0;
            JsonArray top = new JsonArray();
            for (double sc : scores) {
                sum += sc;
                if (sc >= num(p, "passScore")) pass++;
                if (top.size() < 5) top.add((float) sc);
                double pct = num(p, "fraction") > 0 ? sc * 100 / num(p, "fraction") : 0;
                bands[pct >= 90 ? 0 : pct >= 80 ? 1 : pct >= 70 ? 2 : pct >= 60 ? 3 : 4]++;
            }
            boolean none = scores.isEmpty();
            o.addProperty("name", str(t, "testName"));
            o.addProperty("hightestScore", none ? "0" : df.format(scores.get(0)));
            o.addProperty("lowestScore", none ? "0" : df.format(scores.get(scores.size() - 1)));
            o.addProperty("averageScore", none ? "0" : df.format(sum / scores.size()));
            o.addProperty("passRate", none ? "0%" : df.format(pass * 100.0 / scores.size()) + "%");
            o.add("topFive", top);
            o.addProperty("ninetyAndHundred", bands[0]);
            o.addProperty("eightyAndNinety", bands[1]);
            o.addProperty("seventyAndEighty", bands[2]);
            o.addProperty("sixtyAndSeventy", bands[3]);
            o.addProperty("noPass", bands[4]);
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- reports

    private JsonElement record(String userId) {
        user(userId);
        List<Sheet> mine = handedIn(userId);
        JsonObject o = new JsonObject();
        JsonArray hist = new JsonArray();
        double lo = 0, hi = 0;
        int pass = 0;
        for (Sheet s : mine) {
            hist.add(paperData(test(s.test), userId));
            lo = hist.size() == 1 ? s.score : Math.min(lo, s.score);
            hi = Math.max(hi, s.score);
            if (s.score >= num(paperOf(s), "passScore")) pass++;
        }
        o.addProperty("lastScore", mine.isEmpty() ? 0 : mine.get(0).score);
        o.addProperty("passRate", mine.isEmpty() ? "0%" : new DecimalFormat("#.##").format(pass * 100.0 / mine.size()) + "%");
        o.addProperty("lowestScore", lo);
        o.addProperty("highestScore", hi);
        o.add("historyList", hist);
        return o;
    }

    private JsonElement examNum(JsonObject b) {
        String userId = str(b, "userId");
        int mode = num(b, "paperMode");
        YearMonth last = b.has("lastTime") ? YearMonth.parse(str(b, "lastTime")) : YearMonth.now();
        YearMonth first = b.has("startTimes") ? YearMonth.parse(str(b, "startTimes")) : last.minusMonths(5);
        Map<YearMonth, Integer> counts = new HashMap<>();
        for (Sheet s : handedIn(userId))
            if (num(paperOf(s), "paperMode") == mode)
                counts.merge(YearMonth.from(Instant.ofEpochMilli(s.handIn).atZone(ZoneId.systemDefault())), 1, Integer::sum);
        JsonArray list = new JsonArray();
        int total = 0;
        YearMonth m = last;
        do {
            int n = counts.getOrDefault(m, 0);
            total += n;
            JsonObject row = new JsonObject();
            row.addProperty("month", m.toString());
            row.addProperty("num", n);
            list.add(row);
            m = m.minusMonths(1);
        } while (!m.isBefore(first));
        JsonObject o = new JsonObject();
        o.addProperty("number", total);
        o.add("list", list);
        return o;
    }

    private JsonElement practiceVolume(JsonObject b) {
        Map<String, Integer> days = volume.getOrDefault(str(b, "userId"), new HashMap<>());
        LocalDate last = b.has("lastTime") ? LocalDate.parse(str(b, "lastTime")) : LocalDate.now();
        LocalDate d = b.has("startTimes") ? LocalDate.parse(str(b, "startTimes")) : last.minusDays(6);
        JsonArray week = new JsonArray();
        int total = 0;
        do {
            int n = days.getOrDefault(d.toString(), 0);
            total += n;
            JsonObject row = new JsonObject();
            row.addProperty("studyDate", d.toString());
            row.addProperty("counts", n);
            week.add(row);
            d = d.plusDays(1);
        } while (!d.isAfter(last));
        JsonObject o = new JsonObject();
        o.addProperty("total", total);
        o.add("week", week);
        return o;
    }

    // ---------------------------------------------------------------- consultation

    private JsonObject consult(JsonObject u, String problems, long when) {
        JsonObject c = new JsonObject();
        c.addProperty("problemId", String.valueOf(++seq));
        c.addProperty("problems", problems);
        c.addProperty("createTime", fmt(when));
        c.addProperty("createBy", str(u, "nickName"));
        c.addProperty("userName", str(u, "userName"));
        c.addProperty("userId", str(u, "id"));
        c.addProperty("isAnswer", 0);
        c.add("answerList", new JsonArray());
        consults.add(c);
        return c;
    }

    private JsonObject consult(String problemId) {
        for (JsonObject c : consults) if (str(c, "problemId").equals(problemId)) return c;
        throw fail("咨询不存在");
    }

    private void addAnswer(JsonObject c, JsonObject u, String text, long when) {
        JsonObject a = new JsonObject();
        a.addProperty("id", String.valueOf(++seq));
        a.addProperty("problemId", str(c, "problemId"));
        a.addProperty("answers", text);
        a.addProperty("userId", str(u, "id"));
        a.addProperty("userName", str(u, "userName"));
        a.addProperty("createBy", str(u, "nickName"));
        a.addProperty("createTime", fmt(when));
        c.getAsJsonArray("answerList").add(a);
        if (num(u, "roleId") == 1 || !str(u, "id").equals(str(c, "userId"))) c.addProperty("isAnswer", 1);
    }

    // ---------------------------------------------------------------- random paper

    private JsonElement newPaper(JsonObject b) {
        user(str(b, "userId"));
        if (str(b, "paperName").isEmpty() || num(b, "fraction") <= 0 || num(b, "testDuration") <= 0)
            throw fail("请填写试卷名称、总分和考试时长");
        JsonObject p = new JsonObject();
        String id = "p" + (++seq);
        p.addProperty("id", id);
        p.addProperty("name", str(b, "paperName"));
        p.addProperty("paperMode", 1);
        p.addProperty("fraction", num(b, "fraction"));
        p.addProperty("passScore", Math.round(num(b, "fraction") * 0.6f));
        p.addProperty("testDuration", num(b, "testDuration"));
        p.addProperty("remark", str(b, "remark"));
        p.addProperty("owner", str(b, "userId"));
        p.add("items", new JsonArray());
        papers.put(id, p);
        JsonObject o = new JsonObject();
        o.addProperty("paperId", id);
        o.addProperty("fraction", num(p, "fraction"));
        return o;
    }

    private List<JsonObject> pool(String knowIds, int type, int difficulty) {
        List<String> ks = knowIds == null || knowIds.trim().isEmpty() ? new ArrayList<>(points.keySet()) : java.util.Arrays.asList(knowIds.split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : questions.values())
            if (ks.contains(str(q, "knowId")) && num(q, "type") == type && num(q, "difficulty") == difficulty) out.add(q);
        return out;
    }

    private JsonElement randomCounts(String knowIds) {
        JsonObject o = new JsonObject();
        JsonArray children = new JsonArray(), dto = new JsonArray();
        for (JsonObject k : points.values()) {
            JsonObject c = new JsonObject();
            c.addProperty("id", str(k, "id"));
            c.addProperty("label", str(k, "title"));
            children.add(c);
        }
        for (int t = 1; t <= 4; t++) {
            JsonObject e = new JsonObject();
            e.addProperty("type", t);
            for (int d = 1; d <= 3; d++) e.addProperty("nowNum" + d, pool(knowIds, t, d).size());
            dto.add(e);
        }
        o.add("children", children);
        o.add("paperDTOList", dto);
        return o;
    }

    private void randomQuestions(JsonArray body) {
        JsonArray items = new JsonArray();
        JsonObject paper = null;
        for (JsonObject e : list(body)) {
            paper = papers.get(str(e, "paperId"));
            if (paper == null) throw fail("试卷不存在");
            String score = str(e, "perScore").trim();
            for (int d = 1; d <= 3; d++) {
                int n = num(e, "nowNums" + d);
                List<JsonObject> pool = pool(str(e, "konwledgeIds"), num(e, "type"), d);
                if (n > pool.size())
                    throw fail(TYPES[num(e, "type")] + "可选题目不足（难度" + d + "只有" + pool.size() + "道）");
                Collections.shuffle(pool, random);
                for (JsonObject q : pool.subList(0, n)) {
                    JsonObject it = new JsonObject();
                    it.addProperty("q", str(q, "id"));
                    it.addProperty("score", score.isEmpty() ? 0 : Double.parseDouble(score));
                    items.add(it);
                }
            }
        }
        if (paper == null || items.size() == 0) throw fail("请选择题目");
        paper.add("items", items);
        for (JsonObject t : tests.values()) if (str(t, "paperId").equals(str(paper, "id"))) return;
        JsonObject t = new JsonObject();
        String id = "t" + (++seq);
        long now = System.currentTimeMillis();
        t.addProperty("id", id);
        t.addProperty("paperId", str(paper, "id"));
        t.addProperty("testName", str(paper, "name"));
        t.addProperty("address", "");
        t.addProperty("start", now - 60000L);
        t.addProperty("end", now + 7 * 24 * 3600000L);
        tests.put(id, t);
    }

    // ---------------------------------------------------------------- helpers

    private static Fail fail(String msg) {
        return new Fail(500, msg);
    }

    private static Map<String, JsonObject> byId(JsonObject d, String key, String id) {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        for (JsonObject o : list(d.getAsJsonArray(key))) m.put(str(o, id), o);
        return m;
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String k) {
        return parseNum(str(o, k));
    }

    private static long lng(JsonObject o, String k) {
        return o.get(k).getAsLong();
    }

    private static int parseNum(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private static JsonObject obj(byte[] body) {
        JsonElement e = JsonParser.parseString(utf8(body));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> m = new HashMap<>();
        for (String p : utf8(body).split("&")) {
            int i = p.indexOf('=');
            if (i > 0) m.put(decodeForm(p.substring(0, i)), decodeForm(p.substring(i + 1)));
        }
        return m;
    }

    private static String utf8(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }

    private static String decode(String s) {
        return decodeForm(s.replace("+", "%2B"));
    }

    private static String decodeForm(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : p.endsWith(".txt") ? "text/plain;charset=UTF-8" : p.endsWith(".apk") ? "application/vnd.android.package-archive"
                : "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
