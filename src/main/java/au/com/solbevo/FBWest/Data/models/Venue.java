/*
 * Builds a venue from a parsed node whose children are key elements, each followed by a string
 * element. The text of each key is remembered, and the next string element's text goes into the
 * field that key names. Getters return the stored strings, and getFullAddress joins address,
 * suburb and postcode.
 */
package au.com.solbevo.FBWest.Data.models;

import xmlcomponents.Jode;

public class Venue extends BaseModel {

	private String _name;
	private String _address;

	public String getName() {
		return _name;
	}

	public String getAddress() {
		return _address;
	}

	public String getSuburb() {
		return _suburb;
	}

	public String getPostCode() {
		return _postCode;
	}

	public String getLatitude() {
		return _latitude;
	}

	public String getLongitude() {
		return _longitude;
	}

	/**
	 * Plain concatenation with no null checks: address "A", suburb "B" and postcode "C" give "A, B
	 * C", and any unset part appears as the text "null".
	 */
	public String getFullAddress() {
		return this._address + ", " + this._suburb + " " + this._postCode;
	}

	private String _suburb;
	private String _postCode;
	private String _latitude;
	private String _longitude;

	/**
	 * Expects the first named child to be a key element, since lastKeyName stays null until one is
	 * seen. Key text is compared case-insensitively, so a key "Suburb" followed by a string "X"
	 * sets _suburb to "X". If a key repeats, the later string wins, and strings after an unmatched
	 * key are ignored.
	 */
	public Venue(Jode dictNode) {

		String lastKeyName = null;
		String lastKeyValue = null;

		for (Jode j : dictNode.children()) {
			String key = j.name();

			// Children whose name is null are skipped and do not reset the remembered key.
			if (key != null) {
				if (key.equalsIgnoreCase("key")) {
					lastKeyName = j.name();
					lastKeyValue = j.value();
				} else {
					// lastKeyName only ever holds a name that matched "key", so this test passes
					// once any key has been seen; the string check limits values to string
					// elements.
					if (lastKeyName.equalsIgnoreCase("key")
							&& key.equalsIgnoreCase("string")) {
						if (lastKeyValue.equalsIgnoreCase("name")) {
							this._name = j.value();
						}
						if (lastKeyValue.equalsIgnoreCase("address")) {
							this._address = j.value();
						}
						if (lastKeyValue.equalsIgnoreCase("suburb")) {
							this._suburb = j.value();
						}
						if (lastKeyValue.equalsIgnoreCase("postcode")) {
							this._postCode = j.value();
						}
						if (lastKeyValue.equalsIgnoreCase("latitude")) {
							this._latitude = j.value();
						}
						if (lastKeyValue.equalsIgnoreCase("longitude")) {
							this._longitude = j.value();
						}
					}
				}
			}

		}

	}

}
