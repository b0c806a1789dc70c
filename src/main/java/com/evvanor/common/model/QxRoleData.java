package com.evvanor.common.model;

/**
 * The player's role in the game, set by the game once it has one.
 */
public class QxRoleData {
    private final String serverId;
    private final String roleId;

    public QxRoleData(String serverId, String roleId){
        this.serverId = serverId;
        this.roleId = roleId;
    }

    public String getServceId(){
        return serverId;
    }

    public String getRoleId(){
        return roleId;
    }
}
