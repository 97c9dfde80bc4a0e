/*
 * Spring MVC controller under /weixin for WeChat-related requests: it refreshes the SMS cache,
 * produces share QR codes (a streamed PNG or a Base64 string), swaps WeChat login codes for
 * openIds, computes JS-API and card signatures, and reads configured subscription template ids.
 * Both QR endpoints pass through getJsonParam, which creates and stores a share code when none is
 * given and returns it as the "scene" parameter. getQrImgBase64 first asks getH5Domain whether the
 * bizType is configured for an H5 domain. If so, it remaps the bizType and draws its own QR code
 * of an H5 share URL through createQrBase64 and createQr; otherwise it asks WechatAppApi for a
 * mini-program code. Most endpoints catch exceptions, log them through OdyExceptionFactory and
 * return an error DTO instead of throwing.
 */
package com.calvatro.social.web.read.action.weixin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.config.domain.DomainManager;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.sms.web.manage.SmsManage;
import com.calvatro.social.business.exception.BusinessException;
import com.calvatro.social.business.read.manage.WeiXinReadManage;
import com.calvatro.social.business.remote.newRemote.DomainReadRemoteService;
import com.calvatro.social.business.service.ShareCodeService;
import com.calvatro.social.utils.BeanMapper;
import com.calvatro.social.business.utils.weixin.WeixinUtil;
import com.calvatro.social.model.dto.ShareCodeDTO;
import com.calvatro.social.model.dto.WechantAppSubscribeDTO;
import com.calvatro.social.model.dto.WeixinSignResponse;
import com.calvatro.social.model.enums.DomainTypeEnum;
import com.calvatro.social.model.po.ShareCodePO;
import com.calvatro.social.model.share.enums.ShareEnum;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseAction;
import com.calvatro.social.web.ApiOutputDTO;
import com.calvatro.social.web.IgnoreUserAllow;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.model.dto.UserInfo;
import com.calvatro.weixin.mp.core.WechatApi;
import com.calvatro.weixin.mp.core.WechatAppApi;
import com.calvatro.weixin.mp.core.WechatAppUserApi;
import com.calvatro.weixin.mp.model.AccountTypeEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

import springfox.documentation.annotations.ApiIgnore;

@Api(value = "WeixinAction", tags = "微信操作:刷新sms模板,获取二维码,小程序登录接口文档")
@Controller
@RequestMapping("/weixin")
public class WeixinAction extends ApiBaseAction {

    private Logger logger = LoggerFactory.getLogger(WeixinAction.class);

    /**
     * In getQrImgBase64, when an H5 domain resolves, WECHAT_INVITE_BIZ_TYPE (18) is replaced by
     * H5_INVITE_BIZ_TYPE (8) and WECHAT_PRODUCT_BIZ_TYPE (19) by H5_PRODUCT_BIZ_TYPE (2); without
     * a domain the WeChat values are kept.
     */
    private static final Integer WECHAT_INVITE_BIZ_TYPE = 18;

    private static final Integer H5_INVITE_BIZ_TYPE = 8;

    private static final Integer WECHAT_PRODUCT_BIZ_TYPE = 19;

    private static final Integer H5_PRODUCT_BIZ_TYPE = 2;

    @Autowired
    private SmsManage smsManage;

    @Autowired
    private WeiXinReadManage weiXinReadManage;

    @Autowired
    private ShareCodeService shareCodeService;

    @Autowired
    private DomainReadRemoteService domainReadRemoteService;

    @Autowired
    private DomainManager domainManager;

    @Autowired
    private PageInfoManager pageInfoManager;

    /**
     * 十六进制表示的颜色
     */
    private static final int BLACK = 0xFF000000;
    /**
     * Both colours carry a full alpha byte, but createQr draws into a TYPE_INT_RGB image, so only
     * the RGB part is kept.
     */
    private static final int WHITE = 0xFFFFFFFF;
    /**
     * Pixel width and height of the square QR image drawn by createQrBase64.
     */
    private static final int QR_SIZE = 430;

    @GetMapping(value = "refreshSmsCache")
    @ResponseBody
    @ApiOperation(value = "刷新短信编码缓存")
    public ApiOutputDTO refreshSmsCache() {
        smsManage.refreshCache();
        return returnSuccess(null);
    }


    @ApiOperation(value = "获取分享二维码")
    @GetMapping(value = "getQrImg")
    @ResponseBody
    public ApiOutputDTO getQrImg(@RequestParam @ApiParam(value = "json类型字符串参数,如 {\"shareCode\":\"123\"}") String paramStr, HttpServletResponse response) throws IOException {
        // The JSON is parsed before the try block, so a parse failure propagates out of the method
        // instead of coming back as an error DTO.
        ShareCodePO object = JSON.parseObject(paramStr, ShareCodePO.class);
        response.setContentType("image/png");
        try {
            JSONObject param = getJsonParam(object);
            // The image bytes are written straight into the servlet response, and returning null
            // leaves Spring no body of its own to write after them.
            WechatAppApi.getWxaCodeUnlimit(response.getOutputStream(), param);
            return null;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return returnError(null, e.getMessage());
        }
    }

    @ApiOperation(value = "获取二维码base64")
    @PostMapping(value = "getQrImgBase64")
    @ResponseBody
    public ApiOutputDTO getQrImgBase64(@RequestBody ShareCodeDTO object, @ApiIgnore @LoginContext(required = false) UserInfo user) throws IOException {
        ShareCodePO shareCodePO = new ShareCodePO();
        // A separate PO is filled because getJsonParam may set a generated share code on it and
        // store it.
        BeanMapper.copy(object, shareCodePO);
        // Null unless the bizType is configured for an H5 domain and one can be resolved; a
        // non-blank value selects the self-drawn QR path below.
        String url = getH5Domain(shareCodePO.getBizType());
        // Anonymous callers are allowed (required = false), so a missing user gives an empty
        // nickname rather than a null.
        String nickName = Optional.ofNullable(user).map(UserInfo::getNickname).orElse("");
        try {
            // The remap runs before getJsonParam, so the stored share code and the generated URL
            // both carry the H5 bizType; for example, 18 becomes 8 only when a domain was found,
            // and otherwise 18 goes to the mini-program code path.
            if (StringUtils.isNotBlank(url)) {
                if (WECHAT_INVITE_BIZ_TYPE.equals(shareCodePO.getBizType())) {
                    shareCodePO.setBizType(H5_INVITE_BIZ_TYPE);
                } else if (WECHAT_PRODUCT_BIZ_TYPE.equals(shareCodePO.getBizType())) {
                    shareCodePO.setBizType(H5_PRODUCT_BIZ_TYPE);
                }
            }
            JSONObject param = getJsonParam(shareCodePO);
            String bse64 = StringUtils.isNotBlank(url) ? createQrBase64(shareCodePO, param, url, nickName) : WechatAppApi.getWxaCodeUnlimitBse64(param);
            return returnSuccess(bse64);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return returnError(null, e.getMessage());
        }
    }

    @GetMapping(value = "clearWeixinAccountCache")
    @ResponseBody
    @ApiOperation(value = "清除微信账号缓存")
    public ApiOutputDTO clearWeixinAccountCache() throws IOException {
        try {
            // Clears the account cache kept by the WeChat Api class, so later calls load account
            // data again.
            com.calvatro.weixin.mp.core.Api.clearAccountCache();
            return returnSuccess(null);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return returnError(null, e.getMessage());
        }
    }

    /**
     * Mutates the given PO. A blank shareCode is replaced by a new one and stored through
     * addWithTx. A supplied shareCode is used as the scene as-is, with no bizType check and no
     * save. The optional page is passed through only when non-null.
     */
    private JSONObject getJsonParam(ShareCodePO object) throws Exception {
        JSONObject param = new JSONObject();
        if (object.getPage() != null) {
            param.put("page", object.getPage());
        }
        if (StringUtils.isBlank(object.getShareCode())) {
            // A random UUID with its hyphens removed, giving 32 hex characters.
            object.setShareCode(UUID.randomUUID().toString().replaceAll("-", ""));
            ShareEnum shareEnum = ShareEnum.getShareEnumByBizType(object.getBizType());
            // The code is assigned before this check, so an unknown bizType fails with a business
            // exception after setShareCode but before anything is stored.
            if (shareEnum == null) {
                throw OdyExceptionFactory.businessException("020153");
            }
            shareCodeService.addWithTx(object);
        }
        param.put("scene", object.getShareCode());
        return param;
    }


    @ApiOperation(value = "获取openId")
    @GetMapping(value = "getOpenId")
    @ResponseBody
    public ApiOutputDTO<String> getOpenId(@RequestParam @ApiParam(value = "code编码",required = true) String jsCode,@RequestParam(required = false) @ApiParam(value = "账号类型")  String accountType) {
        com.calvatro.weixin.mp.model.UserInfo userInfo = null;
        try {
            // A missing or unrecognised accountType, for which valueOfType yields null, falls back
            // to WECHAT_APP.
            AccountTypeEnum accountTypeEnum = AccountTypeEnum.valueOfType(accountType);
            if (accountTypeEnum == null) {
                accountTypeEnum = AccountTypeEnum.WECHAT_APP;
            }
            userInfo = WechatAppUserApi.getWechatAppSessionKey(jsCode,accountTypeEnum);
            // Any failure, including a null userInfo from the session-key call, is caught below
            // and returned as an error with the exception message.
            return returnSuccess(userInfo.getOpenId());
        }catch (Exception e) {
            OdyExceptionFactory.log(e);
            return returnError(null, e.getMessage());
        }
    }

    @IgnoreUserAllow
    @ApiOperation(value = "小程序登录, 如: http://localhost:8080/frontier-guide-web/weixin/getSign?url=http://h5.shop.example/partials/positioning.html", notes = "领券中心页，获取微信签名时使用")
    @GetMapping("/getSign")
    @ResponseBody
    public ApiOutputDTO getSign(@RequestParam(required = false) @ApiParam(value = "平台ID")  Integer platform,
                                @RequestParam(required = false) @ApiParam(value = "公司id") Long companyId,
                                @RequestParam @ApiParam(value = "url地址") String url) throws Exception {
        try {
            ApiOutputDTO dto = new ApiOutputDTO();
            // The ticket is fetched and the URL signed on every call; the platform and companyId
            // parameters take no part in the result.
            String jsApiTicket = WeixinUtil.getJsApiTicket(false);
            WeixinSignResponse ret = WeixinUtil.sign(jsApiTicket, url);
            dto.setData(ret);
            // The signature sits in dto.data, and that whole dto is passed as data to
            // returnSuccess, so it is nested one level deeper in the response.
            return returnSuccess(dto);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return returnError("-1", e.getMessage());
        }
    }

    @IgnoreUserAllow
    @GetMapping("/getCouponSign")
    @ApiOperation(value = "微信卡券签名", notes = "领券中心、领卡记录、权益卡专区页、会员等级页，获取微信卡券签名时使用")
    @ResponseBody
    public ApiOutputDTO getCouponSign(@RequestParam("api_ticket") @ApiParam(value = "接口ticket") String api_ticket,
                              @RequestParam("timestamp") @ApiParam(value = "时间戳") String timestamp,
                              @RequestParam("card_id") @ApiParam(value = "卡券ID") String card_id,
                              @RequestParam("nonce_str") @ApiParam(value = "通知字符串") String nonceStr) throws Exception {

        try {
            // Signs the four caller-supplied values; any failure is reported with a fixed message
            // rather than the exception text.
            String signature = WeixinUtil.getSignature(api_ticket, timestamp, card_id, nonceStr);
            return returnSuccess(signature);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return returnError(null, "获取卡券签名异常");
        }
    }

    @GetMapping("/getWxPayOpenIdByCode")
    @ApiOperation(value = "根据微信支付账户获取微信的openid")
    @ResponseBody
    public ApiOutputDTO getWxPayOpenIdByCode(@RequestParam @ApiParam(value = "微信code",required = true) String code) {
        ApiOutputDTO dto = new ApiOutputDTO();
        try {
            // The company comes from SystemContext, not from the request. A blank openId and a
            // BusinessException both end in the same "failure" response; other exceptions are not
            // caught here.
            String openId = weiXinReadManage.getWxPayOpenIdByCode(code, SystemContext.getCompanyId());
            if (StringUtils.isNotEmpty(openId)) {
                dto.setMessage(I18nUtils.translate("成功"));
                dto.setData(openId);
                return returnSuccess(dto);
            }

        } catch (BusinessException e) {
            OdyExceptionFactory.log(e);
            logger.error("WeixinAction.getWxPayOpenIdByCode is error", e);
        }
        return returnError(null,I18nUtils.translate("失败"));
    }

    @GetMapping("/getWxCardTicket")
    @ApiOperation(value = "获取微信卡包", notes = "领券中心页，获取微信api_ticket时使用")
    @ResponseBody
    public ApiOutputDTO<String> getWxCardTicket() {
        try {
            // Fetches the card api_ticket that callers then pass to getCouponSign.
            String wxCardTicket = WechatApi.getJsApiWxCard();
            return returnSuccess(wxCardTicket);
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            logger.error("WeixinAction.getJsApiWxCard error:", e);
            return returnError(null,"获取微信卡包失败");
        }
    }

    @GetMapping("/getWxTemplateId")
    @ApiOperation(value = "获取小程序服务消息模板")
    @ResponseBody
    public ApiOutputDTO<WechantAppSubscribeDTO> getWxAppTemplateId() {
        // A missing config returns an error. A present value is parsed as WechantAppSubscribeDTO,
        // and only its wxAppTemplateId is returned.
        String conf = pageInfoManager.getStringByKey("wechatSubscribeMessage");
        if (conf != null) {
            return returnSuccess(JSON.parseObject(conf, WechantAppSubscribeDTO.class).getWxAppTemplateId());
        }
        return returnError(null, "未正确配置小程序服务消息模板");
    }

    /**
     * Encodes qrData into a QR bit matrix at the requested size and paints each module black or
     * white, one pixel per matrix cell. It then writes the image as PNG into memory and returns
     * the bytes as plain Base64 with no data-URI prefix.
     */
    public static String createQr(String qrData, int width, int height) throws WriterException, IOException {
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        // The quiet zone is two modules wide and the error correction level is M. UTF-8 lets
        // non-ASCII text in the data be encoded.
        hints.put(EncodeHintType.MARGIN,2);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        BitMatrix bm = new MultiFormatWriter().encode(qrData, BarcodeFormat.QR_CODE, width, height, hints);

        BufferedImage image = new BufferedImage(width,height, BufferedImage.TYPE_INT_RGB);
        // The loops follow the matrix bounds, not the width and height arguments, so setRGB stays
        // within a matrix of the requested size.
        for (int x = 0; x < bm.getWidth(); x++) {
            for (int y = 0; y < bm.getHeight(); y++) {
                image.setRGB(x, y,bm.get(x, y) ? BLACK:WHITE);
            }
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ImageIO.write(image,"png",stream);
        byte[] bytes = stream.toByteArray();
        return Base64.getEncoder().encodeToString(bytes);
    }

    /**
     * Builds the H5 share-page URL from the domain, the possibly remapped bizType, the share code
     * and the caller's nickname, then encodes it as a 430x430 PNG QR code in Base64. The nickname
     * is URL-encoded; the other values are inserted into the URL without any encoding.
     */
    private String createQrBase64(ShareCodePO object, JSONObject param, String url, String shareName) throws Exception {
        String bizValue = object.getBizValue();
        // A blank bizValue is parsed as an empty object, so the mpId and userId lookups below
        // yield null instead of failing.
        JSONObject bizValueJson = JSON.parseObject(StringUtils.isBlank(bizValue) ? "{}" : bizValue);
        // The protocol is expected to end with a colon, because the pattern adds the two slashes;
        // with no protocol configured, "http:" is used.
        String protocol = StringUtils.isBlank(DomainContainer.getProtocol()) ? "http:" :  DomainContainer.getProtocol();
        // The scene holds the share code from getJsonParam, either the one supplied or the one
        // just generated.
        String shareCode = (String)param.get("scene");
        // A missing userId leaves shareAgentUserId empty in the URL.
        String shareUserId = Optional.ofNullable(bizValueJson.get("userId")).map(Object::toString).orElse("");
        // mpId is passed as text so MessageFormat does not add digit grouping to numeric ids
        String qrUrl = MessageFormat.format("{0}//{1}/share.html?paramId={2}&type={3}&shareCode={4}&shareName={5}&shareAgentUserId={6}",protocol,url,Objects.toString(bizValueJson.get("mpId")),object.getBizType(),shareCode,URLEncoder.encode(shareName, "UTF-8"), shareUserId);
        // For protocol "https:", bizType 8, share code "abc", nickname "Ann" and userId 7, the URL
        // is the protocol, two slashes, the domain, then /share.html with type=8, shareCode=abc,
        // shareName=Ann and shareAgentUserId=7.
        return createQr(qrUrl, QR_SIZE,QR_SIZE);
    }

    private String getH5Domain(Integer bizType) {
        // The config maps bizType strings to domain-type keys. Only an entry equal to the H5 key,
        // plus a non-blank channel code for the current domain, leads to the remote lookup.
        Map<String, String> config = pageInfoManager.getMapByKey("qrImgBase64Type");
        // Objects.toString turns a null bizType into the string "null", so the lookup key is never
        // null.
        String bizTypeConfig = config.get(Objects.toString(bizType));
        if (DomainTypeEnum.H5.getKey().equals(bizTypeConfig)) {
            String channelCode = domainManager.getChannelCodeByDomain();
            if (StringUtils.isNotBlank(channelCode)) {
                return domainReadRemoteService.getAccessDomain(channelCode, DomainTypeEnum.H5);
            }
        }
        // Null tells getQrImgBase64 to use the WeChat mini-program code instead of an H5 URL.
        return null;
    }

}
