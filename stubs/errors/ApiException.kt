package errors

import net.nend.android.internal.utilities.video.NendVideoAdClientError

/**
 * Stand-in for the video ad network's request error: an HTTP status with the answer's body, or a
 * client error.
 */
class ApiException(val statusCode: Int, message: String?) : Exception(message) {
    constructor(error: NendVideoAdClientError) : this(0, error.name)
}
