/*
 * Ordered list of validators applied to one input field. Validators run in the order they were
 * added.
 */
package com.game.sh_crew.pocketrogue.validation;

import java.util.ArrayList;
import java.util.List;

public class FieldRules {

	private List<Validator> validators;
	
	public FieldRules() {
		validators = new ArrayList<Validator>();
	}
	
	public void addValidator(Validator validator) {
		validators.add(validator);
	}
	
	/**
	 * Returns the internal list itself, so changes to it affect later validation.
	 */
	public List<Validator> getValidators() {
	    return validators;
	}
}
