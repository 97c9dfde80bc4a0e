// Stand-in for the promotion service's API: response PromotionDetailGetMktThemeConfigPlainResponse (the service is not part of this project).
package ody.soa.promotion.response;

import java.io.Serializable;
import java.util.Set;

import ody.soa.util.DeepCopier;

public class PromotionDetailGetMktThemeConfigPlainResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Set<Integer> userScopes;
    private Set<String> memberTypes;
    private Set<String> memberLevels;

    public Set<Integer> getUserScopes() {
        return userScopes;
    }

    public void setUserScopes(Set<Integer> userScopes) {
        this.userScopes = userScopes;
    }

    public Set<String> getMemberTypes() {
        return memberTypes;
    }

    public void setMemberTypes(Set<String> memberTypes) {
        this.memberTypes = memberTypes;
    }

    public Set<String> getMemberLevels() {
        return memberLevels;
    }

    public void setMemberLevels(Set<String> memberLevels) {
        this.memberLevels = memberLevels;
    }

    public <T> T copyTo(Class<T> type) {
        return DeepCopier.copy(this, type);
    }
}
