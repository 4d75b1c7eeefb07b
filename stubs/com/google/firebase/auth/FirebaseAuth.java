// Stand-in for Firebase Auth (a sign-in service, which can't be had here): a plain local account
// list that lets the app run. Accounts live under "auth" in LocalStore's state (saved to the
// "tagit.data" file when set), keyed by uid: email, password, displayName, photoUrl, providers
// (the linked provider ids) and providerTokens (provider id -> the token that names the account
// there). The signed-in uid is kept as "currentUser", so it survives a restart with the file.
// Email sign-up fails when the email is taken; email sign-in checks the password; a provider
// credential signs in to the account that holds its token, or to a new account made for it.
// Results are already-complete play-services Tasks (their listeners run on the main thread).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.LocalStore;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public String getUid() {
        synchronized (LocalStore.LOCK) {
            Object uid = LocalStore.get("currentUser");
            return uid instanceof String && account((String) uid) != null ? (String) uid : null;
        }
    }

    public FirebaseUser getCurrentUser() {
        String uid = getUid();
        return uid == null ? null : new FirebaseUser(uid);
    }

    public void signOut() {
        synchronized (LocalStore.LOCK) {
            LocalStore.put("currentUser", null);
            LocalStore.save();
        }
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        synchronized (LocalStore.LOCK) {
            if (findByEmail(email) != null) {
                return Tasks.forException(new Exception("The email address is already in use by another account."));
            }
            String uid = newUid();
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("email", email);
            account.put("password", password);
            providers(account).add("password");
            LocalStore.section("auth").put(uid, account);
            return signedIn(uid);
        }
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        synchronized (LocalStore.LOCK) {
            String uid = findByEmail(email);
            if (uid == null) {
                return Tasks.forException(new Exception("There is no account with this email address."));
            }
            if (!password.equals(account(uid).get("password"))) {
                return Tasks.forException(new Exception("The password is wrong."));
            }
            return signedIn(uid);
        }
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.provider.equals("password")) {
            return signInWithEmailAndPassword(credential.email, credential.password);
        }
        synchronized (LocalStore.LOCK) {
            String uid = findByToken(credential);
            if (uid == null) {
                uid = newUid();
                Map<String, Object> account = new LinkedHashMap<>();
                LocalStore.section("auth").put(uid, account);
                link(account, credential);
            }
            return signedIn(uid);
        }
    }

    // ---- accounts, used by FirebaseUser too; callers hold LocalStore.LOCK ----

    @SuppressWarnings("unchecked")
    static Map<String, Object> account(String uid) {
        Object account = LocalStore.section("auth").get(uid);
        return account instanceof Map ? (Map<String, Object>) account : null;
    }

    @SuppressWarnings("unchecked")
    static List<Object> providers(Map<String, Object> account) {
        Object providers = account.get("providers");
        if (!(providers instanceof List)) {
            providers = new ArrayList<Object>();
            account.put("providers", providers);
        }
        return (List<Object>) providers;
    }

    static String findByEmail(String email) {
        for (String uid : LocalStore.section("auth").keySet()) {
            Object stored = account(uid) == null ? null : account(uid).get("email");
            if (stored instanceof String && ((String) stored).equalsIgnoreCase(email)) {
                return uid;
            }
        }
        return null;
    }

    static String findByToken(AuthCredential credential) {
        for (String uid : LocalStore.section("auth").keySet()) {
            Map<String, Object> account = account(uid);
            Object tokens = account == null ? null : account.get("providerTokens");
            if (tokens instanceof Map && credential.token != null
                    && credential.token.equals(((Map<?, ?>) tokens).get(credential.provider))) {
                return uid;
            }
        }
        return null;
    }

    /** Adds the credential's provider to the account (email and password, or the token). */
    @SuppressWarnings("unchecked")
    static void link(Map<String, Object> account, AuthCredential credential) {
        if (credential.provider.equals("password")) {
            account.put("email", credential.email);
            account.put("password", credential.password);
        } else {
            Object tokens = account.get("providerTokens");
            if (!(tokens instanceof Map)) {
                tokens = new LinkedHashMap<String, Object>();
                account.put("providerTokens", tokens);
            }
            ((Map<String, Object>) tokens).put(credential.provider, credential.token);
        }
        providers(account).add(credential.provider);
    }

    private static Task<AuthResult> signedIn(String uid) {
        LocalStore.put("currentUser", uid);
        LocalStore.save();
        return Tasks.forResult(new AuthResult(new FirebaseUser(uid)));
    }

    private static String newUid() {
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            uid.append(UID_CHARS.charAt(RANDOM.nextInt(UID_CHARS.length())));
        }
        return uid.toString();
    }
}
