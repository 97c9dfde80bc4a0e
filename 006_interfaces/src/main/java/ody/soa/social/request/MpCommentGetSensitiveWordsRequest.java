/*
 * Passes a text and a match type to MpCommentReadService, typed to return a Set<String>, which
 * holds each distinct string only once.
 */
package ody.soa.social.request;

import com.calvatro.social.model.dto.comment.input.SensitiveWordMatchType;
import java.util.Set;
import ody.soa.SoaSdkRequest;
import ody.soa.social.MpCommentReadService;
import ody.soa.social.support.SocialSoaModel;

/**
 * The sensitive words found in a text.
 */
public class MpCommentGetSensitiveWordsRequest extends SocialSoaModel<MpCommentGetSensitiveWordsRequest> implements SoaSdkRequest.Typed<MpCommentReadService, Set<String>> {

    private static final long serialVersionUID = 1L;

    private String input;
    /**
     * The match type is an enum from the social model package. It may be left null, and this class
     * picks no default.
     */
    private SensitiveWordMatchType matchType;

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public SensitiveWordMatchType getMatchType() {
        return matchType;
    }

    public void setMatchType(SensitiveWordMatchType matchType) {
        this.matchType = matchType;
    }
}
