/*
 * Mutable holder for the outcome of one network request: success and timeout flags, response body
 * or saved file path, identifiers, byte counts, timing, speed, response code and error text. Every
 * field defaults to false, null, zero or empty, and equals and copy cover all thirteen.
 */
package jp.tjkapp.adfurikunsdk.moviereward

data class GlossomAdsResponse(var isSuccess: Boolean = false,
                              var isTimeout: Boolean = false,
                              var data: String? = null,
                              var requestUrl: String? = null,
                              var filePath: String? = null,
                              var zoneId: String? = null,
                              var adId: String? = null,
                              var contentSize: Int = 0,
                              var downloadedSize: Int = 0,
                              var elapsedTime: Float = 0f,
                              var speed: Float = 0f,
                              var responseCode: Int = 0,
                              var errorMessage: String = "")
