package com.evvanor.common.model;

/**
 * The logged-in player, set by the game.
 */
public class QxUser {
    private static QxUser qxUser;
    public String userId;
    public String game_id;

    public static QxUser getInstance(){
        if (qxUser == null){
            qxUser = new QxUser();
        }
        return qxUser;
    }
}
