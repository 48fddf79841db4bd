/*
 * Rejects text whose Shift_JIS encoding is longer than a byte limit.
 */
package com.game.sh_crew.pocketrogue.validation;

import android.widget.EditText;

import com.game.sh_crew.pocketrogue.R;

import java.nio.charset.Charset;

public class MaxLengthValidator implements Validator {

	private int maxLength;
	
	public MaxLengthValidator(int maxLength) {
		this.maxLength = maxLength;
	}
	
	@Override
	public ValidationResult validate(EditText field) {
		String text = field.getText().toString();
		// Counts encoded bytes, not characters: full-width kana or kanji take two bytes each, so
		// "あいう" counts as 6.
		int length = text.getBytes(Charset.forName("Shift_JIS")).length;
		boolean isValid = length <= maxLength ? true : false;
		// The message id is attached even when valid. FormValidator reads it only on failure.
		ValidationResult result = new ValidationResult(isValid, R.string.setting_col1_validate_errmsg_max);
		return result;
	}

}
