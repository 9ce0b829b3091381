/*
 * Central in-memory store that the managers reach through DataManager. It holds the raw response
 * text for each feed, the parsed configuration JSON, and lists of parsed items such as news,
 * venues, leagues and competitions. Fetch code writes the raw strings, and processing code
 * replaces the lists through setters. Getters return the stored objects themselves, so a caller
 * that modifies a returned list changes the model's list.
 */
package au.com.solbevo.FBWest.Data.models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AppDataModel {

	/**
	 * Raw responses start as empty strings rather than null, so isEmpty checks see no data until a
	 * fetch stores some.
	 */
	private String _response = "";
	private String _fixturesResponse = "";
	private String _laddersResponse = "";
	private String _newsResponse = "";
	private String _eventsResponse = "";
	private String _venuesResponse = "";
	
	/**
	 * Stays null until setConfigurationFile is called.
	 */
	private JSONObject _configurationFile = null;
	
	/**
	 * Lists start empty, so readers can iterate before any processing has run.
	 */
	private ArrayList<Event> _events = new ArrayList<Event>();
	private ArrayList<News> _news = new ArrayList<News>();
	private ArrayList<Classified> _classifieds = new ArrayList<Classified>();
	private ArrayList<BusinessCategory> _businesses = new ArrayList<BusinessCategory>();
	private List<Competition> _competitions = new ArrayList<Competition>();

	private ArrayList<League> _leagues = new ArrayList<League>();
	/**
	 * Fixtures and ladders gathered one at a time by addFixture and addLadder. They are kept apart
	 * from the _ladders list, which setLadders replaces.
	 */
	private ArrayList<Fixture> _fetchedFixtures = new ArrayList<Fixture>();
	private ArrayList<Ladder> _fetchedLadders = new ArrayList<Ladder>();
	
	private ArrayList<Venue> _venues = new ArrayList<Venue>();
	
	/**
	 * Null is ignored. Every stored fixture is compared with f by internal id, ignoring case, and
	 * the loop keeps going after a match. On a match, remove(f) drops the first element equal to
	 * f; f is then appended, so re-adding the same object moves it to the end of the list.
	 */
	public void addFixture(Fixture f) {
		if(f != null) {
			boolean found = false;
			for(Fixture ef: _fetchedFixtures) {
				if(ef.getInternalId().compareToIgnoreCase(f.getInternalId())==0) {
					found=true;
				}
			}
			if(found) {
				_fetchedFixtures.remove(f);
			}
			_fetchedFixtures.add(f);			
		}
	}
	
	/**
	 * Same steps as addFixture, applied to ladders: null is ignored, internal ids are compared
	 * ignoring case, then l is appended.
	 */
	public void addLadder(Ladder l) {
		if(l != null) {
			boolean found = false;
			for(Ladder el: _fetchedLadders) {
				if(el.getInternalId().compareToIgnoreCase(l.getInternalId())==0) {
					found = true;
				}
			}			
			if(found) {
				_fetchedLadders.remove(l);
			}
			_fetchedLadders.add(l);			
		}
	}
	
	
	/**
	 * Null until setAbout is called.
	 */
	private About _about = null;
	
	public ArrayList<Fixture> getFixtures() {
		return _fetchedFixtures;
	}
	public JSONObject getConfigurationFile() {
		return _configurationFile;
	}
	public void setConfigurationFile(JSONObject theConfigFile) {
		_configurationFile = theConfigFile;
	}
	public ArrayList<League> getLeagues() {
		return _leagues;
	}
	public void setLeagues(ArrayList<League> theLeagues) {
		_leagues = theLeagues;
	}
	private List<Ladder> _ladders = new ArrayList<Ladder>();
	
	public List<Competition> getCompetitions() {
		return _competitions;
	}
	public void setCompetitions(List<Competition> comps) {
		_competitions = comps;
	}
	
	public String getEventsResponse() {
		return _eventsResponse;
	}	
	public void setEventsResponse(String response) {
		_eventsResponse = response;
	}	
	
	public String getVenuesResponse() {
		return _venuesResponse;
	}	
	public void setVenuesResponse(String response) {
		_venuesResponse = response;
	}	
	
	public String getNewsResponse() {
		return _newsResponse;
	}	
	public void setNewsResponse(String response) {
		_newsResponse = response;
	}	
	
	public String getFixturesResponse() {
		return _fixturesResponse;
	}	
	public void setFixturesResponse(String response) {
		_fixturesResponse = response;
	}	
	
	public String getLaddersResponse() {
		return _laddersResponse;
	}	
	public void setLaddersResponse(String response) {
		_laddersResponse = response;
	}	
	
	public List<Ladder> getLadders() {
		return _ladders;
	}
	public void setLadders(List<Ladder> ladder) {
		_ladders = ladder;
	}
	
	public String getResponse() {
		return _response;
	}
	public void setResponse(String response) {
		_response = response;
	}
	
	public ArrayList<Event> getEvents() {
		return _events;
	}
	public void setEvents(ArrayList<Event> events) {
		_events = events;
	}
	
	public ArrayList<News> getNews() {
		return _news;
	}
	public void setNews(ArrayList<News> news) {
		_news = news;
	}
	
	public ArrayList<Venue> getVenues() {
		return _venues;
	}
	public void setVenues(ArrayList<Venue> v) {
		_venues = v;
	}
	
	public ArrayList<BusinessCategory> getBusinesses() {
		return _businesses;
	}
	public void setBusinesses(ArrayList<BusinessCategory> businesses) {
		_businesses = businesses;
	}
	
	public About getAbout() {
		return _about;
	}
	public void setAbout(About about) {
		_about = about;
	}
	
	
}
