/*
 * Three authorization states with codes 0, 1 and 2, each carrying a flag that says whether it
 * counts as authorized. The static helpers turn a stored integer code into a yes/no answer or back
 * into the matching constant.
 */
package com.calvatro.social.model.enums;

public enum AuthTypeEnum {
    AUTH_TYPE_FORBIDDEN(0,false,""),
    AUTH_TYPE_NONE(1,false,""),
    AUTH_TYPE_AUTH(2,true,"");

    private Integer authType;
    private boolean authed;
    private String authDesc;

    AuthTypeEnum(Integer authType, boolean authed, String authDesc) {
        this.authType = authType;
        this.authed = authed;
        this.authDesc = authDesc;
    }

    public Integer getAuthType() {
        return authType;
    }

    public void setAuthType(Integer authType) {
        this.authType = authType;
    }

    public boolean isAuthed() {
        return authed;
    }

    public void setAuthed(boolean authed) {
        this.authed = authed;
    }

    public String getAuthDesc() {
        return authDesc;
    }

    public void setAuthDesc(String authDesc) {
        this.authDesc = authDesc;
    }

    /**
     * Returns false for null and true only for code 2, so a code of 0 or 1, or an unknown code, is
     * treated as not authorized.
     */
    public static boolean isAuthed(Integer authType){
        if(authType == null){
            return false;
        }
        return authType.equals(AuthTypeEnum.AUTH_TYPE_AUTH.getAuthType());
    }

    /**
     * Scans all constants in order and returns null both for null input and for a code no constant
     * carries, such as 5.
     */
    public static AuthTypeEnum convertFromInteger(Integer type){
        if(type == null){
            return null;
        }
        for(AuthTypeEnum e : AuthTypeEnum.values()){
            if(e.getAuthType().equals(type)){
                return e;
            }
        }
        return null;
    }
}
