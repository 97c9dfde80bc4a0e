// Stand-in for the merchant service's API: data ChannelService, a part of its requests and responses.
package ody.soa.merchant;

import java.io.Serializable;

public class ChannelService implements Serializable {
    private static final long serialVersionUID = 1L;
}
