/*
 * Classifies client platforms by numeric id and maps each id to an ad platform code held in the
 * nested PlatformId enum.
 */
package com.calvatro.social.model.enums;

public class Platforms {

    /**
     * True only for ids 0 or 1; the null check comes first, so a null Integer is never unboxed.
     */
    public static boolean isAPP(Integer platformId) {
        return platformId != null && (platformId == PlatformId.ANDROID.getId() || platformId == PlatformId.IOS.getId());
    }
    /**
     * Starts from PC's ad platform, 1, and returns it for null or unmatched ids; otherwise the
     * matching constant's code, so 3 gives 2 and 0 or 1 gives 3.
     */
    public static int getAdPlatformByPlatfromId(Integer id){
        int platform = PlatformId.PC.getAdPlatform();
        if(id==null){
            return platform;
        }
        for (PlatformId platId : PlatformId.values()){
            if(platId.getId() == id){
                platform = platId.getAdPlatform();
                break;
            }
        }
        return platform;
    }
    /**
     * 平台
     */
    public enum PlatformId{
        //android
        ANDROID(0,"android端",3),
        IOS(1,"ios端",3),
        PC(2,"pc端",1),
        H5(3,"H5",2),
        ;
        private int id;
        private String name;
        private int adPlatform;
        PlatformId(int id,String name,int adPlatform){
            this.id = id;
            this.name = name;
            this.adPlatform = adPlatform;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getAdPlatform() {
            return adPlatform;
        }
    }
}
