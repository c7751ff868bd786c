/*
 * Part of the backend stand-in (see ApiServer): a plain sign-in stand-in for the local accounts of
 * account.json in the Auth0 shape (/authorize, /oauth/token, /userinfo, JWKS), with RS256 tokens
 * signed by a key made per server instance, and the backend's own login/account calls. The
 * tokens it issues are what the other routes accept as "Authorization: Bearer".
 */
package apiserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static apiserver.Models.arr;
import static apiserver.Models.o;

final class Auth {
    private final ApiServer api;
    private final KeyPair keys;
    /** Authorization codes and refresh tokens handed out: code → account email (+ nonce, client). */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private final Map<String, String> refresh = new ConcurrentHashMap<>();
    /** Accounts whose sessions a test ended: email → the second up to which their tokens are refused. */
    private final Map<String, Long> expired = new ConcurrentHashMap<>();

    Auth(ApiServer api) {
        this.api = api;
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            keys = g.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    KeyPair keys() {
        return keys;
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static byte[] unsigned(BigInteger v) {
        byte[] b = v.toByteArray();
        return b[0] == 0 ? java.util.Arrays.copyOfRange(b, 1, b.length) : b;
    }

    /** A signed token for the account, valid for the given seconds (negative: already expired). */
    String issue(Store.Account a, String audience, String nonce, long validSeconds) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = o("iss", issuer(), "sub", a.sub, "aud", audience, "iat", now, "exp", now + validSeconds,
                "email", a.email, "email_verified", true, "name", a.name, "nickname", a.email.split("@")[0],
                "f100IdUser", a.idUser);
        if (nonce != null) {
            claims.addProperty("nonce", nonce);
        }
        String head = b64("{\"alg\":\"RS256\",\"typ\":\"JWT\",\"kid\":\"stub\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64(ApiServer.GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initSign(keys.getPrivate());
            s.update((head + "." + body).getBytes(StandardCharsets.US_ASCII));
            return head + "." + body + "." + b64(s.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The account of a valid, unexpired token signed here; null otherwise. */
    Store.Account account(String token) {
        String[] p = token.split("\\.");
        if (p.length != 3) {
            return null;
        }
        try {
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initVerify(keys.getPublic());
            s.update((p[0] + "." + p[1]).getBytes(StandardCharsets.US_ASCII));
            if (!s.verify(Base64.getUrlDecoder().decode(p[2]))) {
                return null;
            }
            JsonObject c = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (c.get("exp").getAsLong() < System.currentTimeMillis() / 1000
                    || c.get("iat").getAsLong() <= expired.getOrDefault(c.get("email").getAsString(), -1L)) {
                return null;
            }
            return api.store.accounts.get(c.get("email").getAsString());
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    /** Ends the account's sessions: its tokens and refresh tokens issued so far are refused. */
    void expire(String email) {
        expired.put(email, System.currentTimeMillis() / 1000);
        refresh.values().removeIf(email::equals);
    }

    /** Auth0's issuer is the https form of its domain; a client pointed here uses this host. */
    private String issuer() {
        return "https://" + api.httpsHost() + "/";
    }

    private Store.Account login(String email, String password) {
        Store.Account a = email == null ? null : api.store.accounts.get(email.trim().toLowerCase());
        if (a == null || !a.password.equals(password)) {
            throw new ApiServer.Fail(403, "Wrong email or password.");
        }
        return a;
    }

    private JsonObject tokens(Store.Account a, String clientId, String nonce) {
        String rt = api.store.nextId() + "." + b64(a.email.getBytes(StandardCharsets.UTF_8));
        refresh.put(rt, a.email);
        return o("access_token", issue(a, api.baseUrl() + "/api", null, 86400), "id_token", issue(a, clientId, nonce, 86400),
                "refresh_token", rt, "token_type", "Bearer", "expires_in", 86400, "scope", "openid profile email offline_access");
    }

    void routes() {
        // Browser step: the local account signs in at once (login_hint picks another one; a password given is checked).
        api.get("/authorize", req -> {
            String redirect = req.need("redirect_uri");
            String email = req.q("login_hint", api.store.accounts.keySet().iterator().next());
            if (!api.store.accounts.containsKey(email)) {
                throw new ApiServer.Fail(404, "Unbekanntes Konto " + email);
            }
            String password = req.q("password");
            if (password != null) {
                login(email, password);
            }
            String code = api.store.nextId() + "c" + Long.toHexString(System.nanoTime());
            codes.put(code, new String[]{email, req.q("nonce"), req.q("client_id")});
            String state = req.q("state");
            return ApiServer.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                    + (state == null ? "" : "&state=" + java.net.URLEncoder.encode(state, StandardCharsets.UTF_8)));
        });
        api.post("/oauth/token", req -> {
            JsonObject b = req.q.isEmpty() ? req.json() : null;
            java.util.function.Function<String, String> p = k -> b != null ? (b.has(k) ? b.get(k).getAsString() : null) : req.q(k);
            String grant = p.apply("grant_type");
            String client = p.apply("client_id");
            if ("authorization_code".equals(grant)) {
                // The code is removed on use, so it works once, but nothing else is checked
                // against the /authorize call: no code_verifier and no redirect_uri. Auth0 instead
                // refuses a PKCE exchange whose verifier does not match the code challenge.
                String[] c = codes.remove(String.valueOf(p.apply("code")));
                if (c == null) {
                    // The body built by ApiServer.error sets "error" to "error" here, unlike
                    // Auth0, which answers a bad code with the error invalid_grant.
                    throw new ApiServer.Fail(403, "Invalid authorization code");
                }
                return tokens(api.store.accounts.get(c[0]), client != null ? client : c[2], c[1]);
            } else if ("refresh_token".equals(grant)) {
                String email = refresh.get(String.valueOf(p.apply("refresh_token")));
                if (email == null) {
                    throw new ApiServer.Fail(403, "Unknown or invalid refresh token.");
                }
                return tokens(api.store.accounts.get(email), client, null);
            } else if (grant != null && grant.contains("password")) {
                return tokens(login(p.apply("username"), p.apply("password")), client, null);
            }
            throw new ApiServer.Fail(400, "Unsupported grant type: " + grant);
        });
        api.get("/userinfo", req -> {
            Store.Account a = req.user();
            return o("sub", a.sub, "name", a.name, "nickname", a.email.split("@")[0], "email", a.email, "email_verified", true,
                    "picture", req.base() + "/img/user" + a.idUser + ".png", "updated_at", Fmt.iso(System.currentTimeMillis()),
                    "f100IdUser", a.idUser);
        });
        api.get("/.well-known/jwks.json", req -> {
            RSAPublicKey k = (RSAPublicKey) keys.getPublic();
            return o("keys", arr(o("kty", "RSA", "use", "sig", "alg", "RS256", "kid", "stub",
                    "n", b64(unsigned(k.getModulus())), "e", b64(unsigned(k.getPublicExponent())))));
        });
        api.get("/.well-known/openid-configuration", req -> o("issuer", issuer(),
                "authorization_endpoint", issuer() + "authorize", "token_endpoint", issuer() + "oauth/token",
                "userinfo_endpoint", issuer() + "userinfo", "jwks_uri", issuer() + ".well-known/jwks.json"));
        api.get("/v2/logout", req -> req.q("returnTo") != null ? ApiServer.redirect(req.q("returnTo")) : o());
        // Answers an empty object without touching the refresh map, so a revoked refresh token
        // still works here, unlike Auth0, whose revoke endpoint invalidates it.
        api.post("/oauth/revoke", req -> o());

        // The backend's own account calls.
        api.get("/user/bf/auth0/authenticate", req -> {
            Store.Account a = req.user();
            return o("idUser", a.idUser, "profileUrl", req.base() + "/web/profile/" + a.idUser);
        });
        api.get("/v2/account/login", req -> loginModel(login(req.need("EMAIL"), req.need("PASSWORD")), req));
        api.get("/v2/account/impersonate", req -> {
            req.user();
            Store.Account a = api.store.accounts.get(req.need("EMAIL"));
            if (a == null) {
                throw new ApiServer.Fail(404, "Unbekanntes Konto");
            }
            return loginModel(a, req);
        });
        api.get("/v3/account/deletion/request", req -> {
            Store.Account a = req.user();
            api.store.accounts.remove(a.email);
            return o();
        });
        api.get("/v1/auth/create", req -> {
            String email = req.need("EMAIL").trim().toLowerCase();
            boolean exists = api.store.accounts.containsKey(email);
            String token = "";
            if (!exists) {
                JsonObject d = o("email", email, "password", req.need("PASSWORD"), "name", email.split("@")[0],
                        "idUser", Integer.parseInt(api.store.nextId()), "watchlists", arr(), "portfolios", arr());
                Store.Account a = api.store.new Account(d);
                api.store.accounts.put(email, a);
                token = issue(a, "app", null, 86400);
            }
            return o("CREATE", o("TYPE", "CREATE", "SUCCESS", !exists, "EMAIL_ALREADY_EXISTS", exists, "EMAIL", email,
                    "LOGIN_TOKEN", token, "AUTH_TOKEN", token));
        });
        api.get("/v1/auth/resend", req -> o("MAIL_SENT", o("TYPE", "RESEND", "SUCCESS", api.store.accounts.containsKey(req.need("EMAIL")))));
        api.get("/v1/auth/forgotten", req -> o("MAIL_SENT", o("TYPE", "FORGOTTEN", "SUCCESS", api.store.accounts.containsKey(req.need("EMAIL")))));
    }

    private JsonObject loginModel(Store.Account a, ApiServer.Req req) {
        String[] n = a.name.split(" ", 2);
        return o("LOGIN", o("TYPE", "LOGIN", "ID_USER", a.idUser, "IS_CONFIRMED", true, "AUTH_TOKEN", issue(a, "app", null, 86400),
                "EMAIL", a.email, "FIRST_NAME", n[0], "LAST_NAME", n.length > 1 ? n[1] : ""));
    }
}
