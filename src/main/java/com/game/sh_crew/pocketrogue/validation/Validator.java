/*
 * Contract for a single check on an EditText's current contents.
 */
package com.game.sh_crew.pocketrogue.validation;

import android.widget.EditText;

public interface Validator {

	ValidationResult validate(EditText value);
}
