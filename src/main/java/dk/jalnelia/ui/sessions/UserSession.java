package dk.jalnelia.ui.sessions;

import dk.jalnelia.ui.getResponse.UserDetails;
import dk.jalnelia.ui.getResponse.UserTeam;

import java.util.ArrayList;

/**
 * Session of the signed-in user and the team they picked, for users who may belong to several
 * teams.
 */
public interface UserSession {

    /**
     * to login the user.
     *
     * @param responseModel {@link UserDetails}
     */
    void login(UserDetails responseModel);

    /**
     * Stores the user's full team list; getTeamId and getNewTeamData read it back.
     */
    void setUserTeamData(ArrayList<UserTeam> teamIdData);

    /**
     * The index is kept as text and parsed as a position in the team list given to
     * setUserTeamData, so "0" means the first team.
     */
    void setTeamIndex(String index);

    ArrayList<UserTeam> getNewTeamData();

    /**
     * to logged out the user.
     */
    void logout();

    /**
     * to get the user token.
     *
     * @return User Token.
     */
    String getUserToken();

    /**
     * to get the id of the selected team.
     *
     * @return Team ID.
     */
    String getTeamId();

    /**
     * to get the index of the selected team.
     *
     * @return Team index.
     */
    String getTeamIndex();

    /**
     * to get the user's role in the selected team.
     *
     * @return User type.
     */
    Integer getUserType();


    /**
     * To get User Addition key
     *
     * @return Addition key, currently always empty.
     */
    String getAdditionKey();

    /**
     * to get the user details.
     *
     * @return User details in object format {@link UserDetails}
     */
    UserDetails getLoggedUserData();

    /**
     * to get the user id.
     *
     * @return User ID.
     */
    String getUserID();

    /**
     * to get the user name.
     *
     * @return User name.
     */
    String getUserName();

    /**
     * to get the User Email.
     *
     * @return User Email.
     */
    String getUserEmail();


    /**
     * to know the user is login or not.
     *
     * @return if user is login then true otherwise false.
     */
    boolean isLogin();
}
