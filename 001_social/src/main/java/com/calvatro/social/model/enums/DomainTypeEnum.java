/*
 * Domain kinds with numeric types 1–9 and string keys, looked up in either direction.
 */
package com.calvatro.social.model.enums;

public enum DomainTypeEnum {

    PC(1,""),
    H5(2,""),
    ADMIN(3,"admin"),
    MERCHANT(4,"merchant"),
    STATIC(5,"static"),
    APP_SCHEMA(6,"appSchema"),
    CDN(7,""),
    API(8,"api"),
    SEARCH(9,"search"),
    ;
    private final Integer type;
    private final String key;

    DomainTypeEnum(Integer type,String key){
        this.type = type;
        this.key=key;
    }

    public Integer getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    /**
     * Falls back to H5 rather than null for an unknown or null type, so callers always get a
     * constant; for example, 42 gives H5.
     */
    public static DomainTypeEnum getByType(Integer type){
        for(DomainTypeEnum domainTypeEnum:values()){
           if(domainTypeEnum.getType().equals(type)){
               return domainTypeEnum;
           }
        }
        return H5 ;
    }

    /**
     * Unlike getByType, this returns null when no key matches, including when the argument is
     * null.
     */
    public static DomainTypeEnum getByKey(String key){
        for(DomainTypeEnum domainTypeEnum:values()){
            if(domainTypeEnum.getKey().equals(key)){
                return domainTypeEnum;
            }
        }
        return null ;
    }

}
