package io.prilerel.core.proton.api.labels;

import unnamed.ApiPath;
import unnamed.ApiQuery;
import unnamed.SuspendContinuation;

/**
 * Proton Labels API 端点接口。
 */
public interface ProtonLabelsApi {

    /** 列出指定类型的标签。 */
    @ApiPath("core/v4/labels")
    Object listLabels(@ApiQuery("Type") int type,
                      SuspendContinuation<? super GetLabelsResponse> cont);
}
