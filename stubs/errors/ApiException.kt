package errors

import net.nend.android.internal.utilities.video.NendVideoAdClientError

/**
 * Stand-in for the video ad network's request error: for an HTTP status, the answer's body as its
 * message, or a client error's name.
 */
class ApiException(statusCode: Int, message: String?) : Exception(message) {
    constructor(error: NendVideoAdClientError) : this(0, error.name)
}
