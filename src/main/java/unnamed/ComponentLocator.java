/*
 * Static registry for one SettingsStore and one ActiveSession. Both are null until their setters
 * run, so code such as DelayedCallThread needs them set first.
 */
package unnamed;

public class ComponentLocator
{
	private static SettingsStore settings;
	private static ActiveSession session;
  
  	public static SettingsStore getSettings()
	{
		return settings;
	}
	
	public static void setSettings(SettingsStore p_settings)
	{
		settings = p_settings;
	}
	
	public static ActiveSession getSession()
	{
		return session;
	}
	
	public static void setSession(ActiveSession p_session)
	{
		session = p_session;
	}

}
