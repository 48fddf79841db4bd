package errors

import net.nend.android.internal.utilities.video.NendVideoAdClientError

/**
 * Stand-in for the video ad network's ad error, with the client error's name as its message.
 */
class AdError(error: NendVideoAdClientError) : Exception(error.name)
