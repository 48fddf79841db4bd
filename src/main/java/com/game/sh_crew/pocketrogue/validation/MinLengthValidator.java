/*
 * Rejects text shorter than a minimum number of characters.
 */
package com.game.sh_crew.pocketrogue.validation;

import android.widget.EditText;

import com.game.sh_crew.pocketrogue.R;

public class MinLengthValidator implements Validator {

	private int minLength;
	
	public MinLengthValidator(int minLength) {
		this.minLength = minLength;
	}
	
	@Override
	public ValidationResult validate(EditText field) {
		// Counts characters, not bytes, so "あ" has length 1, unlike the byte count used for the
		// maximum.
		int length = field.getText().length();
		boolean isValid = length >= minLength ? true : false;
		ValidationResult result = new ValidationResult(isValid, R.string.setting_col1_validate_errmsg_min);
		return result;
	}

}
