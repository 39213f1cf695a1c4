// Stand-in for the maker's shared library (com.rallemex.codebase), which can't be had: written from the app's calls.
package com.rallemex.codebase.helper;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Observable;

/**
 * The app's stored settings, kept in SharedPreferences. Reads answer with an Observable that reads
 * the stored value when subscribed; saves write at once and answer Observable.just(true).
 *
 * The logged-in user (token, name, id, type) is cleared by clearAll. The remembered login user
 * name, the installation id, the notification switch and the backend address stay.
 */
public class SpHelper {

    public static final String PREFS_NAME = "terminus_prefs";

    /**
     * The backend address used until another is saved.
     */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    public static final String KEY_TOKEN = "user_token";
    public static final String KEY_NAME = "user_name";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_TYPE = "user_type";
    public static final String KEY_SESSION_ID = "session_id";
    public static final String KEY_REMEMBERED_USER_NAME = "remembered_user_name";
    public static final String KEY_NOTIFICATION_ENABLED = "notification_enabled";
    public static final String KEY_UUID = "installation_uuid";
    public static final String KEY_BASE_URL = "base_url";

    public final SharedPreferences preferences;

    public SpHelper(Context context) {
        this(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }

    public SpHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    // USER

    /**
     * Saves the user a login or a user change answered with.
     */
    public Observable<Boolean> saveUser(String token, String name, int userId, int userType) {
        preferences.edit()
                .putString(KEY_TOKEN, token)
                .putString(KEY_NAME, name)
                .putInt(KEY_USER_ID, userId)
                .putInt(KEY_USER_TYPE, userType)
                .remove(KEY_SESSION_ID)
                .apply();
        return Observable.just(true);
    }

    /**
     * Changes the user but keeps the token; the session is then the changed-into user's.
     */
    public Observable<Boolean> updateUser(String name, int userId, int userType) {
        preferences.edit()
                .putString(KEY_NAME, name)
                .putInt(KEY_USER_ID, userId)
                .putInt(KEY_USER_TYPE, userType)
                .putInt(KEY_SESSION_ID, userId)
                .apply();
        return Observable.just(true);
    }

    /**
     * The name of the logged-in user, "" when none.
     */
    public Observable<String> getUserName() {
        return Observable.fromCallable(() -> preferences.getString(KEY_NAME, ""));
    }

    /**
     * 0 when no user is logged in.
     */
    public Observable<Integer> getUserId() {
        return Observable.fromCallable(() -> preferences.getInt(KEY_USER_ID, 0));
    }

    /**
     * The user type of the logged-in user, 0 when none.
     */
    public Observable<Integer> getUserRole() {
        return Observable.fromCallable(() -> preferences.getInt(KEY_USER_TYPE, 0));
    }

    /**
     * The session a user change started: its id is the changed-into user's, 0 after a login or
     * clearAll.
     */
    public Observable<Integer> getSessionId() {
        return Observable.fromCallable(() -> preferences.getInt(KEY_SESSION_ID, 0));
    }

    /**
     * The token sent with each request; null when nobody is logged in.
     */
    public String getToken() {
        return preferences.getString(KEY_TOKEN, null);
    }

    /**
     * Forgets the logged-in user. The remembered user name and the settings stay.
     */
    public void clearAll() {
        preferences.edit()
                .remove(KEY_TOKEN)
                .remove(KEY_NAME)
                .remove(KEY_USER_ID)
                .remove(KEY_USER_TYPE)
                .remove(KEY_SESSION_ID)
                .apply();
    }

    // REMEMBER ME

    /**
     * Remembers the user name typed at login, for the next login.
     */
    public Observable<Boolean> saveUserName(String userName) {
        preferences.edit().putString(KEY_REMEMBERED_USER_NAME, userName).apply();
        return Observable.just(true);
    }

    /**
     * The remembered login user name, "" when none.
     */
    public Observable<String> getRememberedUserName() {
        return Observable.fromCallable(() -> preferences.getString(KEY_REMEMBERED_USER_NAME, ""));
    }

    // SETTINGS

    /**
     * True unless switched off.
     */
    public Observable<Boolean> isNotificationEnabled() {
        return Observable.fromCallable(() -> preferences.getBoolean(KEY_NOTIFICATION_ENABLED, true));
    }

    /**
     * The installation id, null until one is saved (UuidHelper makes it).
     */
    public String getUuid() {
        return preferences.getString(KEY_UUID, null);
    }

    public void saveUuid(String uuid) {
        preferences.edit().putString(KEY_UUID, uuid).apply();
    }

    /**
     * The backend address requests go to, read for every request; DEFAULT_BASE_URL when none is
     * saved.
     */
    public String getBaseUrl() {
        String url = preferences.getString(KEY_BASE_URL, null);
        return (url == null || url.trim().isEmpty()) ? DEFAULT_BASE_URL : url;
    }

    /**
     * Saves the backend address; a null or blank one goes back to DEFAULT_BASE_URL. Later
     * requests go to it.
     */
    public Observable<Boolean> saveBaseUrl(String baseUrl) {
        if (baseUrl == null || baseUrl.trim().isEmpty())
            preferences.edit().remove(KEY_BASE_URL).apply();
        else
            preferences.edit().putString(KEY_BASE_URL, baseUrl.trim()).apply();
        return Observable.just(true);
    }
}
