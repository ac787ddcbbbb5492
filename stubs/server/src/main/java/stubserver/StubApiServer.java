package stubserver;

import fi.iki.elonen.NanoHTTPD;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stub API server: a small in-memory replacement for the social-login and marketing API, for the
 * tests and the README's examples. It listens on 127.0.0.1:3002 and computes every answer from its
 * own state: the login apps and accounts it was started with, and the users, tokens and devices
 * its callers create. Wrong or missing credentials answer 401, unknown ids 404 and invalid bodies
 * 422; an expired bearer token answers 401 with a WWW-Authenticate header.
 */
public class StubApiServer extends NanoHTTPD {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 3002;
    public static final String EXPIRED_PHRASE = "the access token is expired";

    static class LoginApp {
        int id;
        String secret;
        String clientSecret;
        int accountId;
        List<JSONObject> socialApps = new ArrayList<>();
    }

    static class Account {
        int id;
        String secret;
    }

    static class User {
        int id;
        int loginAppId;
        String username;
        String emailAddress;
        String password;
        Date signedUpAt = new Date();
        Date signedInAt;
        JSONObject data = new JSONObject();
        Date dataCreatedAt = new Date();
        Date dataUpdatedAt = dataCreatedAt;
        String loginToken;
        Date profileUpdated = signedUpAt;
        /** Provider name to its credential: type, the provider's id and the tokens. */
        Map<String, JSONObject> credentials = new LinkedHashMap<>();
        List<JSONObject> facebookUpdates = new ArrayList<>();
    }

    static class Connection {
        String id;
        int loginAppId;
        String email;
        long aliveUntil;
    }

    static class SignIn {
        int id;
        int loginAppId;
        int userId;
        String connection;
        String connectionId;
        String loginToken;
    }

    static class Token {
        int loginAppId;
        Integer userId;
        long expiresAt;
    }

    static class Device {
        String id;
        int loginAppId;
        String platform;
        String token;
        Integer userId;
    }

    /** An answer other than success; carries its status and, for bearer errors, the challenge. */
    static class ApiError extends RuntimeException {
        final int code;
        final String challenge;

        ApiError(int code, String message) {
            this(code, message, null);
        }

        ApiError(int code, String message, String challenge) {
            super(message);
            this.code = code;
            this.challenge = challenge;
        }
    }

    /** One request as the handlers see it. */
    static class Call {
        Matcher path;
        Map<String, String> headers;
        Map<String, String> query;
        String body;

        JSONObject json() {
            try {
                return body == null || body.isEmpty() ? new JSONObject() : new JSONObject(body);
            } catch (JSONException e) {
                throw new ApiError(422, "the body is not a JSON object");
            }
        }

        Map<String, String> form() {
            return decode(body);
        }

        int intGroup(int group) {
            return Integer.parseInt(path.group(group));
        }
    }

    interface Handler {
        Object handle(Call call);
    }

    static class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.handler = handler;
        }
    }

    private final SecureRandom mRandom = new SecureRandom();
    private final List<Route> mRoutes = new ArrayList<>();
    private final Map<Integer, LoginApp> mLoginApps = new LinkedHashMap<>();
    private final Map<Integer, Account> mAccounts = new LinkedHashMap<>();
    private final Map<Integer, User> mUsers = new LinkedHashMap<>();
    private final Map<String, Token> mAccessTokens = new HashMap<>();
    private final Map<String, Token> mRefreshTokens = new HashMap<>();
    private final Map<String, Device> mDevices = new LinkedHashMap<>();
    private final Map<String, Integer> mProviderUsers = new HashMap<>();
    private final List<JSONObject> mResetPasswordEmails = new ArrayList<>();
    private final Map<String, Connection> mConnections = new LinkedHashMap<>();
    private final Map<Integer, SignIn> mSignIns = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> mPublished = new HashMap<>();
    private final Map<Integer, Integer> mCampaigns = new LinkedHashMap<>();
    private final Map<Integer, List<JSONObject>> mRegistrations = new HashMap<>();
    private long mTokenLifetimeSeconds;
    private int mNextUserId = 1;
    private int mNextConnectionId = 1;

    public StubApiServer(long tokenLifetimeSeconds) {
        super(HOST, PORT);
        mTokenLifetimeSeconds = tokenLifetimeSeconds;

        route("POST", "/v2/marketing/oauth/token\\.json", this::token);
        route("GET", "/v2/marketing/login/user\\.json", this::showUser);
        route("PUT", "/v2/marketing/login/user\\.json", this::updateUser);
        route("POST", "/v2/marketing/login/users\\.json", this::createUser);
        route("POST", "/v2/marketing/login/users/reset_password_email\\.json", this::resetPasswordEmail);
        route("GET", "/v2/marketing/login/user/data\\.json", this::showUserData);
        route("PUT", "/v2/marketing/login/user/data\\.json", this::updateUserData);
        route("POST", "/v2/marketing/push_notifications/devices\\.json", this::createDevice);
        route("POST", "/v2/marketing/login/user/push_notifications/devices\\.json", this::linkDevice);

        route("GET", "/v1/marketing/login/users/(\\d+)\\.json", this::showLoginUser);
        route("GET", "/v1/marketing/login/users/(\\d+)/profile\\.json", this::showProfile);
        route("PUT", "/v1/marketing/login/users/(\\d+)/token\\.json", this::renewLoginToken);
        route("PUT", "/v1/marketing/login/users/(\\d+)/move_to/(\\d+)\\.json", this::moveUser);
        route("POST", "/v1/marketing/login/users/(\\d+)/updates/facebook\\.json", this::facebookUpdate);
        route("POST", "/v1/marketing/login/apps/(\\d+)/sign_ins(?:/(facebook|twitter|linkedin|gplus))?\\.json", this::createSignIn);
        route("GET", "/v1/marketing/login/sign_ins/(\\d+)\\.json", this::showSignIn);
        route("GET", "/v1/marketing/login/info\\.json", this::signInInfo);
        route("POST", "/v1/marketing/login/apps/(\\d+)/connections/email\\.json", this::createConnection);
        route("POST", "/v1/marketing/login/connections/([^/]+)\\.json", this::keepConnectionAlive);
        route("DELETE", "/v1/marketing/login/connections/([^/]+)\\.json", this::deleteConnection);
        route("GET", "/v1/marketing/login/apps/social_apps\\.json", this::socialApps);
        route("POST", "/v1/marketing/push_notifications/devices\\.json", this::createAppDevice);
        route("PUT", "/v1/marketing/push_notifications/devices/([^/]+)/link_to/(\\d+)\\.json", this::linkAppDevice);
        route("POST", "/v1/marketing/push_notifications/([^/]+)/devices/publish\\.json", this::publishToDevice);
        route("POST", "/v1/marketing/push_notifications/login/apps/publish\\.json", this::publishToLoginApp);
        route("POST", "/v1/marketing/push_notifications/(\\d+)/login/users/publish\\.json", this::publishToUser);
        route("POST", "/v1/marketing/database/people/search\\.json", this::searchPeople);
        route("POST", "/v1/marketing/campaigns/(\\d+)/registrations\\.json", this::registerForCampaign);
    }

    /**
     * Arguments, each repeatable but the last: --account ID:SECRET,
     * --login-app ID:SECRET:CLIENT_SECRET[:ACCOUNT_ID], --social-app
     * LOGIN_APP_ID:TYPE:NAME:TOKEN:SECRET[:PERMISSION,...], --campaign ID:ACCOUNT_ID,
     * --token-lifetime SECONDS (default 3600).
     */
    public static void main(String[] args) throws IOException {
        StubApiServer server = fromArgs(args);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.out.println("Stub API server on http://" + HOST + ":" + PORT);
    }

    public static StubApiServer fromArgs(String... args) {
        StubApiServer server = new StubApiServer(3600);
        for (int i = 0; i + 1 < args.length; i += 2) {
            String[] parts = args[i + 1].split(":");
            switch (args[i]) {
                case "--login-app":
                    server.addLoginApp(Integer.parseInt(parts[0]), parts[1], parts[2],
                            parts.length > 3 ? Integer.parseInt(parts[3]) : 0);
                    break;
                case "--social-app":
                    server.addSocialApp(Integer.parseInt(parts[0]), new JSONObject()
                            .put("type", parts[1]).put("name", parts[2]).put("token", parts[3])
                            .put("secret", parts[4])
                            .put("scope_permissions", new JSONArray(parts.length > 5
                                    ? Arrays.asList(parts[5].split(",")) : new ArrayList<String>())));
                    break;
                case "--campaign":
                    server.addCampaign(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
                    break;
                case "--account":
                    server.addAccount(Integer.parseInt(parts[0]), parts[1]);
                    break;
                case "--token-lifetime":
                    server.setTokenLifetimeSeconds(Long.parseLong(args[i + 1]));
                    break;
                default:
                    throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        return server;
    }

    /** A login app of the account accountId; 0 for an app of no account. */
    public synchronized void addLoginApp(int id, String secret, String clientSecret, int accountId) {
        LoginApp app = new LoginApp();
        app.id = id;
        app.secret = secret;
        app.clientSecret = clientSecret;
        app.accountId = accountId;
        mLoginApps.put(id, app);
    }

    public synchronized void addSocialApp(int loginAppId, JSONObject socialApp) {
        mLoginApps.get(loginAppId).socialApps.add(socialApp);
    }

    public synchronized void addCampaign(int id, int accountId) {
        mCampaigns.put(id, accountId);
    }

    public synchronized void addAccount(int id, String secret) {
        Account account = new Account();
        account.id = id;
        account.secret = secret;
        mAccounts.put(id, account);
    }

    /** Tokens issued from now on live this long; a lifetime of 0 gives tokens already expired. */
    public synchronized void setTokenLifetimeSeconds(long seconds) {
        mTokenLifetimeSeconds = seconds;
    }

    /** The reset-password mails the server was asked to send, oldest first. */
    public synchronized List<JSONObject> getResetPasswordEmails() {
        return new ArrayList<>(mResetPasswordEmails);
    }

    /** The messages published to a device, oldest first. */
    public synchronized List<JSONObject> getPublished(String deviceId) {
        return new ArrayList<>(mPublished.getOrDefault(deviceId, new ArrayList<JSONObject>()));
    }

    /** The registrations for a campaign, oldest first. */
    public synchronized List<JSONObject> getRegistrations(int campaignId) {
        return new ArrayList<>(mRegistrations.getOrDefault(campaignId, new ArrayList<JSONObject>()));
    }

    /** The Facebook updates posted for a user, oldest first. */
    public synchronized List<JSONObject> getFacebookUpdates(int userId) {
        return new ArrayList<>(mUsers.get(userId).facebookUpdates);
    }

    /** The id of the live connection for an email address, or null. */
    public synchronized String getConnectionId(String email) {
        for (Connection connection : mConnections.values()) {
            if (connection.email.equalsIgnoreCase(email) && liveConnection(connection.id) != null) {
                return connection.id;
            }
        }
        return null;
    }

    /** The push token a device was created with, or null for an unknown device. */
    public synchronized String deviceToken(String deviceId) {
        Device device = mDevices.get(deviceId);
        return device == null ? null : device.token;
    }

    /** The id of the user a device is linked to, or null. */
    public synchronized Integer linkedUserId(String deviceId) {
        Device device = mDevices.get(deviceId);
        return device == null ? null : device.userId;
    }

    private void route(String method, String pattern, Handler handler) {
        mRoutes.add(new Route(method, pattern, handler));
    }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        try {
            Call call = new Call();
            call.headers = session.getHeaders();
            call.query = decode(session.getQueryParameterString());
            call.body = readBody(session);
            boolean pathKnown = false;
            for (Route route : mRoutes) {
                Matcher matcher = route.pattern.matcher(session.getUri());
                if (!matcher.matches()) {
                    continue;
                }
                pathKnown = true;
                if (route.method.equals(session.getMethod().name())) {
                    call.path = matcher;
                    return answer(200, route.handler.handle(call));
                }
            }
            throw new ApiError(pathKnown ? 405 : 404, "no such resource");
        } catch (ApiError e) {
            Response response = answer(e.code, new JSONObject().put("error", e.getMessage()));
            if (e.challenge != null) {
                response.addHeader("WWW-Authenticate", e.challenge);
            }
            return response;
        } catch (IOException | RuntimeException e) {
            return answer(500, new JSONObject().put("error", String.valueOf(e)));
        }
    }

    private static Response answer(int code, Object body) {
        Response.IStatus status = new Response.IStatus() {
            @Override
            public String getDescription() {
                return code + " " + (code < 300 ? "OK" : "Error");
            }

            @Override
            public int getRequestStatus() {
                return code;
            }
        };
        Response response = newFixedLengthResponse(status, "application/json", body == null ? "" : body.toString());
        // NanoHTTPD keeps a query string for the next request of a kept-alive connection that has
        // none: one request a connection.
        response.closeConnection(true);
        return response;
    }

    private static String readBody(IHTTPSession session) throws IOException {
        String length = session.getHeaders().get("content-length");
        if (length == null) {
            return null;
        }
        InputStream in = session.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int remaining = Integer.parseInt(length.trim());
        while (remaining > 0) {
            int read = in.read(buffer, 0, Math.min(buffer.length, remaining));
            if (read < 0) {
                break;
            }
            out.write(buffer, 0, read);
            remaining -= read;
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    static Map<String, String> decode(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    /* Authorization */

    private String[] basic(Call call) {
        String header = call.headers.get("authorization");
        if (header == null || !header.startsWith("Basic ")) {
            throw new ApiError(401, "Basic authorization is required");
        }
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()),
                    StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new ApiError(401, "malformed Basic authorization");
        }
        int colon = decoded.indexOf(':');
        if (colon < 0) {
            throw new ApiError(401, "malformed Basic authorization");
        }
        return new String[]{decoded.substring(0, colon), decoded.substring(colon + 1)};
    }

    /** The login app whose id and client secret (or, with client false, secret) authorize this call. */
    LoginApp loginApp(Call call, boolean client) {
        String[] credentials = basic(call);
        LoginApp app = mLoginApps.get(parseId(credentials[0], 401));
        String expected = app == null ? null : client ? app.clientSecret : app.secret;
        if (expected == null || !expected.equals(credentials[1])) {
            throw new ApiError(401, "wrong login app credentials");
        }
        return app;
    }

    Account account(Call call) {
        String[] credentials = basic(call);
        Account account = mAccounts.get(parseId(credentials[0], 401));
        if (account == null || !account.secret.equals(credentials[1])) {
            throw new ApiError(401, "wrong account credentials");
        }
        return account;
    }

    /** The live access token of this call: a user's when forUser, else the login app's own. */
    private Token bearer(Call call, boolean forUser) {
        String header = call.headers.get("authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            throw new ApiError(401, "a bearer token is required", "Bearer realm=\"api\"");
        }
        Token token = mAccessTokens.get(header.substring(7).trim());
        if (token == null) {
            throw new ApiError(401, "unknown access token",
                    "Bearer realm=\"api\", error=\"invalid_token\", error_description=\"the access token is unknown\"");
        }
        if (System.currentTimeMillis() >= token.expiresAt) {
            throw new ApiError(401, EXPIRED_PHRASE,
                    "Bearer realm=\"api\", error=\"invalid_token\", error_description=\"" + EXPIRED_PHRASE + "\"");
        }
        if (forUser != (token.userId != null)) {
            throw new ApiError(401, forUser ? "a user token is required" : "a login app token is required",
                    "Bearer realm=\"api\", error=\"invalid_token\"");
        }
        return token;
    }

    private User tokenUser(Call call) {
        return mUsers.get(bearer(call, true).userId);
    }

    /* OAuth tokens */

    private Object token(Call call) {
        Map<String, String> form = call.form();
        String grantType = form.get("grant_type");
        LoginApp app = loginApp(call, !"user_id".equals(grantType));
        if (grantType == null) {
            throw new ApiError(422, "grant_type is required");
        }
        switch (grantType) {
            case "client_credentials":
                return issue(app.id, null);
            case "password":
                return issue(app.id, passwordUser(app, form).id);
            case "provider_credentials":
                return issue(app.id, providerUser(app, required(form, "provider"),
                        required(form, "access_token"), form.get("access_secret")).id);
            case "provider_authorization_code":
                return issue(app.id, providerUser(app, required(form, "provider"),
                        "code:" + required(form, "authorization_code")).id);
            case "user_id":
                User user = mUsers.get(parseId(required(form, "user_id"), 422));
                if (user == null || user.loginAppId != app.id) {
                    throw new ApiError(404, "no such user");
                }
                return issue(app.id, user.id);
            case "refresh_token":
                Token refresh = mRefreshTokens.remove(required(form, "refresh_token"));
                if (refresh == null || refresh.loginAppId != app.id) {
                    throw new ApiError(401, "unknown refresh token");
                }
                return issue(app.id, refresh.userId);
            default:
                throw new ApiError(422, "unsupported grant_type " + grantType);
        }
    }

    private User passwordUser(LoginApp app, Map<String, String> form) {
        String password = required(form, "password");
        String username = form.get("username");
        String emailAddress = form.get("email_address");
        if (username == null && emailAddress == null) {
            throw new ApiError(422, "username or email_address is required");
        }
        for (User user : mUsers.values()) {
            boolean named = username != null ? username.equals(user.username)
                    : emailAddress.equalsIgnoreCase(String.valueOf(user.emailAddress));
            if (user.loginAppId == app.id && named) {
                if (!password.equals(user.password)) {
                    break;
                }
                user.signedInAt = new Date();
                return user;
            }
        }
        throw new ApiError(401, "wrong username or password");
    }

    /** The same provider token always gives the same user; a new one gives a new user. */
    private User providerUser(LoginApp app, String provider, String providerToken) {
        return providerUser(app, provider, providerToken, null);
    }

    private User providerUser(LoginApp app, String provider, String providerToken, String accessSecret) {
        provider = provider.toLowerCase();
        String key = app.id + "/" + provider + "/" + providerToken;
        Integer userId = mProviderUsers.get(key);
        User user = userId == null ? null : mUsers.get(userId);
        if (user == null) {
            user = newUser(app.id);
            user.username = provider + "_user_" + user.id;
            mProviderUsers.put(key, user.id);
        }
        JSONObject credential = new JSONObject().put("type", provider)
                .put(provider + "_id", provider + "-" + Integer.toHexString(key.hashCode()))
                .put("access_token", providerToken).put("access_secret", accessSecret);
        user.credentials.put(provider, credential);
        user.signedInAt = new Date();
        return user;
    }

    /** When a token or a connection made or kept alive now ends: the token lifetime from now. */
    private long endOfLife() {
        return System.currentTimeMillis() + mTokenLifetimeSeconds * 1000;
    }

    private JSONObject issue(int loginAppId, Integer userId) {
        Token token = new Token();
        token.loginAppId = loginAppId;
        token.userId = userId;
        if (userId != null) {
            mUsers.get(userId).signedInAt = new Date();
        }
        token.expiresAt = endOfLife();
        String accessToken = randomToken();
        mAccessTokens.put(accessToken, token);
        JSONObject json = new JSONObject()
                .put("access_token", accessToken)
                .put("token_type", "bearer")
                .put("expires_in", mTokenLifetimeSeconds);
        if (userId != null) {
            String refreshToken = randomToken();
            mRefreshTokens.put(refreshToken, token);
            json.put("refresh_token", refreshToken);
        }
        return json;
    }

    /* Users */

    private Object createUser(Call call) {
        Token token = bearer(call, false);
        JSONObject attributes = call.json().optJSONObject("user");
        if (attributes == null) {
            throw new ApiError(422, "user is required");
        }
        String username = attributes.optString("username", null);
        String emailAddress = attributes.optString("email_address", null);
        String password = attributes.optString("password", null);
        if ((username == null && emailAddress == null) || password == null || password.isEmpty()) {
            throw new ApiError(422, "a username or email address, and a password, are required");
        }
        checkUnique(token.loginAppId, null, username, emailAddress);
        User user = newUser(token.loginAppId);
        user.username = username;
        user.emailAddress = emailAddress;
        user.password = password;
        return userJson(user, null);
    }

    private Object showUser(Call call) {
        return userJson(tokenUser(call), fields(call));
    }

    private Object updateUser(Call call) {
        User user = tokenUser(call);
        JSONObject attributes = call.json().optJSONObject("user");
        if (attributes == null) {
            throw new ApiError(422, "user is required");
        }
        String username = attributes.optString("username", user.username);
        String emailAddress = attributes.optString("email_address", user.emailAddress);
        String password = attributes.optString("password", user.password);
        if (password != null && password.isEmpty()) {
            throw new ApiError(422, "the password may not be empty");
        }
        checkUnique(user.loginAppId, user, username, emailAddress);
        user.username = username;
        user.emailAddress = emailAddress;
        user.password = password;
        return userJson(user, null);
    }

    private Object resetPasswordEmail(Call call) {
        Token token = bearer(call, false);
        JSONObject mail = call.json();
        if (mail.optString("redirect_url").isEmpty()) {
            throw new ApiError(422, "redirect_url is required");
        }
        String username = mail.optString("username", null);
        String emailAddress = mail.optString("email_address", null);
        for (User user : mUsers.values()) {
            if (user.loginAppId == token.loginAppId && named(user, username, emailAddress)) {
                mail.put("user_id", user.id);
                String language = call.headers.get("accept-language");
                if (language != null) {
                    mail.put("language", language);
                }
                mResetPasswordEmails.add(mail);
                return new JSONObject();
            }
        }
        throw new ApiError(404, "no such user");
    }

    private void checkUnique(int loginAppId, User self, String username, String emailAddress) {
        for (User other : mUsers.values()) {
            if (other != self && other.loginAppId == loginAppId && named(other, username, emailAddress)) {
                throw new ApiError(422, "the username or email address is taken");
            }
        }
    }

    /** Whether the user has the username, or the email address in any case; null matches none. */
    private static boolean named(User user, String username, String emailAddress) {
        return (username != null && username.equals(user.username))
                || (emailAddress != null && emailAddress.equalsIgnoreCase(String.valueOf(user.emailAddress)));
    }

    private User newUser(int loginAppId) {
        User user = new User();
        user.id = mNextUserId++;
        user.loginAppId = loginAppId;
        user.loginToken = randomToken();
        mUsers.put(user.id, user);
        return user;
    }

    /**
     * With fields null, the basic fields; else id and the named fields: profile and data whole,
     * and a profile field, such as display_name, inside a profile of the named fields.
     */
    JSONObject userJson(User user, Set<String> fields) {
        JSONObject json = new JSONObject()
                .put("id", user.id)
                .put("username", user.username)
                .put("email_address", user.emailAddress)
                .put("active", true)
                .put("confirmed", user.emailAddress != null)
                .put("signed_up_at", datetime(user.signedUpAt))
                .put("signed_in_at", datetime(user.signedInAt))
                .put("token", user.loginToken);
        if (fields == null) {
            return json;
        }
        JSONObject profile = profileJson(user);
        JSONObject selected = new JSONObject().put("id", user.id);
        for (String field : fields) {
            if (field.equals("data")) {
                selected.put("data", userDataJson(user));
            } else if (field.equals("profile")) {
                selected.put("profile", profile);
            } else if (json.has(field)) {
                selected.put(field, json.get(field));
            } else if (profile.has(field) && !fields.contains("profile")) {
                if (!selected.has("profile")) {
                    selected.put("profile", new JSONObject());
                }
                selected.getJSONObject("profile").put(field, profile.get(field));
            }
        }
        return selected;
    }

    JSONObject profileJson(User user) {
        JSONObject profile = new JSONObject()
                .put("display_name", user.username)
                .put("preferred_username", user.username)
                .put("updated", datetime(user.profileUpdated));
        if (user.emailAddress != null) {
            profile.put("emails", new JSONArray().put(new JSONObject()
                    .put("value", user.emailAddress).put("type", "other").put("primary", true)));
        }
        if (!user.credentials.isEmpty()) {
            JSONObject providers = new JSONObject();
            for (JSONObject credential : user.credentials.values()) {
                String type = credential.getString("type");
                providers.put(type, new JSONObject().put("id", credential.getString(type + "_id"))
                        .put("username", user.username));
            }
            profile.put("providers", providers);
        }
        return profile;
    }

    /* User data */

    private Object showUserData(Call call) {
        return userDataJson(tokenUser(call));
    }

    private Object updateUserData(Call call) {
        User user = tokenUser(call);
        JSONObject fields = call.json().optJSONObject("object");
        if (fields == null) {
            throw new ApiError(422, "object is required");
        }
        for (String key : fields.keySet()) {
            user.data.put(key, fields.get(key));
        }
        user.dataUpdatedAt = new Date();
        return userDataJson(user);
    }

    private JSONObject userDataJson(User user) {
        JSONObject json = new JSONObject(user.data.toString())
                .put("object_id", "data-" + user.id)
                .put("user_id", user.id)
                .put("created_at", datetime(user.dataCreatedAt))
                .put("updated_at", datetime(user.dataUpdatedAt));
        return json;
    }

    /* Devices */

    private Object createDevice(Call call) {
        Token token = bearer(call, false);
        return deviceJson(newDevice(token.loginAppId, call.json().optJSONObject("device")));
    }

    /** A device token already known to the login app gives its device again. */
    Device newDevice(int loginAppId, JSONObject attributes) {
        if (attributes == null || attributes.optString("token").isEmpty()) {
            throw new ApiError(422, "device.token is required");
        }
        for (Device device : mDevices.values()) {
            if (device.loginAppId == loginAppId && device.token.equals(attributes.getString("token"))) {
                return device;
            }
        }
        Device device = new Device();
        device.id = "device-" + (mDevices.size() + 1);
        device.loginAppId = loginAppId;
        device.token = attributes.getString("token");
        device.platform = attributes.optString("platform", "android");
        mDevices.put(device.id, device);
        return device;
    }

    private Object linkDevice(Call call) {
        User user = tokenUser(call);
        device(user.loginAppId, required(call.json(), "device_id")).userId = user.id;
        return new JSONObject();
    }

    Device device(int loginAppId, String id) {
        Device device = mDevices.get(id);
        if (device == null || device.loginAppId != loginAppId) {
            throw new ApiError(404, "no such device");
        }
        return device;
    }

    JSONObject deviceJson(Device device) {
        JSONObject json = new JSONObject()
                .put("id", device.id)
                .put("platform", device.platform)
                .put("token", device.token);
        if (device.userId != null) {
            json.put("user_id", device.userId);
        }
        return json;
    }

    /* v1: login users, with an account's authorization */

    /** The login app, which must be the authorizing account's. */
    private LoginApp accountApp(Call call, int loginAppId) {
        Account account = account(call);
        LoginApp app = mLoginApps.get(loginAppId);
        if (app == null || app.accountId != account.id) {
            throw new ApiError(404, "no such login app");
        }
        return app;
    }

    /** The user, which must be of one of the authorizing account's login apps. */
    private User accountUser(Call call, int userId) {
        Account account = account(call);
        User user = mUsers.get(userId);
        if (user == null || mLoginApps.get(user.loginAppId).accountId != account.id) {
            throw new ApiError(404, "no such user");
        }
        return user;
    }

    private static Set<String> fields(Call call) {
        String fields = call.query.get("fields");
        return fields == null || fields.isEmpty() ? null : new LinkedHashSet<>(Arrays.asList(fields.split(",")));
    }

    private Object showLoginUser(Call call) {
        return userJson(accountUser(call, call.intGroup(1)), fields(call));
    }

    /** refresh=true reads the profile anew, which dates it now. */
    private Object showProfile(Call call) {
        User user = accountUser(call, call.intGroup(1));
        if (Boolean.parseBoolean(call.query.get("refresh"))) {
            user.profileUpdated = new Date();
        }
        return select(profileJson(user), fields(call), new JSONObject());
    }

    /** The whole object when fields is null, else start with the named fields of the whole added. */
    private static JSONObject select(JSONObject whole, Set<String> fields, JSONObject start) {
        if (fields == null) {
            return whole;
        }
        for (String field : fields) {
            start.put(field, whole.opt(field));
        }
        return start;
    }

    private Object renewLoginToken(Call call) {
        User user = accountUser(call, call.intGroup(1));
        user.loginToken = randomToken();
        return userJson(user, null);
    }

    /** What the first user had, its data, credentials, devices and sign-ins, goes to the second. */
    private Object moveUser(Call call) {
        User from = accountUser(call, call.intGroup(1));
        User to = accountUser(call, call.intGroup(2));
        if (from == to || from.loginAppId != to.loginAppId) {
            throw new ApiError(422, "a user moves only to another user of its login app");
        }
        for (String key : from.data.keySet()) {
            if (!to.data.has(key)) {
                to.data.put(key, from.data.get(key));
            }
        }
        from.data = new JSONObject();
        to.credentials.putAll(from.credentials);
        from.credentials.clear();
        for (Map.Entry<String, Integer> entry : mProviderUsers.entrySet()) {
            if (entry.getValue() == from.id) {
                entry.setValue(to.id);
            }
        }
        for (Device device : mDevices.values()) {
            if (Integer.valueOf(from.id).equals(device.userId)) {
                device.userId = to.id;
            }
        }
        for (SignIn signIn : mSignIns.values()) {
            if (signIn.userId == from.id) {
                signIn.userId = to.id;
            }
        }
        return userJson(to, null);
    }

    private Object facebookUpdate(Call call) {
        User user = accountUser(call, call.intGroup(1));
        JSONObject update = call.json().optJSONObject("update");
        if (update == null || (update.optString("message").isEmpty() && update.optString("link").isEmpty())) {
            throw new ApiError(422, "an update needs a message or a link");
        }
        if (!user.credentials.containsKey("facebook")) {
            throw new ApiError(422, "the user has no Facebook credential");
        }
        user.facebookUpdates.add(update);
        return new JSONObject();
    }

    /* v1: sign-ins and connections */

    private Object createSignIn(Call call) {
        LoginApp app = accountApp(call, call.intGroup(1));
        String provider = call.path.group(2);
        JSONObject body = call.json();
        SignIn signIn = new SignIn();
        if (provider == null) {
            JSONObject attributes = body.optJSONObject("sign_in");
            User user = attributes == null ? null : mUsers.get(attributes.optInt("user_id"));
            if (attributes == null || !attributes.has("user_id")) {
                throw new ApiError(422, "sign_in.user_id is required");
            }
            if (user == null || user.loginAppId != app.id) {
                throw new ApiError(404, "no such user");
            }
            user.signedInAt = new Date();
            signIn.userId = user.id;
            signIn.connection = "user";
            signIn.connectionId = "user-" + user.id;
        } else {
            String accessSecret = body.optString("access_secret", null);
            if (provider.equals("twitter") && accessSecret == null) {
                throw new ApiError(422, "access_secret is required");
            }
            User user = providerUser(app, provider, required(body, "access_token"), accessSecret);
            signIn.userId = user.id;
            signIn.connection = provider;
            signIn.connectionId = user.credentials.get(provider).getString(provider + "_id");
        }
        signIn.id = mSignIns.size() + 1;
        signIn.loginAppId = app.id;
        signIn.loginToken = randomToken();
        mSignIns.put(signIn.id, signIn);
        return signInJson(signIn);
    }

    private Object showSignIn(Call call) {
        Account account = account(call);
        SignIn signIn = mSignIns.get(call.intGroup(1));
        if (signIn == null || mLoginApps.get(signIn.loginAppId).accountId != account.id) {
            throw new ApiError(404, "no such sign-in");
        }
        return signInJson(signIn);
    }

    private JSONObject signInJson(SignIn signIn) {
        return new JSONObject()
                .put("id", signIn.id)
                .put("user_id", signIn.userId)
                .put("connection", signIn.connection)
                .put("connection_id", signIn.connectionId)
                .put("login_token", signIn.loginToken);
    }

    /** A sign-in looked up by its login token; the api secret is its login app's secret. */
    private Object signInInfo(Call call) {
        String token = call.query.get("token");
        SignIn found = null;
        for (SignIn signIn : mSignIns.values()) {
            if (signIn.loginToken.equals(token)) {
                found = signIn;
            }
        }
        if (found == null) {
            throw new ApiError(404, "no such sign-in");
        }
        if (!mLoginApps.get(found.loginAppId).secret.equals(call.query.get("api_secret"))) {
            throw new ApiError(401, "wrong api secret");
        }
        User user = mUsers.get(found.userId);
        JSONObject info = new JSONObject()
                .put("id", found.id)
                .put("user_id", user.id)
                .put("user_token", user.loginToken)
                .put("name", user.username)
                .put("email", user.emailAddress)
                .put("connection", found.connection)
                .put("connection_id", found.connectionId)
                .put("credential", user.credentials.get(found.connection))
                .put("profile", profileJson(user));
        return select(info, fields(call), new JSONObject().put("id", found.id));
    }

    /** A connection lives for the token lifetime after its creation or its last keep-alive. */
    private Object createConnection(Call call) {
        LoginApp app = accountApp(call, call.intGroup(1));
        String email = required(call.json(), "email");
        if (!email.matches("[^@\\s]+@[^@\\s]+")) {
            throw new ApiError(422, "not an email address: " + email);
        }
        Connection connection = new Connection();
        connection.id = "connection-" + mNextConnectionId++;
        connection.loginAppId = app.id;
        connection.email = email;
        connection.aliveUntil = endOfLife();
        mConnections.put(connection.id, connection);
        return new JSONObject().put("id", connection.id).put("email", email);
    }

    private Connection accountConnection(Call call) {
        Account account = account(call);
        Connection connection = liveConnection(call.path.group(1));
        if (connection == null || mLoginApps.get(connection.loginAppId).accountId != account.id) {
            throw new ApiError(404, "no such connection");
        }
        return connection;
    }

    /** The connection of this id while it lives, or null: one past its life is gone. */
    private Connection liveConnection(String id) {
        Connection connection = mConnections.get(id);
        return connection == null || connection.aliveUntil <= System.currentTimeMillis() ? null : connection;
    }

    private Object keepConnectionAlive(Call call) {
        accountConnection(call).aliveUntil = endOfLife();
        return new JSONObject();
    }

    private Object deleteConnection(Call call) {
        mConnections.remove(accountConnection(call).id);
        return new JSONObject();
    }

    /* v1: with a login app's authorization */

    private Object socialApps(Call call) {
        return new JSONArray(loginApp(call, false).socialApps);
    }

    private Object createAppDevice(Call call) {
        LoginApp app = loginApp(call, false);
        return deviceJson(newDevice(app.id, call.json().optJSONObject("device")));
    }

    private Object linkAppDevice(Call call) {
        LoginApp app = loginApp(call, false);
        Device device = device(app.id, call.path.group(1));
        device.userId = appUser(app, call.intGroup(2)).id;
        return deviceJson(device);
    }

    private User appUser(LoginApp app, int userId) {
        User user = mUsers.get(userId);
        if (user == null || user.loginAppId != app.id) {
            throw new ApiError(404, "no such user");
        }
        return user;
    }

    private Object publishToDevice(Call call) {
        LoginApp app = loginApp(call, false);
        Device device = device(app.id, call.path.group(1));
        JSONObject data = publishData(call);
        publish(device, data);
        return new JSONObject().put("devices", 1);
    }

    private Object publishToLoginApp(Call call) {
        LoginApp app = loginApp(call, false);
        JSONObject data = publishData(call);
        int count = 0;
        for (Device device : mDevices.values()) {
            if (device.loginAppId == app.id) {
                publish(device, data);
                count++;
            }
        }
        return new JSONObject().put("devices", count);
    }

    private Object publishToUser(Call call) {
        LoginApp app = loginApp(call, false);
        User user = appUser(app, call.intGroup(1));
        JSONObject data = publishData(call);
        int count = 0;
        for (Device device : mDevices.values()) {
            if (Integer.valueOf(user.id).equals(device.userId)) {
                publish(device, data);
                count++;
            }
        }
        return new JSONObject().put("devices", count);
    }

    private static JSONObject publishData(Call call) {
        JSONObject data = call.json().optJSONObject("data");
        if (data == null || data.optString("message").isEmpty()) {
            throw new ApiError(422, "data.message is required");
        }
        return data;
    }

    private void publish(Device device, JSONObject data) {
        mPublished.computeIfAbsent(device.id, id -> new ArrayList<>()).add(data);
    }

    /* v1: the people database and campaigns, with an account's authorization */

    /**
     * Filters are space-separated terms FIELD:TEXT, all of which must hold; a field is email,
     * username or provider, and TEXT is found in it regardless of case. The people are the users
     * of the account's login apps.
     */
    private Object searchPeople(Call call) {
        Account account = account(call);
        JSONObject query = call.json();
        List<String[]> filters = parseFilters(query.optString("filters", "").trim());
        int offset = query.optInt("offset", 0);
        int limit = query.optInt("limit", 25);
        if (offset < 0 || limit < 0) {
            throw new ApiError(422, "offset and limit may not be negative");
        }
        List<JSONObject> found = new ArrayList<>();
        for (User user : mUsers.values()) {
            if (mLoginApps.get(user.loginAppId).accountId == account.id && matches(user, filters)) {
                found.add(new JSONObject()
                        .put("id", user.id)
                        .put("email", user.emailAddress)
                        .put("created", datetime(user.signedUpAt))
                        .put("updated", datetime(user.profileUpdated))
                        .put("profile", profileJson(user)));
            }
        }
        List<JSONObject> page = found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()));
        return new JSONObject()
                .put("total", found.size())
                .put("offset", offset)
                .put("count", page.size())
                .put("results", new JSONArray(page));
    }

    /** The filters as field and lower-case text pairs, each field checked. */
    private static List<String[]> parseFilters(String filters) {
        List<String[]> terms = new ArrayList<>();
        for (String term : filters.isEmpty() ? new String[0] : filters.split("\\s+")) {
            int colon = term.indexOf(':');
            String field = colon < 0 ? term : term.substring(0, colon);
            if (colon < 0 || !Arrays.asList("email", "username", "provider").contains(field)) {
                throw new ApiError(422, "a filter is email:, username: or provider: and a text, not " + term);
            }
            terms.add(new String[]{field, term.substring(colon + 1).toLowerCase()});
        }
        return terms;
    }

    private static boolean matches(User user, List<String[]> terms) {
        for (String[] term : terms) {
            String value = term[0].equals("email") ? String.valueOf(user.emailAddress)
                    : term[0].equals("username") ? String.valueOf(user.username)
                    : String.join(" ", user.credentials.keySet());
            if (!value.toLowerCase().contains(term[1])) {
                return false;
            }
        }
        return true;
    }

    /** A registration names a user of the account or a connection, and carries its fields. */
    private Object registerForCampaign(Call call) {
        Account account = account(call);
        Integer owner = mCampaigns.get(call.intGroup(1));
        if (owner == null || owner != account.id) {
            throw new ApiError(404, "no such campaign");
        }
        JSONObject registration = call.json();
        if (!registration.has("user_id") && !registration.has("connection_id")) {
            throw new ApiError(422, "user_id or connection_id is required");
        }
        if (registration.has("user_id")) {
            accountUser(call, registration.getInt("user_id"));
        }
        if (registration.has("connection_id")) {
            Connection connection = liveConnection(registration.getString("connection_id"));
            if (connection == null || mLoginApps.get(connection.loginAppId).accountId != account.id) {
                throw new ApiError(404, "no such connection");
            }
        }
        if (registration.optJSONObject("fields") == null) {
            throw new ApiError(422, "fields is required");
        }
        mRegistrations.computeIfAbsent(call.intGroup(1), id -> new ArrayList<>()).add(registration);
        return new JSONObject();
    }

    /* Helpers */

    private static String required(Map<String, String> form, String key) {
        String value = form.get(key);
        if (value == null || value.isEmpty()) {
            throw new ApiError(422, key + " is required");
        }
        return value;
    }

    private static String required(JSONObject json, String key) {
        String value = json.optString(key);
        if (value.isEmpty()) {
            throw new ApiError(422, key + " is required");
        }
        return value;
    }

    private static int parseId(String id, int code) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            throw new ApiError(code, "not an id: " + id);
        }
    }

    static Object datetime(Date date) {
        if (date == null) {
            return JSONObject.NULL;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    private String randomToken() {
        byte[] bytes = new byte[18];
        mRandom.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
