// Stand-in for the CMS service's WeChat materials: keeps the materials that the code adds or modifies in memory, beside those of the store platform/stores.json.
package ody.soa.cms;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import ody.soa.PlatformReplacement;
import ody.soa.cms.request.WechatMaterialAddImageMaterialWithTxRequest;
import ody.soa.cms.request.WechatMaterialAddNewsMaterialWithTxRequest;
import ody.soa.cms.request.WechatMaterialModifyImageMaterialWithTxRequest;
import ody.soa.cms.request.WechatMaterialModifyNewsMaterialWithTxRequest;
import ody.soa.cms.request.WechatMaterialSelectNewsMaterialInfoRequest;

/**
 * WeChat image and news materials by media id. An added material gets a new media id; a modified one keeps its id
 * and takes the fields it is given; a media id that no material holds answers WeChat's invalid media id error.
 */
public class WechatMaterials extends PlatformReplacement {

    private final Map<String, JSONObject> materials = new HashMap<>();

    private long lastMediaId = 800000;

    public WechatMaterials() {
        store("stores.json").getJSONArray("wechatMaterials").forEach(m -> materials.put(((JSONObject) m).getString("mediaId"), (JSONObject) m));
        answer(WechatMaterialAddImageMaterialWithTxRequest.class, q -> keep(String.valueOf(++lastMediaId), q));
        answer(WechatMaterialAddNewsMaterialWithTxRequest.class, q -> keep(String.valueOf(++lastMediaId), q));
        answer(WechatMaterialModifyImageMaterialWithTxRequest.class, q -> modify(String.valueOf(q.getMediaId()), q));
        answer(WechatMaterialModifyNewsMaterialWithTxRequest.class, q -> modify(q.getMediaId(), q));
        answer(WechatMaterialSelectNewsMaterialInfoRequest.class, q -> materials.get(q.getMediaId()));
    }

    private JSONObject modify(String mediaId, Object material) {
        if (!materials.containsKey(mediaId)) {
            return new JSONObject().fluentPut("errorCode", "40007").fluentPut("errorMsg", "invalid media_id");
        }
        return keep(mediaId, material);
    }

    /** Stores the material's fields under the media id; the answer of a successful add or modify. */
    private JSONObject keep(String mediaId, Object material) {
        materials.computeIfAbsent(mediaId, k -> new JSONObject()).fluentPutAll((JSONObject) JSON.toJSON(material)).put("mediaId", mediaId);
        return new JSONObject().fluentPut("mediaId", mediaId).fluentPut("errorCode", "0");
    }
}
