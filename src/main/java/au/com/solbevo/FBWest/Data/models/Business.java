/*
 * Holds one business listing's contact, location, web and sponsor details as plain strings, each
 * starting null and read or replaced only through its getter and setter. The one derived value,
 * getFullAddress, reads the address, city, state and post code through their getters and joins
 * them into a two-line postal address. Nothing is checked or reformatted on the way in, so callers
 * get back exactly what was set, and null for any field never set. The category is held only as
 * its name in text.
 */
package au.com.solbevo.FBWest.Data.models;

public class Business extends BaseModel {
    private String _name = null; // String Business Name
    private String _detail = null; // String Business Detail
    private String _address = null; // String Business Address
    private String _city = null; // String Business City
    private String _state = null; // String Business State
    private String _country = null; // String Business Country
    private String _postCode = null; // String Business Post Code
    private String _phone = null; // String Business Phone Number
    private String _fax = null; // String Business Fax Number
    private String _email = null; // String Business Email
    private String _webURL = null; // String Business WebSite URL
    private String _googleURL = null; // String Business GoogleMap URL
    private String _sponsorText = null; // String Sponsor Text
    private String _sponsorImageURL = null; // String Sponsor Image URL Link
    private String _groupName = null; // String Group Name
    private String _moreSponsorURL = null; // String More Sponsor URL
    private String _businessCategoryName = null; // String of Category Name this Business belongs too

    /**
     * Builds the address from four getters: the street line, then the two characters newline and
     * carriage return, then "city, state postcode". For example address "12 High St", city
     * "Perth", state "WA" and post code "6000" give "12 High St", a line break, and "Perth, WA
     * 6000". String concatenation turns an unset field into the text "null", so a missing city
     * gives "null, WA 6000".
     */
    public String getFullAddress() {
        return getAddress() + "\n\r" + getCity() + ", " + getState() + " " + getPostCode();
    }

    public String getBusinessCategoryName() {
        return _businessCategoryName;
    }
    /**
     * Unlike the other setters, this parameter does not shadow the field, so no this is needed.
     * Only a name is stored, and nothing here checks it against any BusinessCategory.
     */
    public void setBusinessCategoryName(String categoryName) {
        _businessCategoryName = categoryName;
    }
    public String getName() {
        return _name;
    }

    public void setName(String _name) {
        this._name = _name;
    }

    public String getDetail() {
        return _detail;
    }

    public void setDetail(String _detail) {
        this._detail = _detail;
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

    public String getCountry() {
        return _country;
    }

    public void setCountry(String _country) {
        this._country = _country;
    }

    public String getPostCode() {
        return _postCode;
    }

    public void setPostCode(String _postCode) {
        this._postCode = _postCode;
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

    public String getWebURL() {
        return _webURL;
    }

    public void setWebURL(String _webURL) {
        this._webURL = _webURL;
    }

    public String getGoogleURL() {
        return _googleURL;
    }

    public void setGoogleURL(String _googleURL) {
        this._googleURL = _googleURL;
    }

    public String getSponsorText() {
        return _sponsorText;
    }

    public void setSponsorText(String _sponsorText) {
        this._sponsorText = _sponsorText;
    }

    public String getSponsorImageURL() {
        return _sponsorImageURL;
    }

    public void setSponsorImageURL(String _sponsorImageURL) {
        this._sponsorImageURL = _sponsorImageURL;
    }

    public String getGroupName() {
        return _groupName;
    }

    public void setGroupName(String _groupName) {
        this._groupName = _groupName;
    }

    public String getMoreSponsorURL() {
        return _moreSponsorURL;
    }

    public void setMoreSponsorURL(String _moreSponsorURL) {
        this._moreSponsorURL = _moreSponsorURL;
    }

}
