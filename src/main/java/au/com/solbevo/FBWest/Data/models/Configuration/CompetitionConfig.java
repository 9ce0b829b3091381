package au.com.solbevo.FBWest.Data.models.Configuration;

/**
 * A competition the app includes, named by its key.
 */
public class CompetitionConfig {
	private String _key;

	public CompetitionConfig(String key) {
		_key = key;
	}

	public String getKey() {
		return _key;
	}
}
