// Stand-in for Firebase Auth's FirebaseUser: reads its account (see FirebaseAuth) each time, so it
// always shows what the account holds now. linkWithCredential adds a provider to the account;
// it fails when the account already has that provider or when another account holds the email
// or token. updatePassword replaces the account's password.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.LocalStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps only the uid and reads the stored account on every getter, so changes made elsewhere show
 * at once, unlike Firebase Auth's user, whose profile fields are cached until reload().
 */
public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return field("email");
    }

    public String getDisplayName() {
        return field("displayName");
    }

    public Uri getPhotoUrl() {
        String photoUrl = field("photoUrl");
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }

    public List<? extends UserInfo> getProviderData() {
        List<UserInfo> providers = new ArrayList<>();
        synchronized (LocalStore.LOCK) {
            Map<String, Object> account = FirebaseAuth.account(uid);
            if (account != null) {
                for (Object provider : FirebaseAuth.providers(account)) {
                    providers.add(new Provider(String.valueOf(provider)));
                }
            }
        }
        return providers;
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        synchronized (LocalStore.LOCK) {
            Map<String, Object> account = FirebaseAuth.account(uid);
            if (account == null) {
                return Tasks.forException(new Exception("This account no longer exists."));
            }
            if (FirebaseAuth.providers(account).contains(credential.provider)) {
                return Tasks.forException(new Exception("This account is already linked to " + credential.provider + "."));
            }
            String holder = credential.provider.equals("password")
                    ? FirebaseAuth.findByEmail(credential.email) : FirebaseAuth.findByToken(credential);
            if (holder != null && !holder.equals(uid)) {
                return Tasks.forException(new Exception("This credential is already used by another account."));
            }
            FirebaseAuth.link(account, credential);
            LocalStore.save();
            return Tasks.forResult(new AuthResult(this));
        }
    }

    /**
     * Replaces the password with no recent-sign-in check, unlike Firebase Auth, where this call
     * can fail with a recent-login-required error.
     */
    public Task<Void> updatePassword(String password) {
        synchronized (LocalStore.LOCK) {
            Map<String, Object> account = FirebaseAuth.account(uid);
            if (account == null) {
                return Tasks.forException(new Exception("This account no longer exists."));
            }
            account.put("password", password);
            LocalStore.save();
            return Tasks.forResult(null);
        }
    }

    private String field(String name) {
        synchronized (LocalStore.LOCK) {
            Map<String, Object> account = FirebaseAuth.account(uid);
            Object value = account == null ? null : account.get(name);
            return value instanceof String ? (String) value : null;
        }
    }

    private static final class Provider implements UserInfo {
        private final String providerId;

        Provider(String providerId) {
            this.providerId = providerId;
        }

        @Override
        public String getProviderId() {
            return providerId;
        }
    }
}
