// Stand-in for the ad SDK's context loader; the SDK side supplies the loading.
package com.elvovia.ad.internal.context;

import com.elvovia.ad.internal.util.Result;

public interface ContextLoader {
    Result<AdContext> loadContext(ContextAd contextAd, RequestContext requestContext, boolean isSelected);
}
