package promise

import android.os.Handler
import android.os.Looper

/**
 * Stand-in for the video ad network's handler for the looper promise steps are observed on.
 */
class MainLooperHandler(looper: Looper) : Handler(looper)
