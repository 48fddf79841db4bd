/*
 * Static logging front end over android.util.Log with one tag. Each line is built as
 * [Class::method(line)][thread id]message, with the class and line taken from a fixed depth of the
 * current stack. start, end, called, debug and info do nothing in release builds, while error and
 * fatal always write. error also appends to GameState's error buffer, and info and fatal append to
 * its info buffer when BuildMode.isDebug() is true; ActivityDebug displays both buffers.
 */
package com.game.sh_crew.pocketrogue.core;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * ロガーを集約したクラス
 */
public class GameLog {

    /**
     * TAG名
     */
    private static final String TAG = "Logger";

    /**
     * 呼び出し情報を出力します。<br>
     */
    public static void called() {
        // The release check comes first, so in release builds nothing is done, not even the stack
        // lookup.
        if (BuildMode.isRelease()) {
            // Releaseモードの場合、処理終了
            return;
        }
        String logString = "";
        logString = getMetaInfo() + getThreadId() + null2str("Called");
        // ログ出力
        Log.d(TAG, logString);
    }

    /**
     * 個別デバッグを出力します。<br>
     */
    public static void debug(String str) {
        if (BuildMode.isRelease()) {
            // Releaseモードの場合、処理終了
            return;
        }
        String logString = "";
        logString = getMetaInfo() + getThreadId() + null2str(str);
        // ログ出力
        Log.d(TAG, logString);
    }

    /**
     * デバッグを出力します。<br>
     */
    public static void debug(Integer number) {
        if (BuildMode.isRelease()) {
            // Releaseモードの場合、処理終了
            return;
        }
        String logString = "";
        logString = getMetaInfo() + getThreadId() + null2str(number.toString());
        // ログ出力
        Log.d(TAG, logString);
    }

    /**
     * 終了情報を出力します。<br>
     */
    public static void end() {
        if (BuildMode.isRelease()) {
            // Releaseモードの場合、処理終了
            return;
        }
        String logString = "";
        logString = getMetaInfo() + getThreadId() + null2str("End");
        // ログ出力
        Log.d(TAG, logString);
    }

    /**
     * ERROR情報を出力します。<br>
     * エラーの場合はリリースモードでも出力します。
     */
    public static void error(String appendMessage) {
        // No release check: errors reach logcat in every build and are also kept in GameState's
        // error buffer, one line per call.
        String logString = "";
        logString = getMetaInfo() + getThreadId() + null2str(appendMessage);
        Log.e(TAG, logString);
        // エラーメッセージに追記する
        GameState.instance().getErrorMessage().append(getMetaInfo() + getThreadId() + null2str(appendMessage));

        GameState.instance().getErrorMessage().append("\n");

    }

    /**
     * FATAL情報を出力します。<br>
     */
    public static void fatal(String appendMessage) {
        String logString = "";
        logString = getMetaInfo() + getThreadId() + null2str(appendMessage);
        // Written at info level without a release check, and copied to the info buffer only in
        // debug mode.
        Log.i(TAG, logString);

        // デバッグモードの場合、INFOメッセージに追記する
        if (BuildMode.isDebug()) {
            GameState.instance().getInfoMessage().append(getMetaInfo() + getThreadId() + null2str(appendMessage));
            GameState.instance().getInfoMessage().append("\n");
        }
    }

    /**
     * 呼び出し元の情報を取得します。<br>
     *
     * @return 呼び出し元情報
     */
    private static String getMetaInfo() {
        // 呼び出し元情報を取得
        StackTraceElement stack = Thread.currentThread().getStackTrace()[4];
        // Because the index is fixed, the reported frame depends on call depth. Every public
        // method here calls getMetaInfo() directly; routing it through another helper would shift
        // which frame is named.
        return getMetaInfo(stack);
    }

    private static String getThreadId() {
        // The thread id is shown in brackets, such as [1], so interleaved lines from different
        // threads can be told apart.
        return "[" + Thread.currentThread().getId() + "]";
    }

    /**
     * INFO情報を出力します。<br>
     */
    public static void info(String appendMessage) {

        // A message needs a non-release build to reach logcat, and additionally isDebug() to reach
        // the info buffer.
        if (BuildMode.isRelease()) {
            // Releaseモードの場合、処理終了
            return;
        }
        String logString = "";
        logString = getMetaInfo() + getThreadId() + null2str(appendMessage);
        Log.i(TAG, logString);

        // デバッグモードの場合、INFOメッセージに追記する
        if (BuildMode.isDebug()) {
            GameState.instance().getInfoMessage().append(getMetaInfo() + getThreadId() + null2str(appendMessage));
            GameState.instance().getInfoMessage().append("\n");
        }
    }

    /**
     * スタックトレースを出力する
     *
     * @param throwable エラー
     */
    private static void printThrowable(Throwable throwable) {
        // Logs only to logcat: the throwable's class and message, then one "at" line per frame in
        // the same [Class::method(line)] form. Nothing goes to the error buffer.
        Log.e(TAG, throwable.getClass().getName() + ": " + throwable.getMessage());
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        for (StackTraceElement stack : stackTrace) {
            Log.e(TAG, "  at " + getMetaInfo(stack));
        }
    }

    /**
     * 開始情報を出力します。<br>
     * メソッドの先頭に挿し込むメッセージです。
     */
    public static void start() {
        if (BuildMode.isRelease()) {
            // Releaseモードの場合、処理終了
            return;
        }

        String logString = "";
        logString = getMetaInfo() + getThreadId() + null2str("Start");
        // ログ出力
        Log.d(TAG, logString);
    }

    /**
     * 呼び出し元の情報を取得します。<br>
     *
     * @param stacktrace StackTraceElement
     * @return 呼び出し元情報
     */
    public static String getMetaInfo(StackTraceElement stacktrace) {
        // クラス名からパスを削除
        String className = stacktrace.getClassName();
        StringBuilder ret = new StringBuilder();
        ret.append("[");
        // Strips the package, so com.game.sh_crew.pocketrogue.core.FloorMonster becomes
        // FloorMonster. A name with no dot is kept whole because lastIndexOf gives -1, and
        // anonymous classes keep their $ suffix, as in ActivityBase$1.
        ret.append(className.substring(className.lastIndexOf(".") + 1));
        ret.append("::");
        ret.append(stacktrace.getMethodName());
        ret.append("(");
        ret.append(stacktrace.getLineNumber());
        ret.append(")]");
        return ret.toString();
    }

    /**
     * ERROR情報をThrowableと共に出力します。<br>
     * エラーの場合はリリースモードでも出力します。
     */
    public static void error(String appendMessage, Throwable th) {
        // 付加メッセージとスタックトレースを両方出力
        String logString = getMetaInfo() + getThreadId() + null2str(appendMessage);
        // The three-argument Log.e puts the trace in logcat, and any cause is logged again frame
        // by frame. printStackTrace then writes the full trace, including its Caused by sections,
        // into the error buffer after the message.
        Log.e(TAG, logString, th);
        GameState.instance().getErrorMessage().append(getMetaInfo() + getThreadId() + null2str(appendMessage));

        if (th.getCause() != null) {
            printThrowable(th.getCause());
        }
        // スタックトレースをエラーメッセージに記録
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        th.printStackTrace(pw);
        pw.flush();
        GameState.instance().getErrorMessage().append(sw.toString() + "\n");

    }

    /**
     * FATAL情報を出力します。Integer型<br>
     * リリース版でも出す
     */
    public static void fatal(Integer appendMessage) {
        String logString = "";
        logString = getMetaInfo() + getThreadId() + null2str(appendMessage.toString());
        Log.i(TAG, logString);

        // デバッグモードの場合、INFOメッセージに追記する
        if (BuildMode.isDebug()) {
            GameState.instance().getInfoMessage().append(getMetaInfo() + getThreadId() + null2str(appendMessage.toString()));
            GameState.instance().getInfoMessage().append("\n");
        }
    }

    /**
     * INFO情報を出力します。Integer型<br>
     */
    public static void info(Integer appendMessage) {
        if (BuildMode.isRelease()) {
            // Releaseモードの場合、処理終了
            return;
        }
        String logString = "";
        logString = getMetaInfo() + getThreadId() + null2str(appendMessage.toString());
        Log.i(TAG, logString);

        // デバッグモードの場合、INFOメッセージに追記する
        if (BuildMode.isDebug()) {
            GameState.instance().getInfoMessage().append(getMetaInfo() + getThreadId() + null2str(appendMessage.toString()));
            GameState.instance().getInfoMessage().append("\n");
        }
    }

    /**
     * 文字列がnullの場合に"(null)"に変換します。
     */
    private static String null2str(String src) {
        // Turns a null message into the text (null) so concatenation never prints a bare null.
        return src == null ? "(null)" : src;
    }
}
