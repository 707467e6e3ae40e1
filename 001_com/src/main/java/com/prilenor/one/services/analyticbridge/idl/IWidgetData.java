/*
 * Plain IDL struct that pairs a widget id with its model bytes. The empty constructor leaves both
 * fields null so a reader can fill them in.
 */
package com.prilenor.one.services.analyticbridge.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Data structure that holds the Widget Model and Widget Id
 */
public final class IWidgetData implements
		IDLEntity {
	public String widgetId;
	public byte[] widgetModel;
	
	public IWidgetData() {
	}
	
	public IWidgetData(String _widgetId, byte[] _widgetModel) {
		this.widgetId = _widgetId;
		this.widgetModel = _widgetModel;
	}

}
