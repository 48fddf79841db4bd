/*
 * Checks the Country lookups: toEnum maps a code or a display name to one constant and gives null
 * otherwise, while toName turns a display name into its code and lets a code through unchanged.
 */
package com.game.sh_crew.pocketrogue.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CountryTest {

	@Test
	public void storedCodeAndDialogNameFindTheSameCountry() {
		assertEquals(Country.JP, Country.toEnum("JP"));
		assertEquals(Country.JP, Country.toEnum(Country.JP.getName()));
		assertEquals(Country.ALL, Country.toEnum("ALL"));
		assertEquals(Country.YOURSELF, Country.toEnum("YOURSELF"));
	}

	@Test
	public void unknownCountryIsNull() {
		assertNull(Country.toEnum("XX"));
		// A null name gives null rather than throwing.
		assertNull(Country.toEnum(null));
	}

	@Test
	public void rankingNodeIsTheCountryCode() {
		// The ranking dialog passes the display name; write() stores under the code.
		assertEquals("JP", Country.toName(Country.JP.getName()));
		assertEquals("ALL", Country.toName("ALL"));
		assertEquals("US", Country.toName("US"));
	}
}
