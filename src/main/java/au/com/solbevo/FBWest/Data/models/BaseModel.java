/*
 * Gives each model a random UUID internal id at construction, and a fixed white font colour.
 */
package au.com.solbevo.FBWest.Data.models;

import java.util.UUID;

public class BaseModel {

	private String _internalId = null;
	
	public BaseModel() {
		_internalId = UUID.randomUUID().toString();
	}
	
	
	public String getInternalId() {
		return _internalId;
	}
	
	public String getCurrentFontColor() {
		return "#FFFFFF";
	}
}
