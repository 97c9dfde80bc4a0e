/*
 * Admin endpoints that delete apps, set update rules and record app versions, plus static helpers
 * that read version data out of Android and iOS packages. Recording a version looks up the
 * dictionary row for a package and the detail row for one version through the read manager. It
 * inserts or updates each of them, then writes the newest version strings back onto the dictionary
 * row. The form upload sends an APK through the file upload manager and stores the returned URL.
 * The package readers open the archive, take the manifest or Info.plist, and fill an AppDictVO;
 * the iOS path writes temporary files next to the package and deletes them afterwards.
 */
package com.calvatro.social.back.web.write.action;

import android.content.res.AXmlResourceParser;

import com.alibaba.fastjson.JSON;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSString;
import com.dd.plist.PropertyListParser;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.app.read.manage.AppDictReadManage;
import com.calvatro.social.business.app.write.manage.AppDictWriteManage;
import com.calvatro.social.business.live.read.manage.SocialFileUploadManage;
import com.calvatro.social.model.app.dto.AppDetailQueryDTO;
import com.calvatro.social.model.app.dto.AppDictQueryDTO;
import com.calvatro.social.model.app.dto.AppUpdateTypeDTO;
import com.calvatro.social.model.app.vo.AppDetailVO;
import com.calvatro.social.model.app.vo.AppDictVO;
import com.calvatro.social.model.live.vo.FileUploadUrlVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.ApiOutputDTO;
import com.calvatro.social.web.LoginContext;
import com.calvatro.social.web.ReturnCode;
import com.calvatro.user.client.model.dto.UserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller
@RequestMapping("/appDict")
public class AppDictWriteController extends ApiBaseController {
    /**
     * Static logger shared by the endpoints and the static package helpers, so the helpers can log
     * without an instance.
     */
    private static Logger log = LoggerFactory.getLogger(AppDictWriteController.class);

    /**
     * Read side: finds dictionary and detail rows and computes the latest version strings for a
     * dictionary id.
     */
    @Resource
    private AppDictReadManage appDictReadManage;

    /**
     * Write side: every insert, update and delete here goes through its WithTx methods.
     */
    @Resource
    private AppDictWriteManage appDictWriteManage;

    /**
     * Stores uploaded package files and returns their URL; used only by addAppWithForm.
     */
    @Autowired
    private SocialFileUploadManage socialFileUploadManage;

    @PostMapping("/deleteApp")
    @ResponseBody
    public ApiOutputDTO<?> deleteApp(@RequestBody AppDetailQueryDTO appDetailQueryDTO, @LoginContext(required = true)final UserInfo user) {
        // The id is passed on as is; a null id reaches deleteAppWithTx unchecked.
        Long id = appDetailQueryDTO.getId();
        appDictWriteManage.deleteAppWithTx(id);
        return returnSuccess(I18nUtils.translate("成功"));
    }

    @PostMapping("/fixUpdateType")
    @ResponseBody
    public ApiOutputDTO<?> fixUpdateType(@RequestBody AppUpdateTypeDTO param, @LoginContext(required = true)final UserInfo user) {
        // Only the id, update type and force version are set, so the update carries just these
        // fields.
        AppDictVO updateVO=new AppDictVO();
        // A display type of 1 overrides whatever update type the caller sent and forces type 2.
        if(param.getDisplayType()!=null&&param.getDisplayType()==1){
            updateVO.setNeedUpdateType(2);
        }else{
            updateVO.setNeedUpdateType(param.getNeedUpdateType());
        }
        updateVO.setId(param.getDictId());
        updateVO.setForceUpdateVersion(param.getForceUpdateVersion());
        // Type 2 needs a force version. For example, displayType=1 with no forceUpdateVersion
        // stops here, replies through returnSuccess with the translated failure text, and writes
        // nothing.
        if(updateVO.getNeedUpdateType()==2&&updateVO.getForceUpdateVersion()==null){
            return returnSuccess(I18nUtils.translate("失败"));
        }
        appDictWriteManage.updateAppDictByParamWithTx(updateVO);
        return returnSuccess(I18nUtils.translate("成功"));
    }

    @PostMapping("/addAppVersion")
    @ResponseBody
    public ApiOutputDTO addAppVersion(@RequestBody AppDictVO versionInfo, @LoginContext(required = true)final UserInfo user) {
        // Built by hand so the response can use setData with an explicit ReturnCode rather than
        // returnSuccess.
        ApiOutputDTO apiOutputVO = new ApiOutputDTO();
        AppDetailVO appDetailVO = new AppDetailVO();
        // The company always comes from SystemContext, never from the request body.
        appDetailVO.setCompanyId(SystemContext.getCompanyId());
        appDetailVO.setAppName(versionInfo.getAppName());
        appDetailVO.setUniqueCode(versionInfo.getUniqueCode());
        appDetailVO.setVersionCode(versionInfo.getAppVersion());
        appDetailVO.setAppVersionCode(versionInfo.getAppVersionCode());
        appDetailVO.setPackageSize(versionInfo.getPackageSize());
        appDetailVO.setObtainUrl(versionInfo.getAppUrl());
        //检查版本信息字典
        AppDictQueryDTO appDictQueryDTO = new AppDictQueryDTO();
        appDictQueryDTO.setUniqueCode(versionInfo.getUniqueCode());
        appDictQueryDTO.setAppChannel(versionInfo.getAppChannel());
        appDictQueryDTO.setCompanyId(SystemContext.getCompanyId());
        // A dictionary row is keyed by package code, channel and company; a miss means this
        // package or channel has not been seen before.
        AppDictVO sqlResult=appDictReadManage.queryAppDictByParam(appDictQueryDTO);
        if(sqlResult==null){
            // A new dictionary row is created from the full request; if the insert returns no id,
            // the detail row keeps a null dictId.
            Long dictId= appDictWriteManage.insertAppDictWithTx(versionInfo);
            if(dictId!=null){
                appDetailVO.setDictId(dictId);
            }
        }else{
            appDetailVO.setDictId(sqlResult.getId());
        }
        //检查版本信息
        AppDetailVO detailSqlResult=appDictReadManage.queryAppDetailByParam(appDetailVO);
        if(detailSqlResult!=null){
            appDetailVO.setId(detailSqlResult.getId());
            appDictWriteManage.updateAppDetailWithTx(appDetailVO);
        }else{
            appDictWriteManage.insertAppDetailWithTx(appDetailVO);
        }
        //更新最新信息
        AppDictVO updateVO=new AppDictVO();
        // The latest values are read only after the detail row is saved, so the version just
        // stored counts when the newest one is picked.
        String latestVersionCode = appDictReadManage.getLatestVersionCode(appDetailVO.getDictId());
        // The latest numeric code is refreshed only when the request carried one; otherwise the
        // dictionary's code is not touched.
        if (appDetailVO.getAppVersionCode() != null) {
            String latestAppVersionCode = appDictReadManage.getLatestAppVersionCode(appDetailVO.getDictId());
            updateVO.setAppVersionCode(latestAppVersionCode);
        }
        updateVO.setId(appDetailVO.getDictId());
        updateVO.setAppVersion(latestVersionCode);
        appDictWriteManage.updateAppDictByParamWithTx(updateVO);
        // The response reports success without checking the results of the writes above.
        apiOutputVO.setData(ReturnCode.SUCCESS, I18nUtils.translate("上传成功"));
        return apiOutputVO;
    }

    @PostMapping("/updateAppDetail")
    @ResponseBody
    public ApiOutputDTO<?> updateAppDetail(@RequestBody AppDetailVO appDetailVO, @LoginContext(required = true)final UserInfo user) {
        // Overwrites any company id from the client with the one from SystemContext.
        appDetailVO.setCompanyId(SystemContext.getCompanyId());
        appDictWriteManage.updateAppDetailWithTx(appDetailVO);
        return returnSuccess(I18nUtils.translate("成功"));
    }

    @PostMapping("/addAppWithForm")
    @ResponseBody
    public ApiOutputDTO addAppWithForm(@RequestParam(value = "file", required = false) MultipartFile file,
                                       MultipartHttpServletRequest request, HttpServletResponse response,
                                       @LoginContext(required = true)final UserInfo user,
                                       @RequestParam(value = "versionCode", required = false) String versionCode,
                                       @RequestParam(value = "updateType", required = false) Integer updateType,
                                       @RequestParam(value = "promptUpdate", required = false) Integer promptUpdate,
                                       @RequestParam(value = "dictId", required = false) Long dictId,
                                       @RequestParam(value = "updateUrl", required = false) String updateUrl) throws BusinessException {
        ApiOutputDTO apiOutputVO = new ApiOutputDTO();
        // Every exception in the block, including the business exception thrown for a missing file
        // name, is caught below and becomes a FAIL response, so nothing here reaches the caller as
        // a thrown error.
        try {
            //处理上传文件
            AppDictVO versionInfo = new AppDictVO();
            String appUrl = null;
            // Three cases: no file part uses updateUrl and versionCode; an empty file leaves
            // versionInfo without a version and ends in the failure branch; a non-empty file must
            // be an APK and is uploaded.
            if (file != null) {
                if (!file.isEmpty()) {
                    String fileName = file.getOriginalFilename();
                    if (StringUtils.isEmpty(fileName)) {
                        throw OdyExceptionFactory.businessException("020011");
                    }
                    // Takes the text after the last dot. For "demo.APK" this yields "APK"; a name
                    // with no dot gives lastIndexOf -1, so the whole name is used.
                    String extendFileName = fileName.substring(fileName.lastIndexOf(".") + 1);
                    // matches treats "apk" as a regex over the whole string, so after lower-casing
                    // only the exact text "apk" is accepted.
                    if (!extendFileName.toLowerCase().matches("apk")) {
                        apiOutputVO.setData(ReturnCode.ERROR_PARAM, I18nUtils.translate("无效上传文件") + extendFileName);
                        return apiOutputVO;
                    }
                    if ("apk".equalsIgnoreCase(extendFileName)) {
                        FileUploadUrlVO fileUploadUrlVO = socialFileUploadManage.uploadPictures(file, SystemContext.getCompanyId());
                        log.info("安卓上传后信息：" + JSON.toJSONString(fileUploadUrlVO));
                        if (fileUploadUrlVO != null) {
                            appUrl = fileUploadUrlVO.getUrl();
                            versionInfo.setAppVersion(versionCode);
                        } else {
                            // A null upload result clears versionInfo so the check below takes the
                            // failure branch.
                            versionInfo = null;
                        }
                    }
                }
            } else {
                appUrl = updateUrl;
                versionInfo.setAppVersion(versionCode);
            }
            // 版本记录到数据库
            if (versionInfo != null && StringUtils.isNotBlank(versionInfo.getAppVersion())) {
                //集和到版本信息
                AppDetailVO appDetailVO = new AppDetailVO();
                appDetailVO.setCompanyId(SystemContext.getCompanyId());
                appDetailVO.setVersionCode(versionInfo.getAppVersion());
                // When there is no URL, obtainUrl stays unset, so the update below changes the
                // other fields and keeps the stored URL.
                if(appUrl!=null){
                    appDetailVO.setObtainUrl(appUrl);
                }
                appDetailVO.setDictId(dictId);
                // The lookup runs before updateType and promptUpdate are set, so those two fields
                // do not affect which row is found.
                AppDetailVO detailSqlResult=appDictReadManage.queryAppDetailByParam(appDetailVO);
                appDetailVO.setUpdateType(updateType);
                appDetailVO.setPromptUpdate(promptUpdate);
                if(detailSqlResult!=null){
                    appDetailVO.setId(detailSqlResult.getId());
                    appDictWriteManage.updateAppDetailWithTx(appDetailVO);
                }else{
                    appDictWriteManage.insertAppDetailWithTx(appDetailVO);
                }
                //更新最新信息
                AppDictVO updateVO=new AppDictVO();
                String latestVersionCode = appDictReadManage.getLatestVersionCode(appDetailVO.getDictId());
                // appDetailVO never gets an app version code in this method, so only the latest
                // version name is refreshed here.
                if (appDetailVO.getAppVersionCode() != null) {
                    String latestAppVersionCode = appDictReadManage.getLatestAppVersionCode(appDetailVO.getDictId());
                    updateVO.setAppVersionCode(latestAppVersionCode);
                }
                updateVO.setId(appDetailVO.getDictId());
                updateVO.setAppVersion(latestVersionCode);
                appDictWriteManage.updateAppDictByParamWithTx(updateVO);
                apiOutputVO.setData(ReturnCode.SUCCESS, I18nUtils.translate("上传成功"));
            } else {
                log.error("fail to read app info {}", JSON.toJSONString(versionInfo));
                apiOutputVO.setData(ReturnCode.FAIL, I18nUtils.translate("无法获取") + "app" + I18nUtils.translate("版本号"));
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("处理软件文件失败", e);
            apiOutputVO.setData(ReturnCode.FAIL, I18nUtils.translate("处理上传文件失败"));
        }
        return apiOutputVO;
    }

    /**
     *  获取appVersion instance
     */
    public static AppDictVO getAndroidVersionInfo(File apkFile) {
        // Platform type 0 marks Android, as opposed to 1 in getIOSVersionInfo.
        AppDictVO result = new AppDictVO();
        result.setPlatformType(0);
        result.setCompanyId(SystemContext.getCompanyId());
        AXmlResourceParser parser = null;
        // An APK is a zip archive, and its AndroidManifest.xml is stored as binary XML, which
        // AXmlResourceParser decodes.
        try (ZipFile zipFile = new ZipFile(apkFile)) {
            ZipEntry zipEntry = zipFile.getEntry("AndroidManifest.xml");
            parser = new AXmlResourceParser();
            parser.open(zipFile.getInputStream(zipEntry));
            // Pulls events until the end of the document; with the pull parser constants, 2 is
            // START_TAG and 1 is END_DOCUMENT.
            for (boolean flag = true; flag; ) {
                int type = parser.next();
                if (type == 2) {
                    int count = parser.getAttributeCount();
                    // Tag names are upper-cased so the filter below ignores case; only the
                    // manifest, application and meta-data tags are read.
                    String action = parser.getName().toUpperCase();
                    if (!"MANIFEST".equals(action) && !"APPLICATION".equals(action) && !"META-DATA".equals(action)) {
                        continue;
                    }
                    Map<String, String> map = new HashMap<>();
                    for (int i = 0; i < count; i++) {
                        String name = parser.getAttributeName(i);
                        String value = parser.getAttributeValue(i);

                        if ("versionCode".equals(name)) {
                            // A versionCode stored as an integer resource has no string value, so
                            // the raw data is used instead, e.g. 42 becomes "42".
                            if (value == null || "".equals(value.trim())) {
                                value = parser.getAttributeValueData(i) + "";
                            }
                            result.setAppVersionCode(value);
                        }
                        if ("versionName".equals(name)) {
                            result.setAppVersion(value);
                        }
                        // The package name fills both the unique code and the app name, since the
                        // manifest attributes read here hold no display label.
                        if ("package".equals(name)) {
                            result.setUniqueCode(value);
                            result.setAppName(value);
                        }
                        // A meta-data entry named APP_CHANNEL is expected to have its value in the
                        // next attribute, so i + 1 is read with the same integer fallback.
                        if ("APP_CHANNEL".equals(value)) {
                            String channelValue = parser.getAttributeValue(i + 1);
                            if (channelValue == null || "".equals(channelValue.trim())) {
                                channelValue = parser.getAttributeValueData(i + 1) + "";
                            }
                            result.setAppChannel(channelValue);
                        }
                    }
                } else if (type == 1) {
                    flag = false;
                }
            }
        } catch (Exception e) {
            // Errors are only logged; the caller still gets the result with whatever fields were
            // filled before the failure.
            OdyExceptionFactory.log(e);
            log.error("获取Android信息失败", e);
        } finally {
            if(parser!=null){
                parser.close();
            }
        }
        return result;
    }


    public static AppDictVO getIOSVersionInfo(File ipa) throws Exception {


        // Returns the Info.plist extracted into a temporary folder beside the package; that file
        // and its folder are deleted below once parsed.
        File plistFile = getIpaInfo(ipa);

        AppDictVO appDictVO = new AppDictVO();
        appDictVO.setPlatformType(1);
        appDictVO.setCompanyId(SystemContext.getCompanyId());
        // The plist is parsed as a dictionary; the three keys below are read as NSString values
        // and converted with toString.
        NSDictionary rootDict = (NSDictionary) PropertyListParser.parse(plistFile);

        // 包名
        NSString parameters = (NSString) rootDict.objectForKey("CFBundleIdentifier");
        appDictVO.setUniqueCode(parameters.toString());
        // 应用名称
        parameters = (NSString) rootDict.objectForKey("CFBundleDisplayName");
        appDictVO.setAppName(parameters.toString());
        // 版本号
        parameters = (NSString) rootDict.objectForKey("CFBundleShortVersionString");
        appDictVO.setAppVersion(parameters.toString());
        // Removes the plist first and then its now-empty folder; the folder delete only succeeds
        // once the plist is gone.
        if(!plistFile.delete()){
            throw OdyExceptionFactory.businessException("020011");
        }
        if(!plistFile.getParentFile().delete()){
            throw OdyExceptionFactory.businessException("020011");
        }
        return appDictVO;
    }

    // 把IPA 文件转换为 zip 文件，查找Info.plist 文件，
    private static File getIpaInfo(File oldfile) throws IOException {
        // Builds a path for the .zip copy from the package's absolute path; the copy is written
        // only when the source exists and the copy does not.
        String filename=oldfile.getAbsolutePath().replaceAll(".ipa",".zip");
        File newfile = new File(filename);
        if (oldfile.exists() && !newfile.exists()) { 
            int byteread = 0; 
            log.info("copy ios version file from "+oldfile.getAbsolutePath()+" to "+newfile.getAbsolutePath());
            // Both streams close when the block ends, so the copy is complete on disk before it is
            // opened as a zip.
            try (InputStream inStream = new FileInputStream(oldfile); FileOutputStream fs = new FileOutputStream(newfile); ) {
                byte[] buffer = new byte[1444];
                while ((byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }

            }
        }

        if (newfile.exists()) {
            try {
                // The parent folder of the copy is passed as the place to extract into.
                return getZipInfo(newfile, newfile.getParent());
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                throw OdyExceptionFactory.businessException(e,"020011");
            }
        } else {
            throw OdyExceptionFactory.businessException("020011");
        }
    }
    /**
     * Extracts only an Info.plist found under a .app folder into a folder named after the archive,
     * then deletes the archive; the result is null when no such entry was written.
     */
    private static File getZipInfo(File file, String unzipDirectory) throws Exception {
        ZipEntry entry = null;
        String entryName = null;
        String[] names = null;
        int length;
        InputStream input = null;
        File result = null;
        File unzipFile = null;
        try (ZipFile zipFile = new ZipFile(file)) {
            // The folder name is the archive name without its extension, e.g. "demo.zip" gives
            // "demo".
            String name = file.getName().substring(0, file.getName().lastIndexOf("."));
            unzipFile = new File(unzipDirectory + "/" + name);
            // An existing entry with that name is removed first so mkdir can create a fresh
            // folder.
            if (unzipFile.exists()) {
                if(!unzipFile.delete()){
                    throw OdyExceptionFactory.businessException("020011");
                }
            }
            unzipFile.mkdir();
            Enumeration<?> zipEnum = zipFile.entries();
            while (zipEnum.hasMoreElements()) {
                entry = (ZipEntry) zipEnum.nextElement();
                entryName = new String(entry.getName());
                names = entryName.split("\\/");
                length = names.length;
                // The test below does not depend on v, so for each entry it either copies on the
                // first pass and breaks, or does nothing for every path segment.
                for (int v = 0; v < length; v++) {
                    // 循环读出文件拷贝出来
                    if (entryName.endsWith(".app/" + "Info.plist")) {
                        input = zipFile.getInputStream(entry);
                        result = new File(unzipFile.getAbsolutePath() + "/" + "Info.plist");
                        try(OutputStream output = new FileOutputStream(result);){
                            byte[] buffer = new byte[8192];
                            int readLen = 0;
                            while ((readLen = input.read(buffer, 0, 8192)) != -1) {
                                output.write(buffer, 0, readLen);
                            }
                        }catch (Exception writeException) {
                            OdyExceptionFactory.log(writeException);
                            log.error("getZipInfo zipFile error", writeException);
                        }
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            OdyExceptionFactory.log(ex);
            log.error("getZipInfo ZipFile error", ex);
        } finally {
            if (input != null) {
                input.close();
            }
        }
        // The zip copy is deleted after extraction whether or not the plist was found.
        if (file.exists()) {
            if(!file.delete()){
                throw OdyExceptionFactory.businessException("020011");
            }
        }
        return result;
    }

}
