// Stand-in for the app's backend (not available here): accounts, SMS codes, login, WeChat sign-in, children, VIP state and the update check.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.regex.Pattern;

import static localserver.LocalServer.bad;
import static localserver.LocalServer.ok;

/**
 * Data keys: "parents" {id, uuid, phone, password, nickname, openid|null, vipExpireTime},
 * "wechatAccounts" {code, openid, nickname} (the WeChat sign-in service's stand-in: an auth
 * code names a WeChat account), "students" {id, uuid, parentId, realName, sex, birthday, ...},
 * "labels" {id, labelName} (growth types), "appVersions" {versionCode, versionName,
 * updateContent, downloadUrl, apkSize, forceUpdate}.
 */
public class AccountApi {

    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    /** An SMS code stays valid this long. */
    private static final long CODE_LIFE_MS = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(LocalServer s) {
        // ---- SMS codes ----
        s.route("POST", "open/ybk-sms/send/{phone}", r -> {
            String phone = r.var("phone");
            if (!PHONE.matcher(phone).matches()) {
                throw bad("手机号格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            JsonObject sms = new JsonObject();
            sms.addProperty("phone", phone);
            sms.addProperty("code", code);
            sms.addProperty("sentAt", System.currentTimeMillis());
            s.list("smsSent").add(sms);
            // The code goes only to standard output and the smsSent list, and no text message
            // leaves this server. sentCode and checkCode read it back from that list.
            System.out.println("[sms] to " + phone + ": 您的验证码是 " + code + "，5分钟内有效");
            return ok();
        });
        // ChangePhoneDialog's check: with the caller's token, a right code makes that phone the account's phone.
        s.route("POST", "open/ybk-sms/checkCode/{phone}/{code}", r -> {
            String phone = r.var("phone");
            if (r.parent == null) {
                checkCode(s, phone, r.var("code"), false);
                return ok();
            }
            JsonObject owner = s.find("parents", "phone", phone);
            if (owner != null && owner != r.parent) {
                throw bad("该手机号已被其他账号使用");
            }
            checkCode(s, phone, r.var("code"), true);
            r.parent.addProperty("phone", phone);
            for (JsonElement e : s.filter("students", "parentId", r.parentId())) {
                e.getAsJsonObject().addProperty("parentMobile", phone);
            }
            return ok();
        });
        s.route("POST", "open/ybk-sms/phoneCheckCode/{phone}/{code}", r -> {
            checkCode(s, r.var("phone"), r.var("code"), false);
            return ok();
        });

        // ---- login, registration, password reset ----
        s.route("POST", "open/auth-user/login/APP", r -> {
            String phone = r.required("phone", "请输入手机号");
            String password = r.required("password", "请输入密码");
            JsonObject parent = s.find("parents", "phone", phone);
            if (parent == null) {
                throw bad("该手机号未注册");
            }
            if (!parent.get("password").getAsString().equals(password)) {
                throw bad("密码错误");
            }
            return login(s, r, parent);
        });
        s.route("POST", "open/auth-user/login/APP/{phone}/{code}", r -> {
            JsonObject parent = s.find("parents", "phone", r.var("phone"));
            if (parent == null) {
                throw bad("该手机号未注册");
            }
            checkCode(s, r.var("phone"), r.var("code"), true);
            return login(s, r, parent);
        });
        s.route("POST", "open/auth-user/register/APP", r -> {
            String phone = r.required("phone", "请输入手机号");
            if (!PHONE.matcher(phone).matches()) {
                throw bad("手机号格式不正确");
            }
            if (s.find("parents", "phone", phone) != null) {
                throw bad("该手机号已注册");
            }
            String password = password(r);
            checkCode(s, phone, r.required("code", "请输入验证码"), true);
            JsonObject parent = new JsonObject();
            parent.addProperty("id", s.nextId("parents"));
            parent.addProperty("uuid", LocalServer.newUuid());
            parent.addProperty("phone", phone);
            parent.addProperty("password", password);
            parent.addProperty("nickname", "家长" + phone.substring(7));
            parent.add("openid", null);
            parent.add("vipExpireTime", null);
            s.list("parents").add(parent);
            return ok();
        });
        s.route("POST", "open/auth-user/forgetPassword/APP", r -> {
            String phone = r.required("phone", "请输入手机号");
            JsonObject parent = s.find("parents", "phone", phone);
            if (parent == null) {
                throw bad("该手机号未注册");
            }
            String password = password(r);
            checkCode(s, phone, r.required("code", "请输入验证码"), true);
            parent.addProperty("password", password);
            return ok();
        });
        s.route("POST", "open/auth-user/weChatLogin", r -> {
            JsonObject account = wechatAccount(s, r.required("code", "缺少微信授权码"));
            JsonObject parent = s.find("parents", "openid", account.get("openid").getAsString());
            if (parent == null) {
                // A WeChat account bound to no parent: the reply carries no token.
                JsonObject o = new JsonObject();
                o.add("openid", account.get("openid"));
                o.add("nickname", account.get("nickname"));
                return ok(o);
            }
            return login(s, r, parent);
        });

        // ---- the parent's account ----
        s.route("GET", "ybk-vip-user/current", r -> ok(currentUser(s, r.parent)));
        s.route("POST", "ybk-user-parents/changeName", r -> {
            String nickname = r.required("nickname", "请输入昵称");
            if (nickname.length() > 20) {
                throw bad("昵称不能超过20个字");
            }
            r.parent.addProperty("nickname", nickname);
            return ok();
        });
        s.route("POST", "ybk-user-parents/wechat", r -> {
            JsonObject account = wechatAccount(s, r.required("authCode", "缺少微信授权码"));
            String openid = account.get("openid").getAsString();
            JsonObject owner = s.find("parents", "openid", openid);
            if (owner != null && owner != r.parent) {
                throw bad("该微信已绑定其他账号");
            }
            if (r.parent.has("openid") && !r.parent.get("openid").isJsonNull()) {
                throw bad("账号已绑定微信，请先解绑");
            }
            r.parent.addProperty("openid", openid);
            return ok();
        });
        s.route("POST", "ybk-user-parents/cancelWechat", r -> {
            JsonObject account = wechatAccount(s, r.required("authCode", "缺少微信授权码"));
            if (!account.get("openid").equals(r.parent.get("openid"))) {
                throw bad("该微信不是本账号绑定的微信");
            }
            r.parent.add("openid", null);
            return ok();
        });

        // ---- children ----
        s.route("GET", "ybk-user-student", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.filter("students", "parentId", r.parentId())) {
                out.add(studentView(s, e.getAsJsonObject()));
            }
            return LocalServer.okList(out);
        });
        s.route("POST", "ybk-user-student", r -> {
            String realName = r.required("realName", "请输入孩子姓名");
            String sex = r.str("sex");
            if (!"man".equals(sex) && !"woman".equals(sex)) {
                throw bad("请选择孩子性别");
            }
            String birthday = r.str("birthday") == null ? "" : r.str("birthday");
            if (!birthday.isEmpty() && age(birthday) < 0) {
                throw bad("出生日期不正确");
            }
            JsonObject st = new JsonObject();
            st.addProperty("id", s.nextId("students"));
            st.addProperty("uuid", LocalServer.newUuid());
            st.addProperty("parentId", r.parentId());
            st.addProperty("realName", realName);
            st.addProperty("sex", sex);
            st.addProperty("birthday", birthday);
            st.addProperty("age", r.str("age"));
            st.addProperty("avatarUrl", r.str("avatarUrl"));
            st.addProperty("parent", r.str("parent"));
            st.addProperty("relationship", r.str("relationship"));
            st.addProperty("growthType", r.str("growthType"));
            st.addProperty("address", "");
            st.addProperty("parentName", r.str("parentName") != null ? r.str("parentName") : r.parent.get("nickname").getAsString());
            st.addProperty("parentAge", "");
            st.addProperty("parentMobile", r.parent.get("phone").getAsString());
            st.add("organIds", new JsonArray());
            s.list("students").add(st);
            return ok(studentView(s, st));
        });

        // ---- update check ----
        s.route("POST", "open/ybk-common/byAppName", r -> {
            r.required("appName", "缺少应用名");
            int versionCode = r.integer("versionCode", -1);
            if (versionCode < 0) {
                throw bad("缺少版本号");
            }
            JsonObject newest = null;
            for (JsonElement e : s.list("appVersions")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("versionCode").getAsInt() > versionCode
                        && (newest == null || v.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) {
                    newest = v;
                }
            }
            // An empty list: no version newer than the app's.
            return newest == null ? ok() : ok(newest.deepCopy());
        });
    }

    /** The login reply: the parent's ids in data[0], the new token in extras.xAPPTOKEN. */
    private static JsonObject login(LocalServer s, LocalServer.Req r, JsonObject parent) {
        String registrationId = r.str("registrationId");
        if (registrationId != null) {
            parent.addProperty("registrationId", registrationId);
        }
        JsonObject d = new JsonObject();
        d.add("id", parent.get("id"));
        d.add("userId", parent.get("id"));
        d.add("uuid", parent.get("uuid"));
        d.add("userUuid", parent.get("uuid"));
        d.add("nickname", parent.get("nickname"));
        d.add("phone", parent.get("phone"));
        JsonObject reply = ok(d);
        reply.addProperty("message", "登录成功");
        JsonObject extras = new JsonObject();
        extras.addProperty("xAPPTOKEN", s.issueToken(parent));
        reply.add("extras", extras);
        return reply;
    }

    /** The parent as ybk-vip-user/current gives it: account fields and the VIP state. */
    static JsonObject currentUser(LocalServer s, JsonObject parent) {
        JsonObject o = LocalServer.pick(parent, "id", "uuid", "nickname", "phone", "vipExpireTime");
        boolean bound = parent.has("openid") && !parent.get("openid").isJsonNull();
        o.addProperty("wechat", bound ? "YES" : "NO");
        JsonObject account = bound ? s.find("wechatAccounts", "openid", parent.get("openid").getAsString()) : null;
        o.addProperty("wechatName", account == null ? "" : account.get("nickname").getAsString());
        o.addProperty("vipUser", isVip(parent) ? "YES" : "NO");
        return o;
    }

    /** VIP while the expiry time lies ahead. */
    public static boolean isVip(JsonObject parent) {
        if (!parent.has("vipExpireTime") || parent.get("vipExpireTime").isJsonNull()) {
            return false;
        }
        try {
            Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(parent.get("vipExpireTime").getAsString());
            return end.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /** A child as the app reads it: the stored fields plus age, sexLabel and growthTypeNames. */
    public static JsonObject studentView(LocalServer s, JsonObject st) {
        JsonObject o = st.deepCopy();
        String birthday = st.has("birthday") && !st.get("birthday").isJsonNull() ? st.get("birthday").getAsString() : "";
        if (!birthday.isEmpty() && age(birthday) >= 0) {
            o.addProperty("age", String.valueOf(age(birthday)));
        }
        o.addProperty("sexLabel", "woman".equals(st.get("sex").getAsString()) ? "女" : "男");
        JsonArray names = new JsonArray();
        if (st.has("growthType") && !st.get("growthType").isJsonNull()) {
            for (String id : st.get("growthType").getAsString().split(",")) {
                JsonObject label = s.find("labels", "id", id.trim());
                if (label != null) {
                    names.add(label.get("labelName"));
                }
            }
        }
        o.add("growthTypeNames", names);
        return o;
    }

    /** Whole years from a yyyy-MM-dd birthday to today; -1 for a bad or future date. */
    private static int age(String birthday) {
        try {
            LocalDate b = LocalDate.parse(birthday);
            return b.isAfter(LocalDate.now()) ? -1 : Period.between(b, LocalDate.now()).getYears();
        } catch (DateTimeParseException e) {
            return -1;
        }
    }

    private static String password(LocalServer.Req r) {
        String password = r.str("password");
        if (password == null || password.length() < 6 || password.length() > 20) {
            throw bad("密码长度为6到20位");
        }
        return password;
    }

    private static JsonObject wechatAccount(LocalServer s, String code) {
        JsonObject account = s.find("wechatAccounts", "code", code);
        if (account == null) {
            throw bad("微信授权失败");
        }
        return account;
    }

    /** The last code the SMS gateway sent to phone (what the phone's owner reads), or null. */
    public static String sentCode(LocalServer s, String phone) {
        JsonObject sms = lastSms(s, phone);
        return sms == null ? null : sms.get("code").getAsString();
    }

    /** The gateway's outbox lives in the store ("smsSent"), so reset() empties it. */
    private static JsonObject lastSms(LocalServer s, String phone) {
        JsonArray sent = s.filter("smsSent", "phone", phone);
        return sent.size() == 0 ? null : sent.get(sent.size() - 1).getAsJsonObject();
    }

    /** Checks the last code sent to phone; a consumed code can't be used again. */
    private static void checkCode(LocalServer s, String phone, String code, boolean consume) {
        JsonObject sms = lastSms(s, phone);
        if (sms == null || sms.has("used")
                || System.currentTimeMillis() - sms.get("sentAt").getAsLong() > CODE_LIFE_MS) {
            throw bad("验证码已失效，请重新获取");
        }
        if (!sms.get("code").getAsString().equals(code)) {
            throw bad("验证码错误");
        }
        if (consume) {
            sms.addProperty("used", true);
        }
    }
}
