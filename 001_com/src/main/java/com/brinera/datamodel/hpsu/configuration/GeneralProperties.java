/*
 * Holds a system name, a broadcast messages folder string, three on/off switches and an effective
 * date in the inherited property store; the date is the only value altered on the way in.
 */
package com.brinera.datamodel.hpsu.configuration;

import com.brinera.datamodel.CommonObject;

import java.util.Date;

public class GeneralProperties extends CommonObject {
	public static final Integer TYPE = new Integer(propertyIndex++);

	public static final Integer SYSTEM_NAME = new Integer(propertyIndex++);
	public static final Integer BROADCAST_MESSAGES_FOLDER = new Integer(propertyIndex++);
	public static final Integer SUBSCRIPTIONS_ENABLED = new Integer(propertyIndex++);
	public static final Integer PUBRATINGS_ENABLED = new Integer(propertyIndex++);
	public static final Integer HARVESTING_ENABLED = new Integer(propertyIndex++);
	public static final Integer EFFECTIVE_DATE = new Integer(propertyIndex++);

	public String getSystemName() { return (String) getProperty(SYSTEM_NAME); }
	public void setSystemName(String systemName) { setProperty(SYSTEM_NAME, systemName); }

	public String getBroadcastMessagesFolder() { return (String) getProperty(BROADCAST_MESSAGES_FOLDER); }
	public void setBroadcastMessagesFolder(String broadcastMessagesFolder) { setProperty(BROADCAST_MESSAGES_FOLDER, broadcastMessagesFolder); }

	/**
	 * The method names use the singular Subscription while the key is SUBSCRIPTIONS_ENABLED; both
	 * refer to the same stored flag.
	 */
	public boolean isSubscriptionEnabled() { return getBooleanProperty(SUBSCRIPTIONS_ENABLED); }
	public void setSubscriptionEnabled(boolean subscriptionsEnabled) { setBooleanProperty(SUBSCRIPTIONS_ENABLED, subscriptionsEnabled); }

	public boolean isPubratingsEnabled() { return getBooleanProperty(PUBRATINGS_ENABLED); }
	public void setPubratingsEnabled(boolean pubratingsEnabled) { setBooleanProperty(PUBRATINGS_ENABLED, pubratingsEnabled); }

	public boolean isHarvestingEnabled() { return getBooleanProperty(HARVESTING_ENABLED); }
	public void setHarvestingEnabled(boolean harvestingEnabled) { setBooleanProperty(HARVESTING_ENABLED, harvestingEnabled); }

	public Date getEffectiveDate() { return (Date) getProperty(EFFECTIVE_DATE); }
	public void setEffectiveDate(Date effectiveDate) {
		// trim fractional seconds part
		if ( effectiveDate != null ) {
			long dateMillis = effectiveDate.getTime();
			// Subtracting the remainder drops the milliseconds: for 1234567, 1234567 % 1000 is
			// 567, giving 1234000. Before 1970 the remainder is negative, so -1500 becomes -1000,
			// rounding toward zero.
			dateMillis -= dateMillis%1000;
			// Changes the caller's own Date in place, so the caller sees the truncated time after
			// this call.
			effectiveDate.setTime(dateMillis);
		}
		// A null date skips the trimming and is stored as null.
		setProperty(EFFECTIVE_DATE, effectiveDate);
	}
}
