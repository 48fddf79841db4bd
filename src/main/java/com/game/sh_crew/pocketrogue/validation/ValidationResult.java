package com.game.sh_crew.pocketrogue.validation;

/**
 * The outcome of one Validator: whether the field passed, and the string id of its message.
 */
public class ValidationResult {

	private boolean valid;
	private int messageId;

	/**
	 * Both values are fixed here; the class has no setters.
	 */
	public ValidationResult(boolean valid, int messageId) {
		this.valid = valid;
		this.messageId = messageId;
	}

	public boolean isValid() {
		return valid;
	}

	public int getMessageId() {
		return messageId;
	}
}
