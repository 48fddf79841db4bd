/*
 * Types a message into a TextView a few characters per step, driving the steps through a Handler.
 * outputMessage starts a run and refuses new text while one is active. Each handler step appends
 * characters and schedules the next step; the final step resets state so the next message can
 * start.
 */
package com.game.sh_crew.pocketrogue.core;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.game.sh_crew.pocketrogue.PocketRogueApplication;

public class MessageOutput {

    private final Object lock = new Object[0];
    private String msg = null;
    private TextView textView = null;
    private String oldText = "";
    private int outputCount = 0;
    private boolean isRunning = false;
    /**
     * Handler() binds to the looper of the thread that created this object, so TextView updates
     * run there. Any message, whatever its what value, triggers one typing step.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            MessageOutput.instance().outputMessageByHandler(this);
        }
    };

    public static MessageOutput instance() {
        //XXX Asyncタスクから参照している為、シングルトン化しておく
        return PocketRogueApplication.getInstance().getMessageOutput();
    }

    public synchronized boolean isRunning() {
        return isRunning;
    }

    public void outputMessage(String msg) {
        synchronized (lock) {
            GameLog.called();
            // A second message that arrives mid-run is dropped, not queued.
            if (isRunning) {
                GameLog.info("描画中のためスキップ");
                return;
            }
            setRunning(true);
            this.msg = msg;
            handler.sendEmptyMessage(0);
        }
    }

    public synchronized boolean outputMessageByHandler(Handler handler) {
        if (msg == null) {
            return false;
        }
        char[] c = msg.toCharArray();
        int end = c.length;
        boolean checkFlag = false;
        // With 5 characters and speed 2, the steps show 2, 4, then 5 characters. One more queued
        // step then finds msg null and returns false.
        if (outputCount < end) {
            for (int i = 0; i < GameState.instance().getMsgSpeed().getValue(); i++) {
                String text = String.valueOf(c[outputCount]);
                if (GameState.instance().getLocale().toString().equals("ru_RU")) {
                    text = GameUtil.toZenkaku(text);
                }
                oldText += text;
                if (++outputCount >= c.length) {
                    break;
                }
            }
            textView.setText(oldText);
            handler.sendEmptyMessageDelayed(1, 1);
        }
        if (outputCount >= end) {
            GameLog.info("QuestMessage=" + msg);
            msg = null;
            outputCount = 0;
            oldText = "";
            setRunning(false);
            checkFlag = true;
        }
        return checkFlag;
    }

    public synchronized void setRunning(boolean isRunning) {
        this.isRunning = isRunning;
    }

    /**
     * Must be set before the first message is output, since every typing step writes to this view.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
