/*
 * Holds the site settings meant for a front-facing page as plain fields with getters and setters
 * and no logic. It shares several field names with BasicSettingDTO (domain, name, title, logo,
 * favicon, phone, rights, company id) but has no back-office domain, timezone, flags or image file
 * names. It adds a personal-page logo, a loading image and registration-protocol text. It
 * implements Serializable without a serialVersionUID, so any change to its members changes the
 * identifier the JVM computes.
 */
package com.calvatro.social.model.remote.osc;

import java.io.Serializable;

public class FrontBasicSettingDTO implements Serializable {
   private String websiteDomain;
   private String websiteName;
   private String websiteTitle;
   private String websiteLogo;
    /**
     * A separate image field from websiteLogo; nothing falls back from one to the other when one
     * is null.
     */
    private String personPageLogo;

   /**
    * Unlike in BasicSettingDTO, there is no matching file-name field here.
    */
   private String websiteFavicon;
   private String websiteLoading;
   private String websitePhone;
   private String websiteRight;
   /**
    * The protocol text and its name are two independent strings; neither setter fills in the
    * other.
    */
   private String registerProtocol;

   private String registerProtocolName;
   private Long companyId;

    public String getPersonPageLogo() {
        return personPageLogo;
    }

    public void setPersonPageLogo(String personPageLogo) {
        this.personPageLogo = personPageLogo;
    }

    public String getRegisterProtocolName() {
       return registerProtocolName;
   }

   public void setRegisterProtocolName(String registerProtocolName) {
       this.registerProtocolName = registerProtocolName;
   }

   public String getWebsiteDomain() {
      return websiteDomain;
   }

   public void setWebsiteDomain(String websiteDomain) {
      this.websiteDomain = websiteDomain;
   }

   public String getWebsiteName() {
      return websiteName;
   }

   public void setWebsiteName(String websiteName) {
      this.websiteName = websiteName;
   }

   public String getWebsiteTitle() {
      return websiteTitle;
   }

   public void setWebsiteTitle(String websiteTitle) {
      this.websiteTitle = websiteTitle;
   }

   public String getWebsiteLogo() {
      return websiteLogo;
   }

   public void setWebsiteLogo(String websiteLogo) {
      this.websiteLogo = websiteLogo;
   }

   public String getWebsiteFavicon() {
      return websiteFavicon;
   }

   public void setWebsiteFavicon(String websiteFavicon) {
      this.websiteFavicon = websiteFavicon;
   }

   public String getWebsiteLoading() {
      return websiteLoading;
   }

   public void setWebsiteLoading(String websiteLoading) {
      this.websiteLoading = websiteLoading;
   }

   public String getWebsitePhone() {
      return websitePhone;
   }

   public void setWebsitePhone(String websitePhone) {
      this.websitePhone = websitePhone;
   }

   public String getWebsiteRight() {
      return websiteRight;
   }

   public void setWebsiteRight(String websiteRight) {
      this.websiteRight = websiteRight;
   }

   public String getRegisterProtocol() {
      return registerProtocol;
   }

   public void setRegisterProtocol(String registerProtocol) {
      this.registerProtocol = registerProtocol;
   }

   /**
    * A boxed Long, so null means no company was set.
    */
   public Long getCompanyId() {
      return companyId;
   }

   public void setCompanyId(Long companyId) {
      this.companyId = companyId;
   }
}
