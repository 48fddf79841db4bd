/*
 * Holds the constant names shared by the Glossom ads code: the SharedPreferences file and its
 * keys, HTTP method names, retry limits and the field names used in event payloads. Other code
 * refers to these so that stored data and sent events use the same spellings.
 */
package jp.tjkapp.adfurikunsdk.moviereward

object GlossomAdsConfig {
    /**
     * SharedPreferencesのキー
     */
    const val PREF_NAME = "GlossomAdsLibrary"

    /**
     * Keys inside the PREF_NAME file. The idfa entries keep the advertising id, its limit-tracking
     * flag and its update time, and the event entries keep retry status.
     */
    const val PREFKEY_USERAGENT = "userAgent"
    const val PREFKEY_IDFA = "idfa"
    const val PREFKEY_IDFA_LIMIT_TRACKING = "idfa_limit"
    const val PREFKEY_IDFA_UPDATE_TIME = "idfa_time"
    const val PREFKEY_EVENT_RETRY = "eventRetry"
    const val PREFKEY_EVENT_IS_TIMEOUT = "is_timeout"
    const val PREFKEY_EVENT_RESPONSE_CODE = "response_code"

    /**
     * Equals 60,000 milliseconds, that is 1000 × 60 × 1.
     */
    const val IDFA_RETRY_INTERVAL = 1000 * 60 * 1 // 1分


    /**********************
     *  Event API Params
     **********************/
    const val EVENT_DEFAULT_RETRY_SLEEP = 30
    /** リトライ上限 */
    const val EVENT_MAX_RETRY_COUNT = 5
    /** 文字コード */
    const val ENCODE_CHARSET = "UTF-8"

    const val HTTP_METHOD_POST = "POST"
    const val HTTP_METHOD_GET = "GET"
    const val HTTP_METHOD_PUT = "PUT"
    const val HTTP_METHOD_DELETE = "DELETE"

    /**
     * Device Type ("Android")
     */
    const val OS_NAME = "Android"

    /**
     * Field names for event payloads. Changing one changes the wire format that the receiving
     * server parses.
     */
    const val EVENT_KEY_TYPE = "type"
    const val EVENT_KEY_EVENT = "event"
    const val EVENT_KEY_KEY = "key"
    const val EVENT_KEY_VALUE = "value"
    const val EVENT_KEY_STATISTICS = "statistics"
    const val EVENT_KEY_ID = "id"
    const val EVENT_KEY_STATUS = "status"
    const val EVENT_KEY_RUNTIME = "runtime"
    const val EVENT_KEY_LAST_ERROR_REASON = "last_error_reason"
    const val EVENT_KEY_LAST_FAILED_EVENT_TYPE = "last_failed_event_type"
    const val EVENT_KEY_FAILED_TIME = "failed_time"
    const val EVENT_KEY_LAST_FAILED_EVENT_ID = "last_failed_event_id"
    const val EVENT_KEY_LAST_LATENCY = "last_latency"
    const val EVENT_KEY_SDK_TIME = "sdk_time"
    const val EVENT_KEY_SDK_TIME_MS = "sdk_time_ms"
    const val EVENT_KEY_INFORMATION = "information"
    const val EVENT_KEY_INFORMATION_TYPE = "information_type"
    const val EVENT_KEY_INCREMENT_COUNT = "increment_count"
    const val EVENT_KEY_LAST_EVENT_ID = "last_event_id"
    const val EVENT_KEY_LAST_EVENT_TYPE = "last_event_type"
    const val EVENT_KEY_EXT = "ext"
    const val EVENT_KEY_FAILED_EVENT_COUNT = "failed_event_count"
    const val EVENT_KEY_RESEND_EVENT_COUNT = "resend_event_count"
    const val EVENT_KEY_RESEND_INTERVAL = "resend_interval"
    const val EVENT_KEY_RETRY_COUNT = "retry_count"

    /**
     * Values used in EVENT_KEY_INFORMATION_TYPE-style fields to mark an info event or an event
     * being resent.
     */
    const val EVENT_VALUE_INFO = "info"
    const val EVENT_VALUE_RESEND_EVENT = "resend_event"
}
