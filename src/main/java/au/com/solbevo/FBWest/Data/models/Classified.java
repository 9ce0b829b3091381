/*
 * Carries one classified advert: a headline, body text, a contact name with email and phone, and
 * an image link. Each is a string that starts null and is only read or replaced through its getter
 * and setter. Nothing is validated or derived, so the email, phone and image URL come back exactly
 * as they were stored, and any field never set returns null.
 */
package au.com.solbevo.FBWest.Data.models;

public class Classified extends  BaseModel {
    private String _headLine = null;
    private String _advertText = null;
    private String _contact = null;
    private String _contactEmail = null;
    private String _contactPhone = null;
    private String _advertImageURL = null;
    public String getHeadLine() {        return _headLine;    }
    public void setHeadLine(String _headLine) {        this._headLine = _headLine;    }
    public String getAdvertText() {        return _advertText;    }
    public void setAdvertText(String _advertText) {        this._advertText = _advertText;    }
    public String getContact() {        return _contact;    }
    public void setContact(String _contact) {        this._contact = _contact;    }
    public String getContactEmail() {        return _contactEmail;    }
    public void setContactEmail(String _contactEmail) {        this._contactEmail = _contactEmail;    }
    public String getAdvertImageURL() {        return _advertImageURL;    }
    public void setAdvertImageURL(String _advertImageURL) {        this._advertImageURL = _advertImageURL;    }
    public String getContactPhone() {        return _contactPhone;    }
    public void setContactPhone(String _contactPhone) {        this._contactPhone = _contactPhone;    }
}
