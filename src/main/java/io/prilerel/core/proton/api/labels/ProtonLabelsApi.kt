package io.prilerel.core.proton.api.labels

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Proton Labels API 端点接口。
 */
interface ProtonLabelsApi {

    /** 列出指定类型的标签。 */
    @GET("core/v4/labels")
    suspend fun listLabels(@Query("Type") type: Int): GetLabelsResponse
}
