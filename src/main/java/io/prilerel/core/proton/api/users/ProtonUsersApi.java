package io.prilerel.core.proton.api.users;

import unnamed.ApiPath;
import unnamed.SuspendContinuation;

/**
 * Proton Users / Key salts API 端点。
 */
public interface ProtonUsersApi {

    /**
     * Neither endpoint takes parameters, and the result arrives only through the continuation.
     */
    @ApiPath("core/v4/users")
    Object getUser(SuspendContinuation<? super GetUserResponse> cont);

    @ApiPath("core/v4/keys/salts")
    Object getKeySalts(SuspendContinuation<? super GetKeySaltsResponse> cont);
}
