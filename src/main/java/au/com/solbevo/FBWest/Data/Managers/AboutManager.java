/*
 * Builds the club's About model from the XML response held by DataManager and notifies subscribed
 * listeners when it is ready. Process reads the stored response, escapes bare ampersands and
 * parses it. It copies fields from the club_detail, primary_contact and about_club sections into a
 * fresh About object, then stores it, raises the About processed flag and calls each subscriber in
 * the same call.
 */
package au.com.solbevo.FBWest.Data.Managers;

import android.text.TextUtils;
import android.util.Log;

import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.listeners.MyClubsDataChangeListener;
import au.com.solbevo.FBWest.Data.models.About;

import java.util.ArrayList;

import xmlcomponents.Jocument;
import xmlcomponents.Jode;

public class AboutManager extends ABaseManager  implements IDataProcessor 
{
	private static AboutManager _inst = null;
	private static final Object LOCK = new Object();
	/**
	 * Subscribers to notify after processing, kept in insertion order with no object listed twice.
	 */
	private ArrayList<MyClubsDataChangeListener> _myClubsDataChangeListeners = new ArrayList<MyClubsDataChangeListener>();
		
	/**
	 * Adds the listener unless that exact object is already present; the check compares by
	 * identity, so two equal but distinct listeners are both kept.
	 */
	public void addAboutDataChangeListenerSubscriber(MyClubsDataChangeListener myClubsCallBack)
	{
		boolean found = false;
		for(MyClubsDataChangeListener ndc: _myClubsDataChangeListeners)
		{
			if(ndc==myClubsCallBack)
			{
				found = true;
				break;
			}
		}
		
		if(!found)
		{
			_myClubsDataChangeListeners.add(myClubsCallBack);
			Log.i("About Manager", "New Subscriber:" + myClubsCallBack.toString());
		}
	}

	/**
	 * Removes the first entry equal to the given listener; one not in the list is ignored.
	 */
	public void removeAboutDataChangeListenerSubscriber(MyClubsDataChangeListener myClubsCallBack)
	{
		_myClubsDataChangeListeners.remove(myClubsCallBack);
	}
	
	/**
	 * Calls each subscriber on the calling thread, in the order they subscribed.
	 */
	private void Publish()
	{
		if(_myClubsDataChangeListeners!=null)
		{
			for(MyClubsDataChangeListener ndc: _myClubsDataChangeListeners)
			{
				ndc.onMyClubsAboutDataProcessed();
			}
		}
	}
	
	/**
	 * Lazily creates the single instance; the lock makes concurrent first calls share one object.
	 */
	public static AboutManager Inst()
	{
		synchronized (LOCK) 
		{
			if(_inst==null)
			{
				_inst = new AboutManager();
			}
			return _inst;
		}
	}
		
	@Override
	public void Process() 
	{
		About aboutModel = new About();
		String validResponse = null;
		
		try
		{
			// Both checks guard the read, so a missing data holder or an empty response goes to
			// the log branch instead of parsing.
			if(DataManager.Inst().getData()!=null && !TextUtils.isEmpty(DataManager.Inst().getData().getResponse()))
			{
				validResponse = DataManager.Inst().getData().getResponse();
			}
			
			if(TextUtils.isEmpty(validResponse))
			{
				Log.d("About Manager", "Response text was invalid and was unable to be processed");
			}
			else
			{
				Jocument joc = Jocument.parse(escapeBareAmpersands(validResponse));
			
				if(joc!=null)
				{		
					// Each traverse finds its section at any depth; a missing one yields null and
					// its block is skipped, leaving those fields unset.
					Jode cd =  joc.xPathTraverse("//club_detail");
					Jode pc =  joc.xPathTraverse("//primary_contact");
					Jode ac =  joc.xPathTraverse("//about_club");
					
					if(cd!=null)
					{
						aboutModel.setClubId(getV(cd,"club_id"));
						aboutModel.setName(getV(cd,"club_name"));
						aboutModel.setABN(getV(cd,"abn"));
						aboutModel.setACN(getV(cd,"acn"));
						aboutModel.setMembershipNum(getV(cd,"membership_no"));
						aboutModel.setClubSize(getV(cd,"club_size"));
						aboutModel.setAddress(getV(cd,"address"));
						aboutModel.setCity(getV(cd,"city"));
						aboutModel.setState(getV(cd,"state"));
						aboutModel.setPostCode(getV(cd,"postcode"));
						aboutModel.setCountry(getV(cd,"country"));
						aboutModel.setPhone(getV(cd,"phone"));
						aboutModel.setFax(getV(cd,"fax"));
						aboutModel.setEmail(getV(cd,"email"));
						aboutModel.setHomeColor(getV(cd,"home_color"));
						aboutModel.setAwayColor(getV(cd,"away_color"));
						aboutModel.setSpotCategory(getV(cd,"spot_category"));
						aboutModel.setClubRole(getV(cd,"club_role"));
						aboutModel.setWebsiteURL(getV(cd,"club_url"));
						aboutModel.setGoogleURL(getV(cd,"club_google_url"));
					}
					
					if(pc!=null)
					{
						aboutModel.setContactSalutation(getV(pc,"ct_salutation"));
						aboutModel.setContactFirstName(getV(pc,"ct_first_name"));
						aboutModel.setContactLastName(getV(pc,"ct_last_name"));
						aboutModel.setContactJobPosition(getV(pc,"ct_job_position"));
						aboutModel.setContactPhone(getV(pc,"ct_phone"));
						aboutModel.setContactMobile(getV(pc,"ct_mobile"));
						aboutModel.setContactEmail(getV(pc,"ct_email"));
					}			
					
					if(ac!=null)
					{
						aboutModel.setAboutText(getV(ac,"about_club_text"));
						// Only the about text gets this extra unescape of "&amp;"; other fields
						// are stored as parsed.
						aboutModel.setAboutText(aboutModel.getAboutText().replace("&amp;", "&"));
						aboutModel.setAboutSmallLogoURL(getV(ac,"about_club_small_logo_url"));
						aboutModel.setAboutLargeLogoURL(getV(ac,"about_club_big_logo_url"));
					}
					
					// Stored and flagged even when all three sections were missing, in which case
					// the About object holds only its defaults.
					DataManager.Inst().getData().setAbout(aboutModel);
					DataManager.Processed.About(true); 
					Publish();
				}		
			}		
		}
		catch (Exception e) 
		{
			// A failure from parsing or a setter marks About as not processed and skips both
			// storing and notifying.
			DataManager.Processed.About(false); 
			Log.e("About Manager", e.getMessage());
		}
		
	}
}
