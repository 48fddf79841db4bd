package errors

import net.nend.android.internal.utilities.video.NendVideoAdClientError

/**
 * Stand-in for the video ad network's ad error, carrying the client error it stands for.
 */
class AdError(error: NendVideoAdClientError) : Exception(error.name)
