/*
 * Gives one EditText the same length rules as the name field, a minimum of 1 and a maximum of 8,
 * and returns FormValidator's error messages. The cases cover empty, eight ASCII letters, five
 * full-width letters and nine ASCII letters.
 */
package com.game.sh_crew.pocketrogue.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.game.sh_crew.pocketrogue.R;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NameRulesTest {

	/**
	 * A new field, new rules and a new validator for each call keep messages from one name out of
	 * the next.
	 */
	private List<String> check(String name) {
		Application app = RuntimeEnvironment.getApplication();
		EditText field = new EditText(app);
		field.setText(name);
		FieldRules rules = new FieldRules();
		rules.addValidator(new MinLengthValidator(1));
		rules.addValidator(new MaxLengthValidator(8));
		FormValidator validator = new FormValidator(app);
		validator.addRules(field, rules);
		return validator.getErrorMessages();
	}

	@Test
	public void nameLengthRules() {
		Application app = RuntimeEnvironment.getApplication();
		// An empty name gives only the minimum message, not the maximum one as well.
		assertEquals(Collections.singletonList(app.getString(R.string.setting_col1_validate_errmsg_min)), check(""));
		// Eight ASCII letters fit; five full-width letters are ten Shift_JIS bytes.
		assertTrue(check("Adventur").isEmpty());
		assertEquals(Collections.singletonList(app.getString(R.string.setting_col1_validate_errmsg_max)), check("ＡＢＣＤＥ"));
		// Nine ASCII letters are one over the eight allowed, so they give the maximum message.
		assertEquals(Collections.singletonList(app.getString(R.string.setting_col1_validate_errmsg_max)), check("Adventure"));
	}
}
