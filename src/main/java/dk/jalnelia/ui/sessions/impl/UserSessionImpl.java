/*
 * Keeps the signed-in user's state in the preferences store held by the application object, so it
 * lasts between runs. Login writes a true flag and the user details as Gson JSON. The team list is
 * also kept as JSON, and the selected team is kept as index text. Each read parses these values
 * again instead of caching them. Team id and role lookups take the only team when there is one and
 * otherwise parse the stored index. Logout resets the flag and clears the user data and token but
 * keeps the team list and index.
 */
package dk.jalnelia.ui.sessions.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dk.jalnelia.ui.ApplicationInit;
import dk.jalnelia.ui.getResponse.UserDetails;
import dk.jalnelia.ui.getResponse.UserTeam;
import dk.jalnelia.ui.sessions.UserSession;

import java.util.ArrayList;

import shiva.joshi.common.logger.AppLogger;
import shiva.joshi.common.utilities.PreferencesUtil;

public class UserSessionImpl implements UserSession {
    private String IS_LOGIN = "isLogin";
    private String USER_DATA = "userData";
    private String TEAM_DATA = "teamData";
    private String USER_TOKEN = "userToken";
    private String GUEST_DATA = "guest_data";
    private String CURRENCY_DATA = "currencyData";
    private String USER_PREFERENCE = "user_preference";
    private String LoginType = "login_type";
    private String ADDITION_KEY = "addition_key";
    private String INDEX_KEY = "index";
    private String TEAM_KEY = "teamId";

    private Gson mGson;
    /**
     * The field initializer runs before the constructor body, so the null check there sees the
     * value fetched from the application object.
     */
    private final PreferencesUtil mPreferencesUtil = ApplicationInit.getMyApplicationInstance().getPreferencesUtil();

    private static final String TAG = UserSessionImpl.class.getName();

    /**
     * Fails fast with a RuntimeException when either dependency is missing, so the methods below
     * use both without checking.
     */
    public UserSessionImpl() {
        if (mPreferencesUtil == null) {
            throw new RuntimeException("PreferencesUtil Build can't be null, Please check it first.");
        }
        mGson = ApplicationInit.getMyApplicationInstance().getGsonBuilder();
        if (mGson == null) {
            throw new RuntimeException("GSon Build can't be null, Please check it first.");
        }
    }

    @Override
    public void login(UserDetails userDetails) {
        // isLogin reads only this flag and never looks at the stored details.
        mPreferencesUtil.savePreferencesBoolean(IS_LOGIN, true);
        mPreferencesUtil.savePreferences(USER_DATA, mGson.toJson(userDetails));
    }

    @Override
    public void setUserTeamData(ArrayList<UserTeam> teamIdData) {
        mPreferencesUtil.savePreferences(TEAM_DATA, mGson.toJson(teamIdData));
    }

    @Override
    public void setTeamIndex(String index) {
        mPreferencesUtil.savePreferences(INDEX_KEY, index);
    }

    @Override
    public ArrayList<UserTeam> getNewTeamData() {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds UserTeam
        // objects for the list elements.
        return mGson.fromJson(mPreferencesUtil.getPreferences(TEAM_DATA), new TypeToken<ArrayList<UserTeam>>() {
        }.getType());
    }


    @Override
    public UserDetails getLoggedUserData() {
        UserDetails userDetails = null;
        try {
            // A parse error is logged and swallowed, so the caller gets the placeholder below
            // instead.
            userDetails = mGson.fromJson(mPreferencesUtil.getPreferences(USER_DATA), UserDetails.class);
        } catch (Exception e) {
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }

        // Missing or unreadable data gives a placeholder UserDetails(-1), so this method does not
        // return null, and the name, id and email getters read that placeholder's fields.
        return userDetails == null ? new UserDetails(-1) : userDetails;
    }

    @Override
    public String getUserID() {
        UserDetails userDetails = getLoggedUserData();
        return userDetails == null ? null : userDetails.getUserId();
    }

    @Override
    public String getUserName() {
        UserDetails userDetails = getLoggedUserData();
        return userDetails == null ? null : userDetails.getName();
    }

    @Override
    public String getUserEmail() {
        UserDetails userDetails = getLoggedUserData();
        return userDetails == null ? null : userDetails.getEmail();
    }

    @Override
    public String getTeamIndex() {
        String indexTeam = null;
        try {
            indexTeam = mPreferencesUtil.getPreferences(INDEX_KEY);
        } catch (Exception e) {
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
        return indexTeam;
    }

    @Override
    public String getTeamId() {
        ArrayList<UserTeam> teamIdData = mGson.fromJson(mPreferencesUtil.getPreferences(TEAM_DATA), new TypeToken<ArrayList<UserTeam>>() {
        }.getType());
        // Example: with three stored teams and index "2", this returns the third team's id. With
        // one team the index is ignored even when it is unset. Otherwise the index must parse as
        // an integer within the list's range.
        return teamIdData.size() == 1 ? teamIdData.get(0).getId() : teamIdData.get(Integer.parseInt(mPreferencesUtil.getPreferences(INDEX_KEY))).getId();
    }

    @Override
    public Integer getUserType() {
        UserDetails userDetails = getLoggedUserData();
        // The role comes from the teams inside the stored user details, not from the separately
        // stored team list. It is parsed from text to an integer. The placeholder of a missing
        // user has no teams and gives 0. With exactly one team, the stored index is ignored, as in
        // getTeamId.
        if (userDetails == null || userDetails.getUserTeams() == null) {
            return 0;
        }
        int index = userDetails.getUserTeams().size() == 1 ? 0 : Integer.parseInt(mPreferencesUtil.getPreferences(INDEX_KEY));
        return Integer.parseInt(userDetails.getUserTeams().get(index).getRole());
    }

    @Override
    public String getAdditionKey() {
        UserDetails userDetails = getLoggedUserData();
        return userDetails == null ? "" : "";
    }

    @Override
    public String getUserToken() {
        String token = null;
        try {
            token = mPreferencesUtil.getPreferences(USER_TOKEN);
        } catch (Exception e) {
            AppLogger.Logger.error(TAG, e.getMessage(), e);
        }
        return token;
    }


    @Override
    public void logout() {
        // The team list and index stay in place until setUserTeamData or setTeamIndex overwrites
        // them.
        mPreferencesUtil.savePreferencesBoolean(IS_LOGIN, false);
        mPreferencesUtil.savePreferences(USER_DATA, null);
        mPreferencesUtil.savePreferences(USER_TOKEN, null);
    }

    @Override
    public boolean isLogin() {
        return mPreferencesUtil.getPreferencesBoolean(IS_LOGIN);
    }


}
