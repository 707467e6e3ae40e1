/*
 * Carries the inputs for generating one widget: an id, encoded model bytes that WidgetInstance
 * decodes, and a template folder that WidgetImpl.generate fills in before a worker uses it.
 */
package com.prilenor.one.services.analyticbridge.impl.widget;

/**
 * 
 * WidgetData
 * Data Object that encapsulates input to Hyperion Interactive Reporting
 * Widget Generation API
 * 
 */
public class WidgetData{

	private String widgetId;
	/**
	 * An XMLDecoder document whose root object is cast to WidgetModelImpl when decoded.
	 */
	private byte widgetData[];
	private String templateFolder;

	public WidgetData(){

	}
		
	public WidgetData(String widgetId, byte [] widgetData){
		this.widgetId = widgetId;
		this.widgetData = widgetData;
	}
	
	public byte[] getWidgetData(){
		return widgetData;
	}
	
	public void setWidgetData(byte[] widgetData){
		this.widgetData = widgetData;
	}
	
	public String getWidgetId(){
		return widgetId;
	}
	
	public void setWidgetId(String widgetId){
		this.widgetId = widgetId;
	}

	public String getTemplateFolder() {
		return templateFolder;
	}

	public void setTemplateFolder(String templateFolder) {
		this.templateFolder = templateFolder;
	}
}
