/*
 * Holds one news item as strings: headline, intro, body text, a link to more news, an image URL
 * and a publication date, each with a getter and setter. The publication date is stored exactly as
 * given, with no parsing or format check.
 */
package au.com.solbevo.FBWest.Data.models;

public class News extends BaseModel {

	public String getPublicationDate() {
		return _publicationDate;
	}

	public void setPublicationDate(String theDate) {
		this._publicationDate = theDate;
	}

	/**
	 * All fields start null, so each getter returns null until its setter runs.
	 */
	private String _headLine = null;
	private String _intro = null;
	private String _newsText = null;
	private String _moreNewsURL = null;
	private String _newsImageURL = null;
	private String _publicationDate = null;

	public String getHeadLine() {
		return _headLine;
	}

	public void setHeadLine(String _headLine) {
		this._headLine = _headLine;
	}

	public String getIntro() {
		return _intro;
	}

	public void setIntro(String _intro) {
		this._intro = _intro;
	}

	public String getNewsText() {
		return _newsText;
	}

	public void setNewsText(String _newsText) {
		this._newsText = _newsText;
	}

	public String getMoreNewsURL() {
		return _moreNewsURL;
	}

	public void setMoreNewsURL(String _moreNewsURL) {
		this._moreNewsURL = _moreNewsURL;
	}

	public String getNewsImageURL() {
		return _newsImageURL;
	}

	public void setNewsImageURL(String _newsImageURL) {
		this._newsImageURL = _newsImageURL;
	}

}
