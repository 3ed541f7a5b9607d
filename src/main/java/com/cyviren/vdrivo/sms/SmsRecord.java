/*
 * Holds one stored message as plain values set once in the constructor. The helper reference is
 * kept alongside them, but no getter exposes it.
 */
package com.cyviren.vdrivo.sms;

/**
 * One row of the local SMS table, as read by SmsDatabaseHelper.getUnreadSms.
 */
public class SmsRecord {

	protected SmsDatabaseHelper database = null;
	protected int type = 0;
	protected String sender = null;
	protected String text = null;
	protected String locationTitle = null;

	/**
	 * Values are stored as given, so a null sender, text or title passes through unchanged.
	 */
	public SmsRecord(SmsDatabaseHelper database, int type, String sender, String text, String locationTitle) {
		this.database = database;
		this.type = type;
		this.sender = sender;
		this.text = text;
		this.locationTitle = locationTitle;
	}

	public int getType() {
		return type;
	}

	public String getSender() {
		return sender;
	}

	public String getText() {
		return text;
	}

	public String getLocationTitle() {
		return locationTitle;
	}
}
