/*
 * Collects validation rules per text field and turns every failed check into a localized message
 * string.
 */
package com.game.sh_crew.pocketrogue.validation;

import android.content.Context;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FormValidator {

	/**
	 * Keyed by field, so adding rules for the same field again replaces the earlier set. HashMap
	 * order is unspecified, so messages from different fields come back in no fixed order.
	 */
	private Map<EditText, FieldRules> fieldRules;
	private Context context;
	
	public FormValidator(Context context) {
		this.context = context;
		this.fieldRules = new HashMap<EditText, FieldRules>();
	}
	
	public void addRules(EditText target, FieldRules rules) {
		fieldRules.put(target, rules);
	}
	
	
	/**
	 * Every validator of every field runs, without stopping at the first failure. Each failure
	 * adds one message, and an empty list means all checks passed.
	 */
	public List<String> getErrorMessages() {
		List<String> result = new ArrayList<String>();
		Set<Map.Entry<EditText, FieldRules>> ruleSet = fieldRules.entrySet();
		for (Map.Entry<EditText, FieldRules> entry : ruleSet) {
			FieldRules rules = entry.getValue();
			EditText field = entry.getKey();
			List<Validator> validators = rules.getValidators();
			for (Validator validator : validators) {
				ValidationResult validationResult = validator.validate(field);
				if (validationResult.isValid()) {
					continue;
				} else {
					String errmsg = context.getString(validationResult.getMessageId());
					result.add(errmsg);
				}
			}
		}
		return result;
	}
}
