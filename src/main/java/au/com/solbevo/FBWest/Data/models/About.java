/*
 * Holds one club's details, all kept as strings: identity and registration numbers, address and
 * phone, colours, a contact person, website links, about text and logo URLs. Every field starts
 * null and changes only through its setter. FullAddress and FullContactDetails join several fields
 * into multi-line text.
 */
package au.com.solbevo.FBWest.Data.models;

public class About {
	/**
	 * No setter checks its input, so any field may hold null or an empty string.
	 */
	private String _clubId = null;
	private String _name = null;
	private String _aBN = null;
	private String _aCN = null;
	/**
	 * Membership number and club size are kept as text and never parsed, so no numeric range
	 * applies.
	 */
	private String _membershipNum = null;
	private String _clubSize = null;
	private String _address = null;
	private String _city = null;
	private String _state = null;
	private String _postCode = null;
	private String _country = null;
	private String _phone = null;
	private String _fax = null;
	private String _email = null;
	/**
	 * Colour values are kept exactly as given; nothing here checks their format.
	 */
	private String _homeColor = null;
	private String _awayColor = null;
	private String _spotCategory = null;
	private String _clubRole = null;
	/**
	 * Salutation, names, phone and mobile feed FullContactDetails; job position and email do not.
	 */
	private String _contactSalutation = null;
	private String _contactFirstName = null;
	private String _contactLastName = null;
	private String _contactJobPosition = null;
	private String _contactPhone = null;
	private String _contactEmail = null;
	private String _contactMobile = null;
	/**
	 * Link and logo values are stored as given; nothing here checks that they are valid URLs.
	 */
	private String _websiteURL = null;
	private String _googleURL = null;
	private String _aboutText = null;
	private String _aboutSmallLogoURL = null;
	private String _aboutLargeLogoURL = null;
	
	/**
	 * Joins the address, then city and state, then postcode, then phone, with carriage returns
	 * between them. With address "a", city "c", state "s", postcode "p" and phone "t", it gives
	 * "a\rc s\rp\rt". An unset field appears as the text "null", because string concatenation
	 * turns a null reference into that word.
	 */
	public String FullAddress() {
		return getAddress() + "\r" + getCity() + " " + getState() + "\r" + getPostCode() + "\r" + getPhone();			
	}
	
	/**
	 * Puts salutation and names on one line, then the phone, then the mobile. The name and phone
	 * are split by "\r" alone, but the phone and mobile by "\n\r". With salutation "Mr", first
	 * name "A", last name "B", phone "1" and mobile "2", the result is "Mr A B\r1\n\r2". Null
	 * parts show as "null".
	 */
	public String FullContactDetails() {
		return getContactSalutation() + " " + getContactFirstName() + " " + getContactLastName()
				+ "\r" + getContactPhone() + "\n\r" + getContactMobile();					
	}
	
	
	
	/**
	 * The accessors below just read or replace one field each, with no copying or checks.
	 */
	public String getClubId() {
		return _clubId;
	}
	public void setClubId(String _clubId) {
		this._clubId = _clubId;
	}
	public String getName() {
		return _name;
	}
	public void setName(String _name) {
		this._name = _name;
	}
	public String getABN() {
		return _aBN;
	}
	public void setABN(String _aBN) {
		this._aBN = _aBN;
	}
	public String getACN() {
		return _aCN;
	}
	public void setACN(String _aCN) {
		this._aCN = _aCN;
	}
	public String getMembershipNum() {
		return _membershipNum;
	}
	public void setMembershipNum(String _membershipNum) {
		this._membershipNum = _membershipNum;
	}
	public String getClubSize() {
		return _clubSize;
	}
	public void setClubSize(String _clubSize) {
		this._clubSize = _clubSize;
	}
	public String getAddress() {
		return _address;
	}
	public void setAddress(String _address) {
		this._address = _address;
	}
	public String getCity() {
		return _city;
	}
	public void setCity(String _city) {
		this._city = _city;
	}
	public String getState() {
		return _state;
	}
	public void setState(String _state) {
		this._state = _state;
	}
	public String getPostCode() {
		return _postCode;
	}
	public void setPostCode(String _postCode) {
		this._postCode = _postCode;
	}
	public String getCountry() {
		return _country;
	}
	public void setCountry(String _country) {
		this._country = _country;
	}
	public String getPhone() {
		return _phone;
	}
	public void setPhone(String _phone) {
		this._phone = _phone;
	}
	public String getFax() {
		return _fax;
	}
	public void setFax(String _fax) {
		this._fax = _fax;
	}
	public String getEmail() {
		return _email;
	}
	public void setEmail(String _email) {
		this._email = _email;
	}
	public String getHomeColor() {
		return _homeColor;
	}
	public void setHomeColor(String _homeColor) {
		this._homeColor = _homeColor;
	}
	public String getAwayColor() {
		return _awayColor;
	}
	public void setAwayColor(String _awayColor) {
		this._awayColor = _awayColor;
	}
	public String getSpotCategory() {
		return _spotCategory;
	}
	public void setSpotCategory(String _spotCategory) {
		this._spotCategory = _spotCategory;
	}
	public String getClubRole() {
		return _clubRole;
	}
	public void setClubRole(String _clubRole) {
		this._clubRole = _clubRole;
	}
	public String getContactSalutation() {
		return _contactSalutation;
	}
	public void setContactSalutation(String _contactSalutation) {
		this._contactSalutation = _contactSalutation;
	}
	public String getContactFirstName() {
		return _contactFirstName;
	}
	public void setContactFirstName(String _contactFirstName) {
		this._contactFirstName = _contactFirstName;
	}
	public String getContactLastName() {
		return _contactLastName;
	}
	public void setContactLastName(String _contactLastName) {
		this._contactLastName = _contactLastName;
	}
	public String getContactJobPosition() {
		return _contactJobPosition;
	}
	public void setContactJobPosition(String _contactJobPosition) {
		this._contactJobPosition = _contactJobPosition;
	}
	public String getContactPhone() {
		return _contactPhone;
	}
	public void setContactPhone(String _contactPhone) {
		this._contactPhone = _contactPhone;
	}
	public String getContactEmail() {
		return _contactEmail;
	}
	public void setContactEmail(String _contactEmail) {
		this._contactEmail = _contactEmail;
	}
	public String getContactMobile() {
		return _contactMobile;
	}
	public void setContactMobile(String _contactMobile) {
		this._contactMobile = _contactMobile;
	}
	public String getWebsiteURL() {
		return _websiteURL;
	}
	public void setWebsiteURL(String _websiteURL) {
		this._websiteURL = _websiteURL;
	}
	public String getGoogleURL() {
		return _googleURL;
	}
	public void setGoogleURL(String _googleURL) {
		this._googleURL = _googleURL;
	}
	public String getAboutText() {
		return _aboutText;
	}
	public void setAboutText(String _aboutText) {
		this._aboutText = _aboutText;
	}
	public String getAboutSmallLogoURL() {
		return _aboutSmallLogoURL;
	}
	public void setAboutSmallLogoURL(String _aboutSmallLogoURL) {
		this._aboutSmallLogoURL = _aboutSmallLogoURL;
	}
	public String getAboutLargeLogoURL() {
		return _aboutLargeLogoURL;
	}
	public void setAboutLargeLogoURL(String _aboutLargeLogoURL) {
		this._aboutLargeLogoURL = _aboutLargeLogoURL;
	}	
	
	
}
