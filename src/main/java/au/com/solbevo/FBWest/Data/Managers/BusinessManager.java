/*
 * Inst hands out one lazily created instance under a lock, and Process is the entry point that
 * fills DataManager's business list from the club response. Each business_category node in the XML
 * becomes one category, and its business children become that category's entries. The stored list
 * is then replaced, the Businesses processed flag set and subscribers called, in that order, so
 * listeners see both the new list and the flag. An empty response only logs and leaves flag and
 * list untouched, while any exception clears the flag without notifying anyone.
 */
package au.com.solbevo.FBWest.Data.Managers;

import android.text.TextUtils;
import android.util.Log;

import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.listeners.MyClubsDataChangeListener;
import au.com.solbevo.FBWest.Data.models.Business;
import au.com.solbevo.FBWest.Data.models.BusinessCategory;

import java.util.ArrayList;

import xmlcomponents.Jocument;
import xmlcomponents.Jode;
import xmlcomponents.JodeList;

/**
 * Singleton that parses the stored club response into the partner businesses, grouped by
 * category, stores them, and notifies subscribers.
 */
public class BusinessManager extends ABaseManager implements IDataProcessor
{
	private static BusinessManager _inst = null;
	private static final Object LOCK = new Object();
	private ArrayList<MyClubsDataChangeListener> _myClubsDataChangeListeners = new ArrayList<MyClubsDataChangeListener>();

	public void addBusinessDataChangeListenerSubscriber(MyClubsDataChangeListener myClubsCallBack)
	{
		// Subscribers are compared by identity, so adding the same listener object twice keeps a
		// single entry and it is told once per publish.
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
			Log.i("Business Manager", "New Subscriber:" + myClubsCallBack.toString());
		}
	}

	public void removeBusinessDataChangeListenerSubscriber(MyClubsDataChangeListener myClubsCallBack)
	{
		_myClubsDataChangeListeners.remove(myClubsCallBack);
	}

	private void Publish()
	{
		if(_myClubsDataChangeListeners!=null)
		{
			for(MyClubsDataChangeListener ndc: _myClubsDataChangeListeners)
			{
				ndc.onMyClubsBusinessDataProcessed();
			}
		}
	}

	public static BusinessManager Inst()
	{
		synchronized (LOCK)
		{
			if(_inst==null)
			{
				_inst = new BusinessManager();
			}
			return _inst;
		}
	}

	@Override
	public void Process()
	{
		ArrayList<BusinessCategory> categories = new ArrayList<BusinessCategory>();
		String validResponse = null;

		try
		{
			// The response stays null unless data exists and its text is non-empty, so both
			// missing cases fall into the logging branch below.
			if(DataManager.Inst().getData()!=null && !TextUtils.isEmpty(DataManager.Inst().getData().getResponse()))
			{
				validResponse = DataManager.Inst().getData().getResponse();
			}

			if(TextUtils.isEmpty(validResponse))
			{
				Log.d("Business Manager", "Response text was invalid and was unable to be processed");
			}
			else
			{
				// Bare ampersands are escaped before parsing so the XML parser accepts them.
				Jocument joc = Jocument.parse(escapeBareAmpersands(validResponse));

				if(joc!=null)
				{
					// The // path matches business_category at any depth. A feed with none, such
					// as one holding only club_detail, still stores an empty list and sets the
					// flag to true.
					JodeList categoryNodes = joc.xPathFind("//business_category");
					for(Jode categoryNode : categoryNodes)
					{
						BusinessCategory category = new BusinessCategory();
						category.setCategoryName(getV(categoryNode,"category_name"));
						ArrayList<Business> businesses = new ArrayList<Business>();
						for(Jode businessNode : categoryNode.children("business"))
						{
							Business business = new Business();
							// Each business carries its category's name, so a category Food with
							// two business nodes yields two Business objects that both name Food.
							business.setBusinessCategoryName(category.getCategoryName());
							business.setName(getV(businessNode,"business_name"));
							business.setAddress(getV(businessNode,"address"));
							business.setCity(getV(businessNode,"city"));
							business.setState(getV(businessNode,"state"));
							business.setPostCode(getV(businessNode,"postcode"));
							businesses.add(business);
						}
						category.setBusinesses(businesses);
						categories.add(category);
					}

					DataManager.Inst().getData().setBusinesses(categories);
					DataManager.Processed.Businesses(true);
					Publish();
				}
			}
		}
		catch (Exception e)
		{
			// If the failure comes before setBusinesses, the earlier list stays stored. A listener
			// throwing during Publish also lands here and turns the flag back to false.
			DataManager.Processed.Businesses(false);
			Log.e("Business Manager", e.getMessage());
		}
	}
}
