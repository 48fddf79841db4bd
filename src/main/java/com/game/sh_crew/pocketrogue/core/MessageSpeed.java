/*
 * Maps the three message-speed settings to the integers 1, 2 and 3 and to labels. toEnum turns a
 * stored integer back into a setting and returns null for anything else, such as 0 or 4, so
 * callers must handle null.
 */
package com.game.sh_crew.pocketrogue.core;

public enum MessageSpeed {

    normal(1, "MessageSpeed : Normal"),
    high(2, "MessageSpeed : High"),
    superhigh(3, "MessageSpeed : Super High");

    private int value;
    private String name;

    MessageSpeed(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * 指定したmessageSpeedに対応するenum型のmessageSpeedを返却する
     */
    public static MessageSpeed toEnum(int messageSpeed) {
        for (MessageSpeed ms : MessageSpeed.values()) {
            if (messageSpeed == ms.getValue())
                return ms;
        }
        return null;

    }

    public String getName() {
        return name;
    }
    public int getValue() {
        return value;
    }
}
